/*
 * Keeps a process-wide list of WxEventListener objects and forwards WeChat SDK requests and
 * responses to each of them. getInstance creates the single instance lazily, with double-checked
 * locking on a volatile field.
 */
package app.wechat;

import com.smart.system.commonlib.CommonUtils2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;

public class WxEventDispatcher {
    private static volatile WxEventDispatcher instance;

    private List<WxEventListener> listeners;

    private WxEventDispatcher() {
        listeners = new ArrayList<>();
    }

    public static WxEventDispatcher getInstance() {
        if (instance == null) {
            synchronized (WxEventDispatcher.class) {
                if (instance == null) {
                    instance = new WxEventDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * 添加微信事件监听器
     */
    public void addListener(WxEventListener listener) {
        if (null != listener) {
            // Adding a listener that is already present, by equals, is ignored, so each listener
            // gets an event only once.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * 分发请求事件
     */
    public void dispatchReq(BaseReq baseReq) {
        if (!CommonUtils2.isEmpty(listeners)) {
            // Dispatch walks a copy, from the last-added listener to the first, so a listener may
            // add or remove listeners during its callback without breaking the loop.
            List<WxEventListener> list = new ArrayList<>(listeners);
            for (int i = list.size() - 1; i >= 0; i--) {
                list.get(i).onReq(baseReq);
            }
        }
    }

    /**
     * 分发响应事件
     */
    public void dispatchResp(BaseResp baseResp) {
        if (!CommonUtils2.isEmpty(listeners)) {
            List<WxEventListener> list = new ArrayList<>(listeners);
            for (int i = list.size() - 1; i >= 0; i--) {
                list.get(i).onResp(baseResp);
            }
        }
    }

    /**
     * 移除微信事件监听器
     */
    public void removeListener(WxEventListener listener) {
        if (null != listener) {
            listeners.remove(listener);
        }
    }
}

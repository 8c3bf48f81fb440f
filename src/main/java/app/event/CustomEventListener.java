package app.event;

import java.util.Map;

/**
 * 自定义事件监听器
 */
public interface CustomEventListener {

    /**
     * 自定义事件监听回调
     *
     * @param key    事件key或者类型
     * @param params 参数
     */
    void onCustomEvent(String key, Map<String, Object> params);
}

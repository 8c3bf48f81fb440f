/*
 * Base listener with empty handlers, so subclasses override only the WeChat request or response
 * callback they need.
 */
package app.wechat;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WxEventListener {
    /**
     * 处理微信发出的向第三方应用请求
     */
    public void onReq(BaseReq baseReq) {

    }


    /**
     * 处理微信向第三方应用发起的响应结果
     */
    public void onResp(BaseResp baseResp) {

    }
}

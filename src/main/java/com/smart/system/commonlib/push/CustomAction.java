/*
 * Parses a push message's custom JSON into a type, a detail url and a deeplink, which
 * CustomActionRouter reads to decide what to open; the private fields are set only inside
 * fromJson.
 */
package com.smart.system.commonlib.push;

import android.util.Log;

import org.json.JSONObject;

/**
 * 自定义消息结构
 */
public class CustomAction {
    /**
     * 消息类型，取值如下：
     * 1：打开推荐详情；
     * 2：打开deeplink指向的应用
     */
    private int type;

    /**
     * 详情页地址
     */
    private String url;

    /**
     * 要打开的deeplink
     */
    private String deeplink;

    /**
     * Returns null when the text is not a JSON object. Missing keys become 0 for type and an empty
     * string for url and deeplink, so {} yields type 0, which the router treats as a plain
     * deeplink.
     */
    public static CustomAction fromJson(String json) {
        CustomAction customAction = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            customAction = new CustomAction();
            customAction.type = jsonObject.optInt("type");
            customAction.url = jsonObject.optString("url");
            customAction.deeplink = jsonObject.optString("deeplink");
        } catch (Exception e) {
            Log.d("CustomAction", "fromJson error json:" + json);
        }
        return customAction;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }
}

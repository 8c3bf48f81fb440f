/*
 * Opens an in-app web page by sending an implicit Intent with a fixed action, limited to this
 * app's own package. The URL travels as the Intent data, with an optional text-zoom extra; the
 * caller's title is not sent. launch is an alias for start.
 */
package com.smart.system.commonlib.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

/**
 * 应用内网页：广告合规信息（产品功能、权限列表、隐私政策）和资讯的网页都在应用自己的
 * com.smart.app.jijia.weather.activity.BrowserActivity 中打开（与 PrivacyPageUtil 相同，
 * 通过本应用的 ACTION_START_BROWSER_ACTIVITY 动作，把网址作为 data 传入）。
 * 网页标题由页面加载后自己的 title 显示。
 */
public final class BrowserActivity {

    private static final String TAG = "BrowserActivity";
    static final String ACTION_START_BROWSER_ACTIVITY = "com.smart.app.zhangzhong.listenPreciseWeather.ACTION_START_BROWSER_ACTIVITY";

    private BrowserActivity() {
    }

    /**
     * @return 是否打开了页面（网址为空或没有页面能处理时为 false）
     */
    public static boolean start(Context context, BrowserActivityParams params) {
        String url = params == null ? null : params.getUrl();
        // A null context or an empty URL is logged and returns false before any Intent is built.
        if (context == null || TextUtils.isEmpty(url)) {
            Log.w(TAG, "start without url: " + params);
            return false;
        }
        Intent intent = new Intent(ACTION_START_BROWSER_ACTIVITY);
        // Limiting the Intent to this app's own package keeps another app's activity with the same
        // action from receiving the URL.
        intent.setPackage(context.getPackageName());
        intent.setData(Uri.parse(url));
        // Only a positive zoom is sent, so 0 leaves the page at its default text size.
        if (params.getTextZoom() > 0) {
            intent.putExtra("textZoom", params.getTextZoom());
        }
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK; otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // An ActivityNotFoundException, thrown when no activity handles the action, is caught
            // below and reported as false.
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Log.w(TAG, "start " + params, e);
            return false;
        }
    }

    public static boolean launch(Context context, BrowserActivityParams params) {
        return start(context, params);
    }
}

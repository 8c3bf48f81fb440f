/*
 * Shows a URL from the launch intent in an AdWebView, with dark status-bar text. Back navigation,
 * whether from the system back key or smartInfoWebViewBack, steps through web history before
 * leaving. The lifecycle methods forward pause and resume to the view and tear it down on destroy.
 */
package com.smart.sdk.weather.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import com.smart.sdk.weather.WeatherLogger;
import com.smart.sdk.weathere.R;
import com.smart.system.webview.view.AdWebView;

public class SmartInfoDetailActivity extends Activity {
    private AdWebView webView;

    /**
     * 状态栏字体设置
     *
     * @param lightStatusBar true 时状态栏字体为深色，false 时状态栏字体为浅色
     */
    public void setLightStatusBar(boolean lightStatusBar) {
        Window window = getWindow();
        View decor = window.getDecorView();
        // Only the light-status-bar bit is toggled; other visibility flags already on the decor
        // view are kept.
        if (decor != null) {
            int ui = decor.getSystemUiVisibility();
            if (lightStatusBar) {
                ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(ui);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getDecorView creates the decor view if needed, so this works before super.onCreate and
        // setContentView.
        setLightStatusBar(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smart_web_activity_detail);
        Intent intent = getIntent();
        intent.getStringExtra("intent_pos_id");
        String url = intent.getStringExtra("intent_adwebview_url");
        String channelId = intent.getStringExtra("intent_channel_id");
        // A missing access value becomes -1 and is passed to init as the string "-1".
        int accessCp = intent.getIntExtra("intent_access_cp", -1);
        webView = (AdWebView) findViewById(R.id.ad_web_view);
        WeatherLogger.debug("SmartInfoDetailActivity", "webViewPosId: channelId:" + channelId);
        webView.init(this, "", String.valueOf(accessCp), 15);
        webView.setStatisticsArgs("", channelId);
        webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        // webView is null here only if onCreate stopped before it was assigned. The view is taken
        // out of its parent, and its history and child views are cleared, before destroy.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.clearHistory();      // 清除历史记录
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    /**
     * Takes a View so it can be bound as a click handler. Unlike onBackPressed, it calls finish()
     * directly when there is no history.
     */
    public void smartInfoWebViewBack(View view) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}

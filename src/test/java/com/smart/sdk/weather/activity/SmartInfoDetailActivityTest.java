package com.smart.sdk.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.smart.sdk.weathere.R;
import com.smart.system.webview.view.AdWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SmartInfoDetailActivityTest {

    @Test
    public void opensTheGivenUrlAndGoesBackThroughItsHistory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmartInfoDetailActivity.class);
        intent.putExtra("intent_adwebview_url", "http://127.0.0.1:1/news/1.html");
        intent.putExtra("intent_pos_id", "pos_1");
        intent.putExtra("intent_channel_id", "weather");
        intent.putExtra("intent_access_cp", 3);
        SmartInfoDetailActivity activity = Robolectric.buildActivity(SmartInfoDetailActivity.class, intent)
                .setup().get();

        AdWebView adWebView = activity.findViewById(R.id.ad_web_view);
        WebView webView = adWebView.getWebView();
        assertEquals("http://127.0.0.1:1/news/1.html", Shadows.shadowOf(webView).getLastLoadedUrl());

        // no page history: back closes the page
        activity.smartInfoWebViewBack(adWebView);
        assertTrue(activity.isFinishing());
    }
}

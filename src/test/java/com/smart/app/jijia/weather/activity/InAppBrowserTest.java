/*
 * Uses Robolectric to check that the consent notice's privacy link starts BrowserActivity with the
 * privacy page address, and that the browser's WebView loads that address. The first test starts
 * the local server and launches MainActivity through the package's launcher intent. It then fires
 * the link's clickable span and builds the browser from the intent MainActivity sent. The second
 * test checks that an address given straight to the browser loads unchanged.
 */
package com.smart.app.jijia.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import starter.AppStart;

/** Job 8: on the first start, the consent notice's 《隐私政策》 link opens the in-app browser, which loads the privacy page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeatherApplication.class)
public class InAppBrowserTest {

    @Test
    public void consentNoticesPrivacyLinkLoadsItsPage() throws Exception {
        AppStart.server();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        AppStart.idle();
        // The notice is found by the link text itself, among shown views only, so a hidden view
        // holding the same text is not picked.
        TextView notice = (TextView) AppStart.first(main.getWindow().getDecorView(),
                v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains("《隐私政策》"));
        Spanned text = (Spanned) notice.getText();
        int at = text.toString().indexOf("《隐私政策》");
        // at to at + 1 selects spans that cover the link's first character; if none is there, [0]
        // throws and the test fails.
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(notice);   // the user taps the link

        Intent sent = shadowOf(main).getNextStartedActivity();
        // Resolving the intent, instead of reading its component, also accepts an implicit intent
        // that the manifest routes to BrowserActivity.
        assertEquals(BrowserActivity.class.getName(), main.getPackageManager().resolveActivity(sent, 0).activityInfo.name);
        assertTrue(sent.getDataString(), sent.getDataString().contains("/privacy.html"));
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, sent).setup().get();
        WebView web = browser.findViewById(R.id.webview);
        assertEquals(sent.getDataString(), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void loadsTheGivenAddressAsItIs() {
        // The query holds encoded +, & and =, so any decoding or re-encoding on the way to the
        // WebView would change the string and fail the equality.
        String url = "https://privacy.example/search.html?q=a+b%26c%3Dd&main=zz";
        Intent sent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url));
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, sent).setup().get();
        assertEquals(url, shadowOf((WebView) browser.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}

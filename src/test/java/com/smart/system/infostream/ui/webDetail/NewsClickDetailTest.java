package com.smart.system.infostream.ui.webDetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.system.commonlib.JsonUtils;
import com.smart.system.infostream.R;
import com.smart.system.infostream.entity.InfoNewsApiBean;
import com.smart.system.infostream.entity.InfoStreamNewsBean;
import com.smart.system.infostream.ui.InfoNewsUtils;
import com.smart.system.infostream.ui.NewsJumpParams;
import com.smart.system.webview.view.AdWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import starter.AppStart;

/** Job 4: a news item's click (the list's click handling) opens the web detail page with that item and its page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeatherApplication.class)
public class NewsClickDetailTest {

    @Test
    public void clickOpensDetailOfThatItem() throws Exception {
        AppStart.launch();
        String url = server.WeatherServer.baseUrl() + "feed/detail.do?articleid=n3";
        InfoNewsApiBean api = JsonUtils.fromJson("{\"id\":\"n3\",\"channelId\":\"2\",\"title\":\"今冬首场降雪即将到来\","
                + "\"src\":\"气象台\",\"url\":\"" + url + "\"}", InfoNewsApiBean.class);
        Application app = RuntimeEnvironment.getApplication();
        InfoNewsUtils.handleNewsClick(app, null, new InfoStreamNewsBean(api, null, false), null, null, null,
                NewsJumpParams.obtain().setFrom("list"));

        Intent sent = shadowOf(app).getNextStartedActivity();
        SmartInfoDetailActivity page = Robolectric.buildActivity(SmartInfoDetailActivity.class, sent).setup().get();
        AdWebView web = page.findViewById(R.id.ad_web_view);
        assertEquals(url, shadowOf(web.getWebView()).getLastLoadedUrl());
        assertEquals("今冬首场降雪即将到来", page.mIntentParams.getBaseNews().getTitle());
        assertEquals("气象台", page.mIntentParams.getCpSrc());
        assertEquals("list", page.mIntentParams.getFrom());
    }
}

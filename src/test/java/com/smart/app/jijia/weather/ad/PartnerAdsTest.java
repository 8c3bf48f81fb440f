package com.smart.app.jijia.weather.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.ad.InterstitialAd.InterstitialAdManager;
import com.smart.app.jijia.weather.ad.nativeAd.TopImgBottomTxtAdView;
import com.smart.app.jijia.weather.ui.voiceBroadcast.SmartVoiceBroadcastActivityTest;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.analysis.dao.EventBeanDao;
import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.AdRequest;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.config.AdConfigData;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ad.banner.tt.DrawAdLoader;
import ad.banner.tt.TTGroExpressBanner;
import ad.banner.tt.TtFeedAdLoader;
import adconfig.AdConfigCache;
import analytics.DatabaseManager;
import app.ad.ZhitouAdManager;
import server.WeatherServer;
import starter.AppStart;
import testsupport.WaitFor;
import w8.JJExpressFeedAd;

/**
 * Ads from the program's start through the partner layer: the server's ad config names, per slot, the partner
 * (GroMore "TTGM" or ToBid "Tobid") and its slot id; the in-house SDK hands the load to that partner's manager,
 * whose loader loads through the partner SDK stand-in, whose placeholder shows the partner slot id.
 * Splash A1353 -> GroSplashAd, home interstitial I7001 (10 min interval) -> ExpressInterstitialAd (ToBid), plate P7001
 * (style top_img_bottom_txt) -> TtFeedAdLoader; Sigmob ("SM" -> app/ads SplashAdHandler, RewardAdHandler) and ToBid
 * (app/partner WindmillSplashAd) splashes and the Sigmob reward, on slot ids of their own. A GroMore banner
 * (TTGroExpressBanner) is loaded directly, for the size it asks of the partner, and a Zhitou ("JJZT") splash, for
 * its loader's destroy.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeatherApplication.class)
public class PartnerAdsTest {
    private static final File DATA = new File("stubs/data/server-data.json");
    private static final String ADS = ",\"adConfig\":{"
            + "\"A1353\":[{\"partnerName\":\"TTGM\",\"partnerAppId\":\"5001\",\"partnerPosId\":\"gm_splash_01\",\"adType\":1}],"
            + "\"I7001\":[{\"partnerName\":\"Tobid\",\"partnerAppId\":\"6001\",\"partnerPosId\":\"tb_inter_01\",\"adType\":2}],"
            + "\"P7001\":[{\"partnerName\":\"TTGM\",\"partnerAppId\":\"5001\",\"partnerPosId\":\"gm_feed_01\",\"adType\":3}]}";

    @Before
    public void startServer() throws Exception {
        InterstitialAdManager.getInstance().reset();   // a new process: nothing loading or on screen
        serve(ADS);
    }

    @After
    public void restore() throws Exception {
        WeatherServer.useData(DATA);
    }

    @Test
    public void splashThroughGroMoreSkipsToTheMainScreen() throws Exception {
        Activity main = nextStart();
        splash(main);

        AppStart.click(main.getWindow().getDecorView(), "跳过");

        assertNull(findStart(main.getWindow().getDecorView(), "gm_splash_01"));
        WaitFor.until("the main screen shows 北京", () -> "北京".contentEquals(((TextView) main.findViewById(R.id.tv_location)).getText()));
    }

    @Test
    public void splashClosesByItselfWithoutSkip() throws Exception {
        Activity main = nextStart();
        splash(main);

        WaitFor.until("the splash closes by itself", () -> findStart(main.getWindow().getDecorView(), "gm_splash_01") == null);
    }

    @Test
    public void homeInterstitialThroughToBidShowsOnceWithinItsInterval() throws Exception {
        ActivityController<? extends Activity> first = AppStart.mainWithCity("北京");
        long shownAt = System.currentTimeMillis();
        WaitFor.until("ToBid interstitial placeholder", () -> interstitial("tb_inter_01") != null);
        long took = System.currentTimeMillis() - shownAt;   // from 北京 on screen to the interstitial
        Dialog shown = interstitial("tb_inter_01");

        AppStart.click(shown.getWindow().getDecorView(), "关闭");
        assertFalse(shown.isShowing());
        first.pause().stop().destroy();

        // the user opens the app again within the 10 min and skips the splash
        Activity main = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        splash(main);
        AppStart.click(main.getWindow().getDecorView(), "跳过");
        WaitFor.until("the main screen shows 北京", () -> "北京".contentEquals(((TextView) main.findViewById(R.id.tv_location)).getText()));
        AppStart.waitMs(took + 1000);   // as long as the first one took to show, and a second more
        assertNull("no second interstitial within its interval", interstitial("tb_inter_01"));
    }

    @Test
    public void plateAdThroughGroMoreFeedShowsInTheViewItsStylePicks() throws Exception {
        Activity main = AppStart.mainWithCity("北京").get();
        main.findViewById(R.id.weather_recycler).scrollBy(0, 300);   // the user scrolls down the home cards

        WaitFor.until("GroMore feed placeholder in the plate", () -> findStart(main.getWindow().getDecorView(), "gm_feed_01") != null);
        assertNotNull("the plate's style (top_img_bottom_txt) picks the view that holds it", AppStart.first(main.getWindow().getDecorView(),
                v -> v instanceof TopImgBottomTxtAdView && findStart(v, "gm_feed_01") != null));
    }

    @Test
    public void emptyPartnerSlotIdGoesThroughToBidsErrorPath() throws Exception {
        serve(ADS.replace("{\"partnerName\":\"TTGM\",\"partnerAppId\":\"5001\",\"partnerPosId\":\"gm_splash_01\"",
                "{\"partnerName\":\"Tobid\",\"partnerAppId\":\"6001\",\"partnerPosId\":\"\""));
        Activity main = nextStart();

        // WindmillSplashAd's load failed in the ToBid SDK and its error reached the splash: the main screen goes on
        WaitFor.until("the ToBid error reaches the splash", () -> MobclickAgent.getRecorded().stream()
                .anyMatch(e -> e.contains("splash_ad") && e.contains("placement id is empty")));
        WaitFor.until("the splash is gone", () -> main.findViewById(R.id.splash_ad) == null);
        WaitFor.until("the main screen shows 北京", () -> "北京".contentEquals(((TextView) main.findViewById(R.id.tv_location)).getText()));
    }

    @Test
    public void sigmobSplashClosesToTheHome() throws Exception {
        serve(",\"adConfig\":{\"A1353\":[{\"partnerName\":\"SM\",\"partnerAppId\":\"7001\",\"partnerPosId\":\"sm_splash_01\",\"adType\":1}]}");
        Activity main = nextStart();

        // its placeholder (full screen) ends by itself; the end reaches the splash screen, which gives way to the home
        WaitFor.until("the splash is gone", () -> main.findViewById(R.id.splash_ad) == null);
        assertNotNull("the Sigmob splash placeholder was shown", lastDialog("sm_splash_01"));
        WaitFor.until("the home shows 北京", () -> "北京".contentEquals(((TextView) main.findViewById(R.id.tv_location)).getText()));
    }

    @Test
    public void sigmobSplashLoadFailureGoesOnToTheHome() throws Exception {
        serve(",\"adConfig\":{\"A1353\":[{\"partnerName\":\"SM\",\"partnerAppId\":\"7001\",\"partnerPosId\":\"\",\"adType\":1}]}");
        Activity main = nextStart();

        // the Sigmob SDK's load failure reaches the splash, which gives way to the home; the main screen stays open
        WaitFor.until("the splash is gone", () -> main.findViewById(R.id.splash_ad) == null);
        assertFalse("the main screen is not finished", main.isFinishing());
        WaitFor.until("the home shows 北京", () -> "北京".contentEquals(((TextView) main.findViewById(R.id.tv_location)).getText()));
    }

    @Test
    public void toBidSplashEndsByItselfWithoutSkip() throws Exception {
        serve(",\"adConfig\":{\"A1353\":[{\"partnerName\":\"Tobid\",\"partnerAppId\":\"6001\",\"partnerPosId\":\"tb_splash_01\",\"adType\":1}]}");
        Activity main = nextStart();

        // no tap on 跳过: the ToBid splash's own end (WindmillSplashAd's dismiss) closes the splash screen
        WaitFor.until("the splash is gone", () -> main.findViewById(R.id.splash_ad) == null);
        assertTrue(MobclickAgent.getRecorded().stream().anyMatch(e -> e.contains("splash_ad") && e.contains("event=onADDismissed")));
        WaitFor.until("the home shows 北京", () -> "北京".contentEquals(((TextView) main.findViewById(R.id.tv_location)).getText()));
    }

    @Test
    public void sigmobRewardTipGoesWhenTheVideoCloses() throws Exception {
        serve(",\"adConfig\":{\"J1123\":[{\"partnerName\":\"SM\",\"partnerAppId\":\"7001\",\"partnerPosId\":\"sm_reward_01\",\"adType\":10}]}");
        AppStart.mainWithCity("北京");
        // the widgets' deep link to the broadcast of the city; the config ("amam" 0) asks for the reward video first
        Activity page = SmartVoiceBroadcastActivityTest.openByDeepLink(AppStart.firstRegion());
        AppStart.click(page.getWindow().getDecorView(), "全部播报");
        WaitFor.until("Sigmob reward video placeholder", () -> lastDialog("sm_reward_01") != null && lastDialog("sm_reward_01").isShowing());
        Dialog video = lastDialog("sm_reward_01");
        String tip = page.getString(R.string.reward_custom_view_tip);
        WaitFor.until("the tip while the video plays", () -> AppStart.find(page.getWindow().getDecorView(), tip) != null);

        // the user taps the ad while it plays, then closes it at its end
        ((View) AppStart.first(video.getWindow().getDecorView(), v -> v instanceof TextView
                && ((TextView) v).getText().toString().startsWith("sm_reward_01")).getParent()).performClick();
        AppStart.click(video.getWindow().getDecorView(), "关闭");

        assertNull("the tip is gone once the video closed", AppStart.find(page.getWindow().getDecorView(), tip));
        assertFalse("the watched video grants the broadcast", ShadowToast.showedToast("未观看完视频，无法播报全部内容"));
    }

    @Test
    public void groMoreBannerGivenOnlyAHeightKeepsTheScreenWidth() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AdBaseView[] banner = new AdBaseView[1];
        new TTGroExpressBanner(app).loadExpressAd(app, "banner", new AdConfigData("B7001", "gm_banner_01"), new JJAdManager.AdListener() {
            @Override
            public void onAdViewLoaded(AdBaseView adView) {
                banner[0] = adView;
            }
        }, new AdPosition.Builder().setHeight(60).build(), false);
        WaitFor.until("the GroMore banner", () -> banner[0] != null);

        float[] size = new float[2];   // the size the banner was asked for, as the partner renders it
        TTNativeExpressAd ad = (TTNativeExpressAd) banner[0].getPartnerAd();
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                size[0] = width;
                size[1] = height;
            }
        });
        ad.render();
        assertTrue("width " + size[0], size[0] > 0);
        assertEquals(60f, size[1], 0f);
    }

    @Test
    public void zhitouSplashLoaderIsDestroyedWithItsPage() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfigData config = new AdConfigData("Z7001", "zt_splash_01");
        config.adType = 1;
        AdConfigCache.getAdConfigMap().put("Z7001", Collections.singletonList(config));
        AdConfigCache.getZhitouNeedAppList().add("com.example.shop");
        ZhitouAdManager.getInstance().loadSplashAd(page, "Z7001", new FrameLayout(page), config, null, false, new AdPosition());
        AppStart.idle();
        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue("the Zhitou splash placeholder", splash != null && splash.isShowing());

        ZhitouAdManager.getInstance().preloadSplashAd("Z7001", page);   // the page's destroy step for its slots
        assertFalse("the cached loader was destroyed", splash.isShowing());
    }

    @Test
    public void jjFeedLoadOnALivePageIsRequested() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        new JJExpressFeedAd().loadExpressFeedAd(page, "feed", 1, new AdConfigData("F7001", "jj_feed_01"), false,
                new JJAdManager.FeedAdListener() {
                }, new AdPosition());

        // the page is alive: the load goes on, its request recorded in the stats' EVENTS table
        EventBeanDao dao = DatabaseManager.getSession().getEventBeanDao();
        WaitFor.until("the request of jj_feed_01", () -> dao.loadAll().stream().anyMatch(e -> "ad_request".equals(e.getEventName())
                && "jj_feed_01".equals(e.getValues().get("partnerPosId"))));
    }

    @Test
    public void groMoreFeedLoaderLoadsAgainAfterItsDestroy() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        TtFeedAdLoader loader = new TtFeedAdLoader(page);
        loader.onDestroy();

        List<AdBaseView> loaded = new ArrayList<>();
        loader.loadListAd(page, "feed", 1, new AdConfigData("P7002", "gm_feed_02"), false, new JJAdManager.LoadCallback() {
            @Override
            public void onSuccess(List<AdBaseView> adViews, List<AdBaseData> adDatas, AdConfigData data, String code, String message, int mode) {
                loaded.addAll(adViews);
            }
        }, new AdPosition());
        WaitFor.until("the GroMore feed ad of the load after destroy", () -> !loaded.isEmpty());
    }

    @Test
    public void groMoreDrawAdThatFailsToRenderReachesTheListenersError() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        String[] error = new String[2];
        List<AdBaseView> loaded = new ArrayList<>();
        AdRequest request = new AdRequest.AdRequestBuilder().setConfig(new AdConfigData("D7001", "gm_draw_01")).setSceneId("draw")
                .setPosition(new AdPosition()).setListener(new JJAdManager.DrawAdEventListener() {
                    @Override
                    public void onDrawAdLoad(List<AdBaseView> adViews) {
                        loaded.addAll(adViews);
                    }

                    @Override
                    public void onError(AdConfigData config, String code, String message) {
                        error[0] = code;
                        error[1] = message;
                    }
                }).build();

        // an express draw ad from the network whose template the partner fails to render
        new DrawAdLoader(page).renderAds(Collections.singletonList(new TTDrawFeedAd() {
            private MediationExpressRenderListener listener;

            @Override
            public MediationBaseManager getMediationManager() {
                return new MediationBaseManager(true, new MediationAdEcpmInfo("0"));
            }

            @Override
            public void setExpressRenderListener(MediationExpressRenderListener listener) {
                this.listener = listener;
            }

            @Override
            public void render() {
                listener.onRenderFail(null, "render failed", 107);
            }

            @Override
            public void setCanInterruptVideoPlay(boolean canInterrupt) {
            }

            @Override
            public View getAdView() {
                return null;
            }

            @Override
            public void destroy() {
            }
        }), page, request, true, false, false);

        assertEquals("107", error[0]);
        assertEquals("render failed", error[1]);
        assertTrue("no draw view", loaded.isEmpty());
    }

    /** Serves the example data with the app's config naming the home interstitial and plate slots, and these ad sources. */
    private static void serve(String adConfig) throws Exception {
        StringBuilder json = new StringBuilder();
        for (String line : AppStart.dataWithAppConfig("\"homesiat\":600000,\"homeinteradid\":\"I7001\",\"plateAd\":{\"homeplateAd\":"
                + "[{\"plateId\":\"now_weather\",\"adId\":\"P7001\",\"nativeAdLayout\":\"top_img_bottom_txt\"}]}").split("\n")) {
            json.append(line.startsWith(",\"adConfig\":") ? adConfig : line).append('\n');
        }
        AppStart.serve(json.toString());
    }

    /** The first start with 北京, then the user leaves and opens the app again. */
    private static Activity nextStart() throws Exception {
        AppStart.mainWithCity("北京").pause().stop().destroy();
        Activity main = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        AppStart.idle();
        return main;
    }

    /** The shown dialog with this partner slot id, or null. */
    private static Dialog interstitial(String partnerPosId) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && findStart(d.getWindow().getDecorView(), partnerPosId) != null) {
                return d;
            }
        }
        return null;
    }

    private static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Waits for the GroMore splash placeholder on this screen. */
    private static void splash(Activity main) throws Exception {
        WaitFor.until("GroMore splash placeholder", () -> findStart(main.getWindow().getDecorView(), "gm_splash_01") != null);
    }

    /** The first shown view whose text starts with this prefix (the placeholders show their partner slot id first). */
    private static View findStart(View root, String prefix) {
        return AppStart.first(root, x -> x instanceof TextView && x.isShown() && ((TextView) x).getText().toString().startsWith(prefix));
    }

    /**
     * The last dialog shown (it may be closed again) whose placeholder shows this partner slot id first, or null. A
     * running animation (the splash's progress bar) lets the host's clock run on, so a splash may already have ended.
     */
    private static Dialog lastDialog(String partnerPosId) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (AppStart.first(d.getWindow().getDecorView(), v -> v instanceof TextView
                    && ((TextView) v).getText().toString().startsWith(partnerPosId)) != null) {
                found = d;
            }
        }
        return found;
    }
}

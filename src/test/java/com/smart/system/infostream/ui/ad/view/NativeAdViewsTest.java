/*
 * Tests of the info stream's self-rendered native ad views, each filled with AdSdkNativeAd
 * wrappers around a hand-made AdBaseData. The data helper records the creative views an ad view
 * registers for interaction and can set a third-party container for the ad. assertRefills feeds
 * one view a sequence of ads and checks that the view's layout ends up in the latest container and
 * that the earlier container is left empty. Other tests check that a refill replaces the video
 * view and shows an image after an ad without one.
 */
package com.smart.system.infostream.ui.ad.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.infostream.R;
import com.smart.system.infostream.SmartInfoConfig;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.entity.AdSdkNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The info stream's self-rendered ad views, filled with an ad from the in-house SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeatherApplication.class)
public class NativeAdViewsTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own activity and an empty
     * creativeViews.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<View> creativeViews = new ArrayList<>();

    /**
     * Builds ad data whose registerViewForInteraction only records the creatives it is given; the
     * third-party container flag is true exactly when a container is passed, so ad(null) is an ad
     * with no container.
     */
    private AdBaseData<Object> data(ViewGroup container) {
        AdBaseData<Object> data = new AdBaseData<Object>() {
            @Override
            public void registerViewForInteraction(Activity activity, View container, List<View> clickableViews, List<View> creatives,
                                                   AdInteractionListener listener, JJAdNativeBaseViewBinder viewBinder) {
                creativeViews.addAll(creatives);
            }
        };
        data.setTitle("广告");
        data.setNeedThirdAdContainer(container != null);
        data.setThirdParteAdContainer(container);
        return data;
    }

    private AdSdkNativeAd ad(ViewGroup container) {
        return new AdSdkNativeAd(data(container));
    }

    /** Fills the view with ads in containers first and second, with the second again, none, the second again. */
    private void assertRefills(AbsNativeAdView view) {
        FrameLayout first = new FrameLayout(activity);
        FrameLayout second = new FrameLayout(activity);
        view.fillAdData(ad(first));
        // The layout the view placed into the first container is kept, to check later that it
        // moved rather than being inflated again.
        View layout = first.getChildAt(0);
        AdSdkNativeAd next = ad(second);
        view.fillAdData(next);
        view.fillAdData(next);   // the same ad bound again
        // An ad without a container comes between the fills, so the final fill must bring the
        // layout back into the second container.
        view.fillAdData(ad(null));
        view.fillAdData(next);
        String name = view.getClass().getName();
        // After the sequence the view holds one child, the second container, which holds the kept
        // layout, while the first container is empty.
        assertEquals(name, 1, view.getChildCount());
        assertSame(name, second, view.getChildAt(0));
        assertSame(name, layout, second.getChildAt(0));
        assertEquals(name, 0, first.getChildCount());
    }

    @Test
    public void cornerAdsActionButtonIsItsCreativeView() {
        FullscreenCornerAdView view = new FullscreenCornerAdView(activity);
        view.fillAdData(ad(null));
        // Exactly one creative is registered for the corner ad, and it is the action button.
        assertEquals(1, creativeViews.size());
        assertEquals(R.id.btnAction, creativeViews.get(0).getId());
    }

    @Test
    public void aReusedViewShowsTheNewAdsContainerOnly() {
        // Every type is run through the same refill sequence; the name in each assert tells which
        // type failed.
        AbsNativeAdView[] views = {new BigPortraitImgAdView(activity), new BigImgAdView(activity), new BigImgAdView2(activity),
                new TopImgBottomTxtAdView(activity), new TopImgBottomTxtAdView2(activity), new TopTxtBottomSmallImgAdView(activity),
                new BarrageAdView(activity, null), new FullscreenCornerAdView(activity)};
        for (AbsNativeAdView view : views) {
            assertRefills(view);
        }
    }

    @Test
    public void aRefilledViewShowsTheNewAdsVideoOnly() {
        // The barrage and corner views are left out of this list, and each of the six listed types
        // is checked through its videoViewContainer.
        AbsNativeAdView[] views = {new BigPortraitImgAdView(activity), new BigImgAdView(activity), new BigImgAdView2(activity),
                new TopImgBottomTxtAdView(activity), new TopImgBottomTxtAdView2(activity), new TopTxtBottomSmallImgAdView(activity)};
        for (AbsNativeAdView view : views) {
            View firstVideo = new View(activity);
            View secondVideo = new View(activity);
            AdBaseData<Object> first = data(null);
            first.setVideoView(firstVideo);
            AdBaseData<Object> second = data(null);
            second.setVideoView(secondVideo);
            view.fillAdData(new AdSdkNativeAd(first));
            // The second fill must replace the first ad's video, leaving one child, the second
            // video view.
            view.fillAdData(new AdSdkNativeAd(second));
            ViewGroup videoContainer = view.findViewById(R.id.videoViewContainer);
            String name = view.getClass().getName();
            assertEquals(name, 1, videoContainer.getChildCount());
            assertSame(name, secondVideo, videoContainer.getChildAt(0));
        }
    }

    @Test
    public void aRefilledViewShowsTheNewAdsImageAfterAnAdWithout() {
        SmartInfoStream.getInstance().init(activity, SmartInfoConfig.obtain());   // as the application does before any ad shows
        AdBaseData<Object> withImage = data(null);
        withImage.setAdImageUrl("http://127.0.0.1/ad.png");
        withImage.setIconUrl("http://127.0.0.1/ad.png");
        AbsNativeAdView corner = new FullscreenCornerAdView(activity);
        AbsNativeAdView barrage = new BarrageAdView(activity, null);
        // Each view first gets an ad with no image, then one with an image and icon URL; the
        // thumbnail and the icon must be visible after the second fill.
        corner.fillAdData(ad(null));
        corner.fillAdData(new AdSdkNativeAd(withImage));
        barrage.fillAdData(ad(null));
        barrage.fillAdData(new AdSdkNativeAd(withImage));
        assertEquals(View.VISIBLE, corner.findViewById(R.id.ivThumb).getVisibility());
        assertEquals(View.VISIBLE, barrage.findViewById(R.id.icon).getVisibility());
    }
}

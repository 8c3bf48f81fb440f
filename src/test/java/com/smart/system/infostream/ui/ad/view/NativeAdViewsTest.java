package com.smart.system.infostream.ui.ad.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.infostream.R;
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
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<View> creativeViews = new ArrayList<>();

    private AdSdkNativeAd ad() {
        AdBaseData<Object> data = new AdBaseData<Object>() {
            @Override
            public void registerViewForInteraction(Activity activity, View container, List<View> clickableViews, List<View> creatives,
                                                   AdInteractionListener listener, JJAdNativeBaseViewBinder viewBinder) {
                creativeViews.addAll(creatives);
            }
        };
        data.setTitle("广告");
        return new AdSdkNativeAd(data);
    }

    @Test
    public void cornerAdsActionButtonIsItsCreativeView() {
        FullscreenCornerAdView view = new FullscreenCornerAdView(activity);
        view.fillAdData(ad());
        assertEquals(1, creativeViews.size());
        assertEquals(R.id.btnAction, creativeViews.get(0).getId());
    }
}

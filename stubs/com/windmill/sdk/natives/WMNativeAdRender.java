// Stand-in for the Sigmob ToBid / WindMill ad SDK (com.windmill.sdk): a plain local substitute, no network,
// no revenue; loads answer with placeholder ads built from the placement id.
package com.windmill.sdk.natives;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.advertisement.config.AdConfigData;

import java.util.List;

/** What a self-rendered ad of T offers to the app's views. */
public interface WMNativeAdRender<T> {
    void registerViewForInteraction(Activity activity, View container, List<View> clickableViews, List<View> creativeViews,
                                    AdBaseData.AdInteractionListener listener, JJAdNativeBaseViewBinder viewBinder);

    void setAdLogoClick(View adLogoClick);

    void setOnClick(View clickView);

    void setmAdConfigData(AdConfigData config);

    AdConfigData getmAdConfigData();

    int getDownloadProgress();

    int getDownloadStatus();

    boolean isNeedDownloadApp();

    void pauseAppDownload();

    void resumeAppDownload();

    LinearLayout getRefinedActButton(Context context);

    void onResume();

    void onPause();

    void onDestory();

    void closeAd();
}

/*
 * Wraps one AdBaseData from the ad SDK for use in native ad views. The constructor picks the main
 * and secondary text, orders the image URLs by style type, and derives a source code from URL
 * fragments; that code then selects the ad mark drawable. Most getters delegate to baseData.
 * registerViewForInteraction connects SDK callbacks to the AdStatusListener, the linked
 * AbsNativeAdView and the NativeAdWidgetImpl. Those fields are read only when a callback fires, so
 * setListener, setAdView and setNativeAdWidget must have run by then for the callbacks to reach
 * them. A click sets a flag, and the next window visibility change clears it and refreshes the
 * widget on a background thread.
 */
package com.smart.app.jijia.weather.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.wrapper.AdLoadListener;
import app.launch.ActivityLifecycleManager;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.ad.NativeAdWidgetImpl;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.AdPlateViewHolder;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.advertisement.JJComplianceInfo;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.infostream.common.util.CommonUtils;
import com.smart.system.infostream.entity.AppDownStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告信息实体类
 */
public class AdSdkNativeAd2 {
    static public class AdStatusListener {
        public void onStatusChanged(@NonNull AdSdkNativeAd2 ad, @Nullable String filePath, AppDownStatus status, int progress) {
            throw null;
        }

        public void onAdClick2(@NonNull AdSdkNativeAd2 ad) {
            throw null;
        }

        public void onAdClosed2() {
            throw null;
        }
    }

    /**
     * Slot index set by setPosition, passed to the refresh builder through setAdGesture after a
     * click.
     */
    private int position;

    @NonNull
    private final AdBaseData baseData;
    private String mainText;

    private String subText;
    public String getSubText() {
        return subText;
    }
    public String getMainText() {
        return mainText;
    }
    public AdBaseData getBaseData() {
        return baseData;
    }
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** 来源标志 */
    private int adSource = -1;
    /**
     * Set by setAdTag and passed as the forced layout id when the widget is refreshed after a
     * click.
     */
    private String adTag;

    /**
     * 关联广告位
     */
    private NativeAdWidgetImpl nativeAdWidget;

    /**
     * Filled once in init, and getImageUrls returns this same list, so a caller that modifies it
     * changes this ad's images.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * 正在关联的视图控件
     */
    @Nullable
    private AbsNativeAdView adView;

    /* 当前广告的状态变化监听者 */
    private AdStatusListener listener;

    /**
     * Defaults to false and only setInteractable changes it. isInteractable reports it directly
     * because isLocked always returns false.
     */
    private boolean interactable = false;
    /**
     * 是否被点击了
     */
    private boolean clicked = false;
    /**
     * Public, and read only when a post-click refresh runs, where it is handed to
     * setAdLoadObserver as it is, null included.
     */
    public AdLoadListener adPlateItem;

    public AdSdkNativeAd2(@NonNull AdBaseData baseData) {
        this.baseData = baseData;
        // init reads baseData through getters such as getTitle, so baseData must be assigned
        // before this call.
        init(baseData);
    }


    /**
     * Runs once from the constructor and fills mainText, subText, imageUrls and adSource from
     * baseData.
     */
    private void init(AdBaseData baseData) {
        String title = getTitle();
        String desc = getDesc();
        int titleLength = CommonUtils.getTextLength(title);
        int descLength = CommonUtils.getTextLength(desc);
        // The longer text by CommonUtils.getTextLength becomes the main text, and a tie favours
        // the title. For example, a title of length 4 and a desc of length 10 make the desc the
        // main text and the title the sub text.
        if (titleLength >= descLength) {
            mainText = title;
            subText = desc;
        } else {
            mainText = desc;
            subText = title;
        }
        // An empty or null sub text is replaced by a fixed label, so getSubText never returns an
        // empty value after construction.
        if (TextUtils.isEmpty(subText)) {
            subText = "精选推荐";
        }
        int adStyleType = baseData.getAdStyleType();
        String imageUrl = baseData.getAdImageUrl();
        List<String> multiPicUrls = baseData.getMultiPicUrls();
        // Style type 1 puts the multi-picture URLs before the single image URL, and every other
        // style puts the single image first. An empty image URL or an empty multi-picture list is
        // skipped.
        if (adStyleType == 1) {
            if (!CommonUtils.isEmpty(multiPicUrls)) {
                imageUrls.addAll(multiPicUrls);
            }
            if (!TextUtils.isEmpty(imageUrl)) {
                imageUrls.add(imageUrl);
            }
        } else {
            if (!TextUtils.isEmpty(imageUrl)) {
                imageUrls.add(imageUrl);
            }
            if (!CommonUtils.isEmpty(multiPicUrls)) {
                imageUrls.addAll(multiPicUrls);
            }
        }
        String adLogoUrl = baseData.getAdLogoUrl();
        String sourceLogoUrl = baseData.getSourcelogoUrl();
        String iconUrl = baseData.getIconUrl();
        String functionDescUrl = getFunctionDescUrl();
        String permissionUrl = getPermissionUrl();
        String privacyUrl = getPrivacyUrl();
        // Candidate URLs for source detection, in priority order: images, then ad logo, source
        // logo, icon, and the three compliance URLs.
        List<String> urls = new ArrayList<>();
        if (!CommonUtils2.isEmpty(imageUrls)) {
            urls.addAll(imageUrls);
        }
        if (!TextUtils.isEmpty(adLogoUrl)) {
            urls.add(adLogoUrl);
        }
        if (!TextUtils.isEmpty(sourceLogoUrl)) {
            urls.add(sourceLogoUrl);
        }
        if (!TextUtils.isEmpty(iconUrl)) {
            urls.add(iconUrl);
        }
        if (!TextUtils.isEmpty(functionDescUrl)) {
            urls.add(functionDescUrl);
        }
        if (!TextUtils.isEmpty(permissionUrl)) {
            urls.add(permissionUrl);
        }
        if (!TextUtils.isEmpty(privacyUrl)) {
            urls.add(privacyUrl);
        }
        // The first URL that matches any fragment group sets adSource and returns. Within one URL
        // the groups are tested in the order below, so a URL that matches two groups takes the
        // earlier code. If nothing matches, adSource stays -1.
        for (int i = 0; i < urls.size(); i++) {
            String url = urls.get(i);
            // Null entries can come only from multiPicUrls, because its elements are added without
            // a per-item check.
            if (url == null) {
                continue;
            }
            if (url.contains(".baidustatic.com/")
                    || url.contains(".baidu.com/")
                    || url.contains("cdn.bcebos.com/")) {
                adSource = 2;
                return;
            }

            if (url.contains(".ugdtimg.com/")
                    || url.contains("appinfo.gdt.qq.com/")) {
                adSource = 4;
                return;
            }

            if (url.contains("-toutiao.com/")
                    || url.contains(".toutiao.com/")) {
                adSource = 3;
                return;
            }

            if (url.contains(".adkwai.com/")
                    || url.contains(".adukwai.com/")
                    || (url.contains("ads_channel=mrk_ks") && url.contains(".pinduoduo.com/"))) {
                adSource = 1;
                return;
            }

            if (url.contains("adnetstatic.vivo") || url.contains(".vivo.com.cn/")) {
                adSource = 5;
                return;
            }

            if (url.contains(".heytapimage.com/") || url.contains(".heytapimage.")) {
                adSource = 6;
                return;
            }
        }
    }


    public String getAdTag() {
       return adTag;
    }

    public int getAdStyleType() {
        return baseData.getAdStyleType();
    }

    public String getTitle() {
        return baseData.getTitle();
    }

    public String getIconUrl() {
        return baseData.getIconUrl();
    }

    public String getDesc() {
        return baseData.getDesc();
    }
    /**
     * Maps adSource values 1 to 6 to source-specific mark drawables. -1 and any other value fall
     * back to the generic mark, so the result is never null.
     */
    @Nullable
    public Integer getAdMarkIcon() {
        if (adSource == 1) {
            return R.drawable.ad_mark_kuaishou;
        }else if(adSource==2){
            return R.drawable.ad_mark_baiqingteng;
        }else if(adSource==3){
            return R.drawable.ad_mark_chuanshanjia;
        }else if(adSource==4){
            return R.drawable.smart_info_ad_mark_gdt;
        }else if(adSource==5){
            return R.drawable.ad_mark_vivo;
        }else if(adSource==6){
            return R.drawable.ad_mark_oppo;
        }
        return R.drawable.ad_mark_uni;
    }

    /**
     * Uses the same mapping as getAdMarkIcon, with the light blue drawable variants.
     */
    @Nullable
    public Integer getAdMarkLightBlueIcon() {
        if (adSource == 1) {
            return R.drawable.ad_mark_kuaishou_lightblue;
        }else if(adSource==2){
            return R.drawable.ad_mark_baiqingteng_lightblue;
        }else if(adSource==3){
            return R.drawable.ad_mark_chuanshanjia_lightblue;
        }else if(adSource==4){
            return R.drawable.smart_info_ad_mark_gdt_lightblue;
        }else if(adSource==5){
            return R.drawable.ad_mark_vivo_lightblue;
        }else if(adSource==6){
            return R.drawable.ad_mark_oppo_lightblue;
        }
        return R.drawable.ad_mark_uni_lightblue;
    }

    @Nullable
    public Bitmap getAdLogo() {
        return baseData.getAdLog();
    }

    @Nullable
    public String getAdLogoUrl() {
        return baseData.getAdLogoUrl();
    }

    public final int getAdSource() {
        return adSource;
    }

    /**
     * Returns null when baseData has no compliance info. The permission, privacy, developer and
     * version getters below follow the same rule.
     */
    public String getFunctionDescUrl() {
        JJComplianceInfo info = baseData.getComplianceInfo();
        if (info != null) {
            return info.getFunctionDescUrl();
        }
        return null;
    }

    public String getBrandName() {
        return baseData.getBrandName();
    }

    public String getPermissionUrl() {
        JJComplianceInfo info = baseData.getComplianceInfo();
        if (info != null) {
            return info.getPermissionUrl();
        }
        return null;
    }

    public String getPrivacyUrl() {
        JJComplianceInfo info = baseData.getComplianceInfo();
        if (info != null) {
            return info.getPrivacyUr();
        }
        return null;
    }

    public String getDeveloperName() {
        JJComplianceInfo info = baseData.getComplianceInfo();
        if (info != null) {
            return info.getDeveloperName();
        }
        return null;
    }

    public String getAppVersion() {
        JJComplianceInfo info = baseData.getComplianceInfo();
        if (info != null) {
            return info.getAppVersion();
        }
        return null;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public boolean needsThirdAdContainer() {
        return baseData.isNeedThirdAdContainer();
    }

    /**
     * Cached after the first non-null container that baseData returns.
     */
    private ViewGroup thirdAdLockContainer;
    /**
     * Only an Activity context can create the container. Any other context returns the cached
     * value, which stays null until an Activity call succeeds. A null result from baseData is not
     * cached, so the next call tries again.
     */
    @Nullable
    public ViewGroup getThirdAdLockContainer(Context context) {
        if (thirdAdLockContainer != null) {
            return thirdAdLockContainer;
        }
        if (context instanceof  Activity) {
            thirdAdLockContainer = baseData.getThirdParteAdContainer((Activity) context);
        }
        return thirdAdLockContainer;
    }

    public View getVideoView() {
        return baseData.getVideoView();
    }

    /**
     * Since isLocked always returns false, this simply reports the interactable flag.
     */
    public boolean isInteractable() {
        if (isLocked()) {
            return false;
        }
        return interactable;
    }

    public void destroy() {
        baseData.onDestory();
    }

    public boolean needsDownloadApp() {
        return baseData.isNeedDownloadApp();
    }

    // 来源是快手
    public boolean isKuaishouAd() {
        return adSource == 1;
    }

    /**
     * Builds a debug string mostly through the getters, so the compliance fields print null when
     * baseData has no compliance info.
     */
    @Override
    public String toString() {
        return "AdSdkNativeAd{" +
                "baseAdData=" + baseData +
                ", adStyleType=" + getAdStyleType() +
                ", appPublisher=" + getDeveloperName() +
                ", appNameOrBrandName=" + getBrandName() +
                ", appVersion=" + getAppVersion() +
                ", appPrivacyUrl=" + getPrivacyUrl() +
                ", appPermissionUrl=" + getPermissionUrl() +
                ", appFunctionUrl=" + getFunctionDescUrl() +
                ", adLogoUrl=" + getAdLogoUrl() +
                ", adLogo=" + getAdLogo() +
                ", mAdSource=" + adSource +
                ", videoView=" + getVideoView() +
                '}';
    }

    public void setAdTag(String adTag){
        this.adTag = adTag;
    }

    public void setAdView(AbsNativeAdView absNativeAdView) {
        this.adView = absNativeAdView;
    }

    public void setNativeAdWidget(NativeAdWidgetImpl nativeAdWidget) {
        this.nativeAdWidget = nativeAdWidget;
    }

    /**
     * 设置广告关联的控件
     * @param activity
     * @param adRootView
     * @param regViews
     * @param filterView
     * @param adViewBinder
     */
    public void registerViewForInteraction(Activity activity, View adRootView, List<View> regViews, List<View> filterView, JJAdNativeBaseViewBinder adViewBinder) {
        // A new callback object is created on each call. Its methods read listener, adView,
        // nativeAdWidget, adTag and adPlateItem when they fire, not when the views are registered.
        baseData.registerViewForInteraction(activity, adRootView, regViews, filterView, new AdBaseData.AdInteractionListener() {
            @Override
            public void onADStatusChanged() {
                DebugLogUtil.d("AdSdkNativeAd", "onADStatusChanged");
                if (AdSdkNativeAd2.this.listener != null) {
                    // Reports the current mapped status and clamped progress, and always passes a
                    // null file path.
                    AdSdkNativeAd2.this.listener.onStatusChanged(AdSdkNativeAd2.this, null, getDownloadStatus(), getDownloadProgress());
                }
            }

            @Override
            public void onAdClick() {
                // Marks a pending click so that only the first window visibility change after it
                // triggers a refresh.
                clicked = true;
                DebugLogUtil.d("AdSdkNativeAd", "onAdClick");
                if (adView != null) {
                    adView.onAdShown();
                }
                DebugLogUtil.d("AdSdkNativeAd", "onAdClick");
                if (AdSdkNativeAd2.this.listener != null) {
                    AdSdkNativeAd2.this.listener.onAdClick2(AdSdkNativeAd2.this);
                }
                DebugLogUtil.d("AdSdkNativeAd", "onAdClick nativeAdWidget：" + nativeAdWidget);
                // Each click installs a fresh visibility listener through
                // ActivityLifecycleManager's setter. Nothing is installed when no widget is
                // linked.
                if (nativeAdWidget != null) {
                    ActivityLifecycleManager.getInstance().setVisibilityListener(new ActivityLifecycleManager.WindowVisibilityListener() {
                        @Override
                        public void onWindowVisibilityChanged(int visibility) {
                            DebugLogUtil.d("AdSdkNativeAd", " onWindowVisibilityChanged visibility：" + visibility);
                            // Visibility changes with no pending click are ignored. Clearing the
                            // flag first stops later changes from starting more refreshes until
                            // the next click.
                            if (!clicked) {
                                return;
                            }
                            clicked = false;
                            // A new thread sleeps 818 ms, then builds an AdPlateBuilder from
                            // adPlateItem, adTag and position and calls nativeAdWidget.refresh on
                            // that thread. Any exception, interruption included, is swallowed.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(818);
                                        AdPlateViewHolder.AdPlateBuilder builder = new AdPlateViewHolder.AdPlateBuilder();
                                        builder.setAdLoadObserver(adPlateItem);
                                        builder.setForceLayoutId(adTag);
                                        builder.setAdGesture(getPosition());
                                        // 加载广告
                                        nativeAdWidget.refresh(builder);
                                    } catch (Exception e) {
                                        // ignore
                                    }
                                }
                            }).start();
                        }
                    });
                }
            }

            @Override
            public void onAdExposure() {
            }

            @Override
            public void onAdClosed() {
                DebugLogUtil.d("AdSdkNativeAd", "onAdClosed");
                if (AdSdkNativeAd2.this.listener != null) {
                    // Forwarded only when a status listener is set, otherwise the close is logged
                    // and dropped.
                    AdSdkNativeAd2.this.listener.onAdClosed2();
                }
            }
        }, adViewBinder);
    }

    public void setListener(AdStatusListener listener) {
        this.listener = listener;
    }

    public void setInteractable(boolean interactable) {
        this.interactable = interactable;
    }

    public boolean isLocked() {
        return false;
    }

    /**
     * Values outside 0 to 100 become 0. For example, -1 and 150 both return 0, while 42 stays 42.
     */
    public int getDownloadProgress() {
        int downloadProgress = baseData.getDownloadProgress();
        if (downloadProgress < 0 || downloadProgress > 100) {
            return 0;
        }
        return downloadProgress;
    }

    // 获取当前应用状态
    public AppDownStatus getDownloadStatus() {
        // Maps the SDK's integer status to AppDownStatus: 4 is running, 5 is download success, 7
        // is paused and 6 is failed. Any other value returns Normal.
        int status = baseData.getDownloadStatus();
        if (status == 4) {
            return AppDownStatus.Running;
        } else if (status == 5) {
            // 下载成功
            return AppDownStatus.DownSuccessful;
        } else if (status == 7) {
            return AppDownStatus.DownPaused;
        } else if (status == 5) {
            // 安装成功
            return AppDownStatus.InstallSuccessful;
        } else if (status == 6) {
            return AppDownStatus.DownFailed;
        } else {
            return AppDownStatus.Normal;
        }
    }
}

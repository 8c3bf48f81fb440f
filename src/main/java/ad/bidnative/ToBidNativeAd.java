/*
 * Adapts a WindMill SDK native ad (WMNativeAdData) to the app's AdBaseData model and also acts as
 * the SDK's WMNativeAdRender. initAdData must run first: it copies the ad's text, icon, logos,
 * images and app compliance info into the base fields, matches a layout style from the
 * configuration and sorts the creative into video, image or no-image. When the host later calls
 * registerViewForInteraction, bindAdData finds the host's views by binder ids, installs click,
 * media, download and dislike callbacks on the SDK ad, and then connects the ad to the third-party
 * container. Clicks are reported through AdReporter, a dislike choice reaches the host as
 * onAdClose, and onDestory or closeAd destroy the SDK ad.
 */
package ad.bidnative;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.advertisement.JJComplianceInfo;
import com.smart.system.advertisement.config.AdConfigData;
import com.smart.system.advertisement.config.AdStyleMatcher;
import com.smart.system.advertisement.config.NativeAdStyleBean;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.DensityUtils;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.natives.WMImage;
import com.windmill.sdk.natives.WMNativeAdContainer;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRender;

import report.AdReporter;

import logging.Logger2;

import java.util.ArrayList;
import java.util.List;

public class ToBidNativeAd extends AdBaseData<WMNativeAdData> implements WMNativeAdRender<WMNativeAdData> {
    /**
     * Created fresh in every initAdData call and registered with the base class as the third-party
     * container; bindAdData later hands this same instance to connectAdToView, so binding before
     * initAdData would pass null.
     */
    WMNativeAdContainer thirdPartyContainer;
    private JJAdNativeBaseViewBinder viewBinder;
    private ViewGroup adContainerGroup;
    private int downloadProgress;
    private int downloadStatus = 1;
    /**
     * Set by initAdData and used as the Context for click reports from the SDK click callback;
     * onDestory clears it.
     */
    private Context context;
    /**
     * The view fields below are filled by bindViews from binder ids; an id of 0 is skipped, so
     * that field keeps whatever it held before, which is null on the first bind.
     */
    private List<View> clickableViews;
    private List<View> creativeViews;
    private View titleView;
    private View descriptionView;
    private ImageView mainImageView;
    private View callToActionView;
    private View dislikeView;

    /**
     * The base class gets the registration first; bindAdData then does the SDK-specific wiring,
     * which it skips when no partner ad is set.
     */
    @Override
    public void registerViewForInteraction(Activity activity, View containerGroup, List<View> clickableViews, List<View> creativeViews, AdInteractionListener listener, JJAdNativeBaseViewBinder viewBinder) {
        super.registerViewForInteraction(activity, containerGroup, clickableViews, creativeViews, listener, viewBinder);
        bindAdData(activity, containerGroup, clickableViews, creativeViews, listener, viewBinder);
    }

    @Override
    public void setAdLogoClick(View adLogoClick) {
        super.setAdLogoClick(adLogoClick);
    }

    @Override
    public void setmAdConfigData(AdConfigData mAdConfigData) {
        super.setmAdConfigData(mAdConfigData);
    }

    @Override
    public AdConfigData getmAdConfigData() {
        return super.getmAdConfigData();
    }

    @Override
    public int getDownloadProgress() {
        return downloadProgress;
    }

    @Override
    public void resumeAppDownload() {
    }

    @Override
    public void pauseAppDownload() {

    }

    @Override
    public void setOnClick(View clickView) {
        super.setOnClick(clickView);
        // setOnClickListener replaces any listener already on clickView; this one only reports the
        // click and does not pass it on to the SDK ad.
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger2.e("ToBidNativeData", "bmob ad click ->");
                // A click is reported only when both the config and the source id are present;
                // otherwise the tap is silently dropped.
                if (mAdConfigData != null && getFromID() != null) {
                    AdReporter.reportClick(clickView.getContext(), mAdConfigData, getFromID(), ToBidNativeAd.this);
                }
            }
        });
    }

    @Override
    public int getDownloadStatus() {
        return downloadStatus;
    }

    @Override
    public boolean isNeedDownloadApp() {
        // Interaction type 1 is the download-app case, the same value that makes
        // setActionTypeFromInteraction choose action type 2 and makes bindInteractionListeners
        // install a download listener.
        if (getPartnerAd() == null) return false;
        return getPartnerAd().getInteractionType() == 1;
    }

    @Override
    public LinearLayout getRefinedActButton(Context context) {
        return super.getRefinedActButton(context);
    }

    /**
     * Destroys the SDK ad and drops the binder and context, so this object should not be bound
     * again afterwards.
     */
    @Override
    public void onDestory() {
        super.onDestory();
        Logger2.e("ToBidNativeData", "onDestory....");
        if (getPartnerAd() != null) {
            getPartnerAd().destroy();
        }
        viewBinder = null;
        context = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.e("ToBidNativeData", "onResume....");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger2.e("ToBidNativeData", "onPause....");
    }

    @Override
    public void closeAd() {
        super.closeAd();
        // Calls the base onDestory rather than this class's override, so viewBinder and context
        // are kept here, unlike in onDestory.
        super.onDestory();
        if (getPartnerAd() != null) {
            getPartnerAd().destroy();
        }
    }

    /**
     * nativeAd must be non-null, and mAdConfigData must be non-null because applyAdStyle reads its
     * style list; the setters run in this order so that the config is in place before
     * applyAdStyle.
     */
    public boolean initAdData(Context context, WMNativeAdData nativeAd, AdConfigData mAdConfigData, String fromID, JJAdManager.AdLoadListener listener) {
        this.context = context;
        thirdPartyContainer = new WMNativeAdContainer(context);
        DensityUtils.removeFromParent(thirdPartyContainer);
        setThirdParteAdContainer(thirdPartyContainer);
        setmAdConfigData(mAdConfigData);
        setPartnerAd(nativeAd);
        setFromID(fromID);
        Logger2.e("ToBidNativeData", "..initAdData..." + nativeAd.getTitle());
        setTitle(nativeAd.getTitle());
        setDesc(nativeAd.getDesc());
        setIconUrl(nativeAd.getIconUrl());
        Logger2.e("ToBidNativeData", "..initAdData..." + nativeAd.getIconUrl());
        setSourcelogoUrl(nativeAd.getIconUrl());
        setButtonText(nativeAd.getCTAText());
        setAdLog(nativeAd.getAdLogo());
        setAdLogoView(nativeAd.getAdChoice());
        // Hands the SDK the logo layout params held by the base class, so the SDK places its logo
        // with the host's layout.
        nativeAd.setAdLogoParams(mAdLogoLayoutParams);
        // The video cover becomes the main image only if it has a non-empty URL;
        // setMultiPicFromImages runs next and overwrites it with the first list image whenever the
        // image list is non-empty.
        if (nativeAd.getVideoCoverImage() != null && !TextUtils.isEmpty(nativeAd.getVideoCoverImage().getImageUrl())) {
            setAdImageUrl(nativeAd.getVideoCoverImage().getImageUrl());
        }
        setMultiPicFromImages(nativeAd.getImageList());
        applyAdStyle(context, nativeAd);
        // Pattern type 4 gets an empty FrameLayout with a generated id as its video view, and that
        // non-null view later selects category 1.
        if (nativeAd.getAdPatternType() == 4) {
            FrameLayout videoView = new FrameLayout(context);
            videoView.setId(View.generateViewId());
            setVideoView(videoView);
        }
        setActionTypeFromInteraction(nativeAd);
        setNeedThirdAdContainer(true);
        if (nativeAd.getAppInfo() != null) {
            WMNativeAdData.AppInfo appInfo = nativeAd.getAppInfo();
            JJComplianceInfo complianceInfo = new JJComplianceInfo();
            complianceInfo.setAppName(appInfo.getAppName());
            complianceInfo.setDeveloperName(appInfo.getDeveloperName());
            complianceInfo.setPrivacyUr(appInfo.getPrivacyUrl());
            complianceInfo.setAppVersion(appInfo.getAppVersion());
            complianceInfo.setFunctionDescUrl(appInfo.getFunctionDescUrl());
            complianceInfo.setPermissionUrl(appInfo.getPermissionInfoUrl());
            setComplianceInfo(complianceInfo);
            setBrandName(appInfo.getAppName());
        }
        Logger2.e("ToBidNativeData", "initAdData...." + "videoView is " + (getVideoView() == null ? "null" : getVideoView()));
        // Example: no video view, an empty main image URL and multiPicUrls still null (empty image
        // list) gives category 2; any image URL gives 0.
        if (getVideoView() != null) {
            //视频广告
            setCp_ad_category(1);
        } else {
            //其他广告
            if (TextUtils.isEmpty(getAdImageUrl()) && getMultiPicUrls() == null) {
                //无图
                setCp_ad_category(2);
            } else {
                //其他图片广告
                setCp_ad_category(0);
            }
        }
        // The caller gets false when the style type is -1, for example when no style result was
        // set by applyAdStyle.
        return getAdStyleType() != -1;
    }

    /**
     * Null or empty lists return early and leave earlier image values alone. Example: three images
     * with URLs a, b, c give multiPicUrls [a, b, c] and a main image of a.
     */
    public void setMultiPicFromImages(List<WMImage> mImageList) {
        if (mImageList == null || mImageList.size() == 0) {
            return;
        }
        List<String> picUrls = new ArrayList<>();
        for (WMImage image : mImageList) {
            Logger2.e("ToBidNativeData", "setMultiPic..." + image.getImageUrl());
            picUrls.add(image.getImageUrl());
        }
        //多图展示
        setMultiPicUrls(picUrls);
        //多张图片时默认显示的第一张
        setAdImageUrl(picUrls.get(0));
    }

    private void setActionTypeFromInteraction(WMNativeAdData baseNativeAd) {
        // Maps SDK interaction types to action types: 0 or 2 give 1, 1 gives 2, and any other
        // value leaves the action type unchanged.
        switch (baseNativeAd.getInteractionType()) {
            case 0:
            case 2:
                setActionType(1);
                break;
            case 1://下载应用
                setActionType(2);
                break;
            default:
        }
    }

    /**
     * Each SDK pattern type passes its own list of candidate style ids, plus the config's anim
     * percent, to AdStyleMatcher; pattern types outside 0 to 4 call no matcher, so no style result
     * is set.
     */
    private void applyAdStyle(Context context, WMNativeAdData nativeAd) {
        int styleType = nativeAd.getAdPatternType();
        List<NativeAdStyleBean> adStyleBeans = getmAdConfigData().getAdStyle();
        Logger2.e("ToBidNativeData", "getStyleType= " + styleType);
        switch (styleType) {
            case 0:
                setNativeAdStyleResult(AdStyleMatcher.match(adStyleBeans, CommonUtils2.toList(new String[]{"5", "1", "6", "3", "2"}), "", getmAdConfigData().getAnimPercent()));
                break;
            case 1:
                setNativeAdStyleResult(AdStyleMatcher.match(adStyleBeans, CommonUtils2.toList(new String[]{"3", "2"}), "", getmAdConfigData().getAnimPercent()));
                break;
            case 2:
                setNativeAdStyleResult(AdStyleMatcher.match(adStyleBeans, CommonUtils2.toList(new String[]{"1", "6", "3", "2"}), "", getmAdConfigData().getAnimPercent()));
                break;
            case 3:
                setNativeAdStyleResult(AdStyleMatcher.match(adStyleBeans, CommonUtils2.toList(new String[]{"4", "3", "2"}), "", getmAdConfigData().getAnimPercent()));
                break;
            case 4:
                setNativeAdStyleResult(AdStyleMatcher.match(adStyleBeans, CommonUtils2.toList(new String[]{"1", "6", "3", "2"}), "", getmAdConfigData().getAnimPercent()));
                break;
        }
        Logger2.e("ToBidNativeData", "myType= " + getAdStyleType());
    }

    private void bindAdData(Activity activity, View containerGroup, List<View> clickableViews, List<View> creativeViews, AdInteractionListener listener, JJAdNativeBaseViewBinder viewBinder) {
        Logger2.e("ToBidNativeData", hashCode() + " bindAdData" + containerGroup);
        if (getPartnerAd() == null) return;
        this.viewBinder = viewBinder;
        // containerGroup must be a ViewGroup; any other View makes this cast throw
        // ClassCastException.
        adContainerGroup = (ViewGroup) containerGroup;
        Logger2.e("ToBidNativeData", hashCode() + " bindAdData" + adContainerGroup);
        bindViews(activity, adContainerGroup, viewBinder);
        this.clickableViews = clickableViews;
        this.creativeViews = creativeViews;
        // Listeners are installed before connectAdToView, so callbacks are in place by the time
        // the SDK binds the ad to the container.
        bindInteractionListeners(activity, getPartnerAd(), thirdPartyContainer, getmAdConfigData(), getFromID(), this, listener);
        getPartnerAd().connectAdToView(activity, thirdPartyContainer, this);
    }

    /**
     * viewBinder must be non-null; each id is looked up inside adContainerGroup, so views outside
     * that container come back null.
     */
    private void bindViews(Activity activity, ViewGroup adContainerGroup, JJAdNativeBaseViewBinder viewBinder) {
        if (viewBinder.dislikeId != 0) {
            dislikeView = adContainerGroup.findViewById(viewBinder.dislikeId);
        }
        if (viewBinder.titleId != 0) {
            titleView = adContainerGroup.findViewById(viewBinder.titleId);
        }
        if (viewBinder.decriptionTextId != 0) {
            descriptionView = adContainerGroup.findViewById(viewBinder.decriptionTextId);
        }
        if (viewBinder.mainImageId != 0) {
            mainImageView = adContainerGroup.findViewById(viewBinder.mainImageId);
        }
        if (viewBinder.callToActionId != 0) {
            callToActionView = adContainerGroup.findViewById(viewBinder.callToActionId);
        }
        if (viewBinder.logoLayoutId != 0) {
            adContainerGroup.findViewById(viewBinder.logoLayoutId);
        }
    }

    private void bindInteractionListeners(Activity activity, WMNativeAdData bdNativeResponse, View container, AdConfigData config, String fromPage, ToBidNativeAd nativeAdData, AdInteractionListener listener) {
        bdNativeResponse.setInteractionListener(new WMNativeAdData.NativeAdInteractionListener() {
            @Override
            public void onADExposed() {

            }

            @Override
            public void onADStatusChanged() {

            }

            @Override
            public void onADError(WindMillError windMillError, String s) {

            }

            @Override
            public void onADClicked() {
                // The null check reads getFromID(), but the report uses fromPage; bindAdData
                // passes getFromID() for it, so both hold the same value.
                if (mAdConfigData != null && getFromID() != null) {
                    AdReporter.reportClick(context, mAdConfigData, fromPage, nativeAdData);
                }
            }

            @Override
            public void onADImpression() {

            }
        });

        // A media listener is set only for pattern type 4, the same case that created a video view
        // in initAdData.
        if (bdNativeResponse.getAdPatternType() == 4) {
            bdNativeResponse.setMediaListener(new WMNativeAdData.NativeADMediaListener() {
                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoReady() {

                }

                @Override
                public void onVideoLoadSuccess() {

                }

                @Override
                public void onVideoLoadFailed() {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoCompleted() {

                }

                @Override
                public void onVideoError(WindMillError windMillError) {

                }

                @Override
                public void onVideoStop() {

                }

                @Override
                public void onVideoClicked() {

                }

                @Override
                public boolean isNeedDownloadDialog() {
                    // Returning false tells the SDK that no download confirmation dialog is needed
                    // for this video ad.
                    return false;
                }
            });
        }

        // 如果需要点击下载，可以设置下载监听
        if (bdNativeResponse.getInteractionType() == 1) {
            // The download listener is installed only for interaction type 1, the download-app
            // case.
            bdNativeResponse.setDownloadListener(new WMNativeAdData.AppDownloadListener() {
                @Override
                public void onIdle() {

                }

                @Override
                public void onDownloadStart() {

                }

                @Override
                public void onDownloadPaused(int i) {

                }

                @Override
                public void onDownloadFailed(int i) {

                }

                @Override
                public void onDownloadFinished(int i) {

                }

                @Override
                public void onInstalled() {

                }
            });
        }

        // The dislike callback is tied to the activity passed at bind time; any selection,
        // whatever its index or text, closes the ad through the host listener.
        bdNativeResponse.setDislikeInteractionCallback(activity, new WMNativeAdData.DislikeInteractionCallback() {
            @Override
            public void onSelected(int i, String s, boolean b) {
                if (listener != null) {
                    listener.onAdClose(nativeAdData);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

}

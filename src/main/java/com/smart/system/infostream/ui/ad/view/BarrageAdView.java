/*
 * Compact ad view showing an icon, a shortened title, an action button and an optional ad logo
 * from one data-bound layout. fillAdData first runs the base binding, then places the layout
 * either inside a container the ad supplies or directly in this view. It then fills title, icon,
 * button text and logo, and finally registers the views with the ad SDK for clicks.
 * Download-status callbacks rewrite the action button text through updateDownloadStatus, and
 * styling comes from a Params object fixed at construction.
 */
package com.smart.system.infostream.ui.ad.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.commonlib.DensityUtils;
import com.smart.system.infostream.R;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.common.util.CommonUtils;
import com.smart.system.infostream.databinding.SmartInfoBarrageAdViewBinding;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.infostream.ui.ad.BarrageAd;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

public class BarrageAdView extends AbsNativeAdView {

    private String mTitle;
    private SmartInfoBarrageAdViewBinding mBinding;
    /**
     * Never null: the constructor falls back to default Params when given null.
     */
    final Params mParams;

    public BarrageAdView(Context context, Params params) {
        super(context);
        this.mParams = params == null ? new Params() : params;
    }

    private void inflate(ViewGroup parent) {
        // Inflates only once. Later fillAdData calls reuse the first binding and move it into the
        // container passed.
        if (mBinding != null) {
            CommonUtils.removeFromParent(mBinding.getRoot());
            parent.addView(mBinding.getRoot());
            return;
        }
        // The first inflation attaches straight to parent, and the background drawable is built
        // once here from mParams' background color.
        mBinding = SmartInfoBarrageAdViewBinding.inflate(LayoutInflater.from(getContext()), parent, true);
        DensityUtils.setGradientDrawable(mBinding.content, Integer.MAX_VALUE, mParams.getBgColor(), 0, Color.WHITE);
    }

    @Override
    public void destroy() {
        // Detaches the status listener so later ad callbacks no longer reach this view.
        if (mNativeAd != null) {
            mNativeAd.setNewsStatusListener(null);
        }
    }

    @Override
    public void fillAdData(AdSdkNativeAd nativeAd) {
        super.fillAdData(nativeAd);
        DebugLogUtil.d(TAG, "fillAdData %s", nativeAd);

        // When the ad supplies its own container, the layout is inflated inside it and that
        // container is added to this view. Otherwise the layout is inflated straight into this
        // view. An earlier fill's container or layout is removed first.
        ViewGroup parent = nativeAd.getThirdParteAdContainer(getContext());
        removeAllViews();
        if (parent == null) {
            inflate(this);
        } else {
            inflate(parent);
            addView(parent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        updateTitle(nativeAd);

        String iconUrl = nativeAd.getIconUrl();
        DebugLogUtil.d(TAG, "fillAdData iconUrl:" + iconUrl);
        // An empty or null URL hides the icon instead of leaving an earlier ad's image visible.
        if (!TextUtils.isEmpty(iconUrl)) {
            mBinding.icon.setVisibility(VISIBLE);
            Glide.with(getContext())
                    .load(iconUrl)
                    .into(mBinding.icon);
        } else {
            mBinding.icon.setVisibility(GONE);
        }

        // Download ads take the button text from their current status and progress; other ads get
        // the fixed label in the literal.
        if (nativeAd.isAppDownload()) {
            updateDownloadStatus(nativeAd.getAppDownStatus(), nativeAd.getAppDownProgress());
        } else {
            mBinding.btnAction.setText("查看详情");
        }

        nativeAd.setNewsStatusListener(mOnStatusListener);

        ArrayList<View> clickViews = new ArrayList<>();
        ArrayList<View> creativeViewList = new ArrayList<>();

        // The action button is both a creative view and a click view.
        creativeViewList.add(mBinding.btnAction);
        // 所有可点击的 view 集合，需要在这里添加上
        clickViews.add(this);
        clickViews.add(mBinding.tvTitle);
        clickViews.add(mBinding.icon);
        clickViews.add(mBinding.btnAction);

        // The binder tells the SDK which ids in this layout play the image, close, title and
        // action roles.
        JJAdNativeBaseViewBinder.Builder builder = new JJAdNativeBaseViewBinder.Builder(R.layout.smart_info_barrage_ad_view)
                .mainImageId(mBinding.icon.getId())
                .dislikeId(mBinding.btnClose.getId())
                .titleId(mBinding.tvTitle.getId())
                .callToActionId(mBinding.btnAction.getId());


        Integer adLogoResId = nativeAd.getAdLogoResId();
        String adLogoUrl = nativeAd.getAdLogoUrl();
        Bitmap bmpLogo = nativeAd.getAdLogo();
        DebugLogUtil.d(TAG, "fillAdData adLogoUrl:%s, bmpLogo:%s, adLogoResId:%s", adLogoUrl, bmpLogo, adLogoResId);

        //优先资源logo
        if (adLogoResId != null) {
            mBinding.adLogoCntr.setVisibility(VISIBLE);
            mBinding.ivAdLogo.setImageResource(adLogoResId);
        } else if (bmpLogo != null) {
            mBinding.adLogoCntr.setVisibility(VISIBLE);
            mBinding.ivAdLogo.setImageBitmap(bmpLogo);
        } else if (!TextUtils.isEmpty(adLogoUrl)) {
            mBinding.adLogoCntr.setVisibility(VISIBLE);
            Glide.with(getContext())
                    .load(adLogoUrl)
                    .into(mBinding.ivAdLogo);
        } else {
            // With no logo from the ad, the logo container's id is handed to the binder instead of
            // being filled here.
            builder.logoLayoutId(mBinding.adLogoCntr.getId());
        }

        // Requires this view to be created with an Activity context; any other context makes the
        // cast throw ClassCastException.
        Activity activity = (Activity) getContext();
        nativeAd.registerViewForInteraction(activity, mBinding.getRoot(), clickViews, creativeViewList, builder.build());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public String toString() {
        // Shows the title as displayed, after shortening and any debug prefix.
        return "BarrageAdView{" +
                "mTitle='" + mTitle + '\'' +
                '}' + super.toString();
    }

    @Override
    protected void updateDownloadStatus(AppDownStatus downStatus, int progress) {
        // mBinding must already exist, which fillAdData ensures before it calls this; the text
        // itself comes from AppDownStatus.getBtnText.
        mBinding.btnAction.setText(AppDownStatus.getBtnText(downStatus, progress));
    }


    /**
     * Chooses, trims and shows the title. Example with the default limit of 20: if the title
     * measures 4 and the description 12, the description is used; if the chosen text measures 30,
     * it is cut with substring(0, 20). Lengths are measured with CommonUtils.getTextLength.
     */
    public void updateTitle(AdSdkNativeAd nativeAd) {
        String title = nativeAd.getTitle();
        String desc = nativeAd.getDesc();
        int titleLength = CommonUtils.getTextLength(title);
        int desLength = CommonUtils.getTextLength(desc);
        if (titleLength <= 5 && desLength > titleLength) {// 标题太短，改用描述为标题
            title = desc;
        }

        int maxLength = mParams.getTitleMaxLength();
        int length = CommonUtils.getTextLength(title);
        if (length > maxLength) {
            title = title.substring(0, maxLength);
        }
        if (DebugLogUtil.isLogcatEnable() && nativeAd instanceof BarrageAd) { // debug模式下，显示广告ID和第几次展示
            BarrageAd barrageAd = (BarrageAd) nativeAd;
            // showCount counts earlier showings, so the first showing is labelled 1, giving text
            // such as id-1-title.
            int showPos = barrageAd.showCount + 1;
            title = barrageAd.id + "-" + showPos + "-" + title;
        }
        mTitle = title;
        mBinding.tvTitle.setText(mTitle);
    }

    /**
     * Builder-style settings; each setter returns this so calls chain.
     */
    public static class Params {
        /**
         * ARGB black with alpha 0x4D, used for the background drawable.
         */
        int bgColor = 0x4D000000;
        /**
         * Default title limit, in the units returned by CommonUtils.getTextLength.
         */
        int titleMaxLength = 20;

        public int getBgColor() {
            return bgColor;
        }

        public int getTitleMaxLength() {
            return titleMaxLength;
        }

        public Params setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Params setTitleMaxLength(int titleMaxLength) {
            this.titleMaxLength = titleMaxLength;
            return this;
        }
    }
}

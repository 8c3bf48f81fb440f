/*
 * Shows a news detail page in an AdWebView, sets the font size before loading, and links voice
 * reading, the bottom buttons and video pinning to the page. onCreate builds the views from the
 * intent params and either rewrites the URL or sets a text zoom from the stored font setting. It
 * then creates WebDetailVoiceHelper, DetailActivityHelper and BaiduPlayerStickyOnTopHelper before
 * loading; an empty URL closes the activity instead. The web callbacks pass each loading milestone
 * to the voice and sticky-player helpers, and lifecycle methods forward to the WebView and the
 * helpers. On destroy the WebView is torn down and the time spent on the page is reported.
 */
package com.smart.system.infostream.ui.webDetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.gyf.immersionbar.ImmersionBar;
import com.smart.system.commonlib.TimeUtils;
import com.smart.system.commonlib.module.tts.TextToSpeechControlManager;
import com.smart.system.infostream.FontScaleSetting;
import com.smart.system.infostream.R;
import com.smart.system.infostream.WebPlusUIHelper;
import com.smart.system.commonlib.base.BaseActivity;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.databinding.SmartInfoActivityDetailBinding;
import com.smart.system.infostream.macroreplace.MacroReplaceBean;
import com.smart.system.infostream.newscard.presenter.MonitorReportManager;
import com.smart.system.infostream.stats.SmartInfoStatsUtils;
import com.smart.system.infostream.ui.UiUtils;
import com.smart.system.webview.WebPlusClientCallBack;
import com.smart.system.webview.view.AdWebView;
import com.smart.system.webview.view.IWebView;

public class SmartInfoDetailActivity extends BaseActivity implements View.OnClickListener, FontScaleSetting.OnFontScaleChangedListener {
    public static final int RESULT_CODE = 1001;
    /**
     * Last segment of the WebView position id built in onCreate.
     */
    public static final String ADWEBVIEW_LOCATION_1 = "1";
    private AdWebView mWebView;
    protected DetailActivityIntentParams mIntentParams;
    protected SmartInfoActivityDetailBinding mBinding;
    private DetailActivityHelper mDetailActivityHelper;
    private WebDetailVoiceHelper mWebDetailVoiceHelper;
    private BaiduPlayerStickyOnTopHelper mBaiduPlayerStickyOnTopHelper;

    /**
     * Middle segment of the WebView position id built in onCreate.
     */
    private static final int FROM = 8010000;

    @Override
    public void onBackPressed() {
        // Goes back through the WebView's history first, so back only leaves the activity once the
        // first page is showing.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Only the binding's back button is handled here; the binding sends its clicks to this
        // method through setClickListener.
        if (view == mBinding.btnBack) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 as a color int is 0xFFFFFFFF, opaque white, used for both bars, with dark status bar
        // icons so they stay readable.
        ImmersionBar.with(getActivity()).statusBarDarkFont(true).statusBarColorInt(-1).navigationBarColorInt(-1).init();
        mBinding=SmartInfoActivityDetailBinding.inflate(getLayoutInflater());
        mBinding.setClickListener(this);
        setContentView(mBinding.getRoot());
        UiUtils.settingSwipeBackLayout(mBinding.swipeBackLayout);

        Intent intent = getIntent();
        // All page data comes from the launching intent; later steps and onDestroy read it from
        // mIntentParams.
        mIntentParams = new DetailActivityIntentParams(intent);
        String url = mIntentParams.getUrl();

        mWebView = findViewById(R.id.ad_web_view);
        mWebView.setWebPlusClientCallBack(mWebPlusClientCallBack);
        // For example, pos id "abc" gives "abc/8010000/1"; the same id goes to init and to the
        // statistics args.
        String webViewPosId = mIntentParams.getPosId() + "/" + FROM + "/" + ADWEBVIEW_LOCATION_1;
        DebugLogUtil.d(TAG, "webViewPosId:" + webViewPosId + " channelId:" + mIntentParams.getChannelId() + ", url:" + mIntentParams.getUrl());
        mWebView.init(this, webViewPosId, String.valueOf(mIntentParams.getCp()), 15);
        mWebView.setStatisticsArgs(webViewPosId, mIntentParams.getChannelId());
        // For URLs with this prefix the font size is written into the URL and text zoom is held at
        // 100, so the text isn't scaled twice. url is reassigned, so the rewritten URL is both
        // loaded and given to the voice helper.
        if (url != null && url.startsWith("https://cpu.baidu.com/api/")) {
            CpuLpFontSize fontScale = FontScaleSetting.getInstance().getWebDetailBaiduFontScale();
            url = UiUtils.resetBaiduClickUrlPrefersfontsize(url, fontScale);
            mWebView.setTextZoom(100);
        } else {
            int fontScale = FontScaleSetting.getInstance().getWebDetailHtmlTextZoom();
            DebugLogUtil.d(TAG, "onCreate fontScale:%d", fontScale);
            // 100 is the WebView default text zoom, so only other values need setting.
            if (fontScale != 100) {
                mWebView.setTextZoom(fontScale);
            }
        }
        // The helpers must exist before loadUrl, because the web callbacks below call into them as
        // soon as loading starts.
        mWebDetailVoiceHelper = new WebDetailVoiceHelper(mWebView, mBinding.buttonGroup.getBtnVoice(), url);
        mWebDetailVoiceHelper.onCreate();

        mDetailActivityHelper = new DetailActivityHelper(TAG);
        mDetailActivityHelper.setOnFontScaleChangedListener(this);
        mDetailActivityHelper.onCreate(this, mBinding.rootView, mBinding.buttonGroup, mIntentParams, FontScaleSetting.getInstance().isSupportFontScaleSetting(), false);

        mBaiduPlayerStickyOnTopHelper=new BaiduPlayerStickyOnTopHelper(mWebView);

        SmartInfoStatsUtils.info_enter_detail(mIntentParams.getFrom(), "web_detail", mIntentParams.getCp(), mIntentParams.getCpKey(), mIntentParams.getCpSrc());

        // With no URL the activity finishes at once; onDestroy still runs and uses the helpers
        // created above.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // The WebView is detached from its parent, and its history and child views are
            // cleared, before it is destroyed.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.clearHistory();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
        mWebDetailVoiceHelper.onDestroy();
        mDetailActivityHelper.onDestroy();
        // The stay duration is reported after super.onDestroy, using the inherited
        // getSubtotalStayDuration and the news item from the intent params.
        MonitorReportManager.reportDetailStayDuration(mIntentParams.getBaseNews(),
                MacroReplaceBean.obtain(TimeUtils.currentTimeMillis())
                .setNewsDetailStayDuration(getSubtotalStayDuration()));
    }

    @Override
    public void onFontScaleChanged(float scaleValue) {
        // Turns the scale factor into a percent text zoom; for example, 1.5 gives 150.
        mWebView.setTextZoom((int) (100 * scaleValue));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each lifecycle step goes to the WebView and then to both helpers, in the same order as
        // in onResume.
        mWebView.onPause();
        mWebDetailVoiceHelper.onPause();
        mDetailActivityHelper.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
        mWebDetailVoiceHelper.onResume();
        mDetailActivityHelper.onResume();

        // The TTS control is attached to this activity's root view again on every resume.
        TextToSpeechControlManager.getInstance().attachToActivity(this, mBinding.rootView ,100);
    }

    /**
     * Each callback below may call the voice and sticky helpers many times per load; those
     * helpers' IfNeed methods decide whether to act.
     */
    private WebPlusClientCallBack mWebPlusClientCallBack = new WebPlusClientCallBack() {

        @Override
        public void onPageFinished(String url, int currentIndex, int progress) {
            super.onPageFinished(url, currentIndex, progress);
            DebugLogUtil.d(TAG, "onPageFinished url:" + url + ", currentIndex:" + currentIndex + ", progress:" + progress);
            // about:blank is skipped, so a blank page starts no text parsing and changes no
            // favorite state.
            if (!"about:blank".equals(url)) {
                mWebDetailVoiceHelper.refreshTextContentIfNeed("onPageFinished", mWebView.getUrl());

                //百度播放器操作吸顶
                mBaiduPlayerStickyOnTopHelper.setStickyOnTopIfNeed("onPageFinished", mWebView.getUrl());

                // currentIndex 0 is the first page loaded, which enables favorites; any later page
                // (index 1 or more) disables them, and a negative index changes nothing.
                if (currentIndex == 0) {
                    WebPlusUIHelper.getInstance().setFirstPageHasLoaded(SmartInfoDetailActivity.this);
                    mDetailActivityHelper.handleFavoriteEnableChanged(true);
                }
                if (currentIndex > 0) {
                    mDetailActivityHelper.handleFavoriteEnableChanged(false);
                }
            }
        }

        @Override
        public void onProgressChanged(IWebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            DebugLogUtil.d(TAG, "onProgressChanged 加载进度：%d", newProgress);

            // Below 70% progress nothing is tried; from 70 on every progress step retries, and the
            // voice helper's guards stop it from parsing twice.
            if (newProgress >= 70) {
                mWebDetailVoiceHelper.refreshTextContentIfNeed("onProgressChanged" + newProgress, view.getUrl());
                //百度播放器操作吸顶
                mBaiduPlayerStickyOnTopHelper.setStickyOnTopIfNeed("onProgressChanged" + newProgress, view.getUrl());
            }
        }

        @Override
        public void onReceivedTitle(IWebView view, String title) {
            super.onReceivedTitle(view, title);

            DebugLogUtil.d(TAG, "onReceivedTitle 网页标题：%s", title);
            // The title can arrive before the page finishes, which gives another early chance to
            // parse the text and pin the player.
            mWebDetailVoiceHelper.refreshTextContentIfNeed("onReceivedTitle", view.getUrl());
            //百度播放器操作吸顶
            mBaiduPlayerStickyOnTopHelper.setStickyOnTopIfNeed("onReceivedTitle", view.getUrl());
        }

    };
}

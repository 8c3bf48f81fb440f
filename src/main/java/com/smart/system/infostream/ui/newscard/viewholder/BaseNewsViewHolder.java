/*
 * Binds one news item to a list row: it sets the title's text, size, color and line limit. It
 * shows the ad box, the app-download boxes or neither, depending on the item's type, and turns
 * clicks on the row, title and close buttons into item-click or "mis_like" events. It can read the
 * title aloud through the shared text-to-speech manager, either when the user taps the voice
 * button or when the list grants this row focus. mUtteranceId tracks that speech, so a second tap
 * stops it, losing focus stops it, and isFocusRunning reports it. While the title is spoken it
 * takes a distinct color, and after speech it goes back to the read or unread color. A status
 * listener is attached to the bean on bind and removed on recycle, so download progress reaches
 * only the row that still shows that item.
 */
package com.smart.system.infostream.ui.newscard.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.DensityUtils;
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.system.commonlib.data.CustomMap;
import com.smart.system.commonlib.module.tts.OnTTSProgressListenerAdapter;
import com.smart.system.commonlib.module.tts.StatsParams;
import com.smart.system.infostream.InfoStreamManager;
import com.smart.system.infostream.R;
import com.smart.system.infostream.SmartInfoWidgetParams;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.infostream.entity.InfoStreamNewsBean;
import com.smart.system.infostream.entity.MultiChannel;
import com.smart.system.infostream.newscard.FnRunnable;
import com.smart.system.infostream.newscard.SpannedTextViewTouchListener;
import com.smart.system.infostream.ui.InfoNewsUtils;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.ui.OnCustomClickListener;
import com.smart.system.infostream.ui.UiUtils;
import com.smart.system.infostream.ui.combox.AbsComBoxDownload;
import com.smart.system.infostream.ui.combox.ComBoxAdViewStyle2;
import com.smart.system.infostream.ui.combox.ComBoxViewStub;
import com.smart.system.infostream.ui.combox.IComBoxView;
import com.smart.system.infostream.ui.combox.OnComboxDownClickListener;
import com.smart.system.videoplayer.SmartVideoUtils;

import java.util.Map;

import app.tts.SpeakItem;
import app.tts.SpeakParams;
import app.tts.TextToSpeechManager;

/**
 * 资讯新闻列表条目基类
 */
public class BaseNewsViewHolder extends BaseViewHolder<InfoStreamNewsBean> {

    @Nullable
    protected TextView mTvTitle;
    @Nullable
    protected ComBoxViewStub mComBoxViewStub;
    @Nullable
    protected IComBoxView mComBoxViewImpl;
    @Nullable
    protected ComBoxAdViewStyle2 mComBoxAdView;
    @Nullable
    protected AbsComBoxDownload mComBoxDownload;
    @Nullable
    protected AbsComBoxDownload mComBoxDownload6;
    protected MultiChannel mMultiChannel;
    protected NewsCardParams mNewsCardParams;
    /**
     * Title color used while the title is being spoken; it is read once from resources in the
     * constructor.
     */
    protected final int mVoicePlayingTitleColor;

    /**
     * Id of the title utterance this row started; non-null means speech was requested and has not
     * yet ended, failed or been stopped, which makes the voice button a stop button and makes
     * isFocusRunning return true.
     */
    private String mUtteranceId;
    /**
     * Loaded on first use by getVideoFlagDrawable and reused on later binds.
     */
    private Drawable mVideoFlagDrawable;
    private SpannedTextViewTouchListener mSpannedTextViewTouchListener = new SpannedTextViewTouchListener();

    /**
     * Receives events from the combox installed by setComBoxView: the voice button toggles title
     * speech, the close button reports "mis_like", and any other event name is ignored.
     */
    private IComBoxView.OnEventListener mComBoxViewOnEventListener = new IComBoxView.OnEventListener() {
        @Override
        public void onCustomEvent(@NonNull String eventName, @Nullable Map<String, Object> params) {
            if ("click_btn_voice".equals(eventName)) {
                handleClickTitleVoice();
            } else if ("click_btn_close".equals(eventName)) {
                notifyCustomEvent("mis_like", null);
            }
        }
    };

    /**
     * With an utterance running, stops it with end reason "clickCancel"; otherwise starts a
     * forced, user-started read of the bound item's title that opens settings on error, and does
     * nothing for an empty title. Unlike stopTitleVoiceIfNeed, this leaves mUtteranceId as is;
     * only the speech callbacks in startTitleVoice reset it.
     */
    private void handleClickTitleVoice() {
        DebugLogUtil.d(TAG, "handleClickTitleVoice mUtteranceId:%s", mUtteranceId);
        if (mUtteranceId != null) {
            TextToSpeechManager.getInstance().stopByUtteranceId(mUtteranceId,
                    StatsParams.create().withEndReason("clickCancel"));
        } else {
            InfoStreamNewsBean newsBean = getItem();
            if (!TextUtils.isEmpty(newsBean.getTitle())) {
                startTitleVoice(newsBean, true, false, true);
            }
        }
    }

    private View.OnClickListener mTitleVoiceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleClickTitleVoice();
        }
    };

    /**
     * Updates the download box only while the callback's bean is still the item bound here and the
     * view is not recycled, because a reused holder may be showing a different item.
     */
    private InfoStreamNewsBean.OnNewsStatusListener mOnNewsStatusListener = new InfoStreamNewsBean.OnNewsStatusListener() {
        @Override
        public void onAppDownloadStatusChanged(@NonNull InfoStreamNewsBean bean, @Nullable String packageName, @NonNull AppDownStatus status, int process) {
            if (bean != getItem() || isViewRecycled()) {
                //条目已被复用
            } else if (mComBoxDownload != null) {
                mComBoxDownload.setDownStatus(status, process);
            }
        }
    };

    /**
     * Each link in the download box (permissions, functions, privacy) opens the bound item's
     * matching URL in the in-app browser with a fixed title; the box's close button reports
     * "mis_like".
     */
    private OnComboxDownClickListener mOnComBoxDownloadClickListener = new OnComboxDownClickListener() {
        @Override
        public void onClickDownloadAppPermissions() {
            InfoStreamNewsBean newsBean = getItem();
            BrowserActivity.start(getContext(), BrowserActivityParams.create()
                    .setUrl(newsBean.getAppPermissionUrl())
                    .setTitle("权限列表")
            );
        }

        @Override
        public void onClickDownloadAppFunction() {
            InfoStreamNewsBean newsBean = getItem();
            BrowserActivity.start(getContext(), BrowserActivityParams.create()
                    .setUrl(newsBean.getAppFunctionUrl())
                    .setTitle("产品功能")
            );
        }

        @Override
        public void onClickDownloadAppMisLike() {
            DebugLogUtil.d(TAG, "onClick 点击下载框里的[X]");
            notifyCustomEvent("mis_like", null);
        }

        @Override
        public void onClickDownloadAppPrivacy() {
            InfoStreamNewsBean newsBean = getItem();
            BrowserActivity.start(getContext(), BrowserActivityParams.create()
                    .setUrl(newsBean.getAppPrivacyUrl())
                    .setTitle("隐私政策")
            );
        }
    };

    /**
     * Child views are looked up by id, and a layout without one leaves that field null, which is
     * why every later use is null-checked. The row's own clicks go to onClick through
     * OnCustomClickListener. Title size, color and max lines from NewsCardParams apply only when
     * set: a size or max lines of 0 or less, or a null color, keeps the layout's value.
     */
    public BaseNewsViewHolder(Context context, @NonNull View itemView, @NonNull MultiChannel channel, final @NonNull NewsCardParams newsCardParams) {
        super(context, itemView, channel, newsCardParams);
        itemView.setOnClickListener(new OnCustomClickListener(this));
        mMultiChannel = channel;
        mNewsCardParams = newsCardParams;
        mVoicePlayingTitleColor = context.getResources().getColor(R.color.smart_info_news_title_voice_playing);

        mTvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        mComBoxAdView = (ComBoxAdViewStyle2) itemView.findViewById(R.id.comBoxAdView);
        mComBoxViewStub = (ComBoxViewStub) itemView.findViewById(R.id.comBox);
        mComBoxDownload = (AbsComBoxDownload) itemView.findViewById(R.id.comBoxDownload);
        mComBoxDownload6 = (AbsComBoxDownload) itemView.findViewById(R.id.comBoxDownload6);
        if (mComBoxAdView != null) {
            mComBoxAdView.refreshNewsCardParams(newsCardParams);
            mComBoxAdView.getBtnMisLike().setOnClickListener(new OnCustomClickListener(this));
        }
        if (mComBoxDownload != null) {
            mComBoxDownload.refreshNewsCardParams(newsCardParams);
            mComBoxDownload.setOnComBoxDownloadClickListener(mOnComBoxDownloadClickListener);
        }
        if (mComBoxDownload6 != null) {
            mComBoxDownload6.refreshNewsCardParams(newsCardParams);
            mComBoxDownload6.setOnComBoxDownloadClickListener(mOnComBoxDownloadClickListener);
        }
        if (mTvTitle != null) {
            int titleTextSize = newsCardParams.getTitleTextSize();
            if (titleTextSize > 0) {
                // The size is in raw pixels, so a value of 48 gives 48 px whatever the user's font
                // scale.
                mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
            }

            Integer titleTextColor = newsCardParams.getTitleTextColor();
            if (titleTextColor != null) {
                mTvTitle.setTextColor(titleTextColor);
            }

            int titleMaxLines = newsCardParams.getTitleMaxLines();
            if (titleMaxLines > 0 && titleMaxLines != mTvTitle.getMaxLines()) {
                mTvTitle.setMaxLines(titleMaxLines);
            }
        }
    }

    /**
     * 支持标题视频标志的新闻类型
     */
    protected boolean isSupportTitleVideoFlag() {
        // Subclasses return true so that setupTitleView puts the video flag drawable before titles
        // of video news.
        return false;
    }

    private Drawable getVideoFlagDrawable() {
        if (mVideoFlagDrawable == null) {
            mVideoFlagDrawable = getContext().getDrawable(R.drawable.smart_info_lable_video);
        }
        return mVideoFlagDrawable;
    }

    protected final SmartInfoWidgetParams getSmartInfoWidgetParams() {
        return mNewsCardParams.getSmartInfoWidgetParams();
    }

    /**
     * Passes voice support to the combox only when a bound item has a non-empty title and a title
     * view exists; otherwise the combox keeps its earlier state.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setSupportReadTxt(boolean supportReadTxt) {
        super.setSupportReadTxt(supportReadTxt);

        //更新语音支持状态
        InfoStreamNewsBean newsBean = getItem();
        String title = newsBean != null ? newsBean.getTitle() : null;
        if (newsBean != null && mTvTitle != null && !TextUtils.isEmpty(title)) {
            if (mComBoxViewImpl != null) {
                mComBoxViewImpl.setSupportVoice(supportReadTxt);
            }
        }
    }

    /**
     * Claims auto-read focus only when voice is on globally, on the list page and for this card;
     * all three must hold.
     */
    @Override
    public boolean onInterceptFocus() {
        return InfoStreamManager.getInstance().isVoiceEnabled()
                && getSmartInfoWidgetParams().isListPageVoiceEnabled()
                && mNewsCardParams.isAutoReadTextEnable();
    }

    /**
     * Starts an automatic, non-forced read of the title and returns true only when all of these
     * hold: the title was never spoken, list and card auto-read are on, nothing is playing for
     * this row, and the title is non-empty with a title view present. The item is marked as played
     * only in onStart, so a read that fails before starting can be tried again.
     */
    @Override
    public boolean handleFocusGranted(FnRunnable<Void> startTitleVoiceFn) {
        InfoStreamNewsBean newsBean = getItem();
        if (newsBean != null) {
            String title = newsBean.getTitle();
            boolean isHasPlayTitleVoice = newsBean.isHasPlayTitleVoice();
            boolean isSupportReadText = getSmartInfoWidgetParams().isListPageVoiceEnabled();//资讯是否支持 “点我听新闻”
            boolean isAutoReadTextEnable = mNewsCardParams.isAutoReadTextEnable();
            DebugLogUtil.d(TAG, "==handleFocusGranted== isHasPlayTitleVoice[%s], isSupportReadText[%s], isAutoReadTextEnable[%s], mUtteranceId[%s], title[%s], mTitleTextView[%s]",
                    isHasPlayTitleVoice, isSupportReadText, isAutoReadTextEnable, mUtteranceId, title, mTvTitle);
            if (!isHasPlayTitleVoice && isSupportReadText && isAutoReadTextEnable
                    && mUtteranceId == null && !TextUtils.isEmpty(title) && mTvTitle != null) {
                startTitleVoice(newsBean, false, true, false);
                return true;
            }
        }
        return false;
    }

    /**
     * Stops this row's speech when focus moves away, after the base class logs the event.
     */
    @Override
    public void handleFocusDenied(boolean fromUser) {
        super.handleFocusDenied(fromUser);
        stopTitleVoiceIfNeed();
    }

    /**
     * The spoken text is the title, plus a prompt to open the article when the config asks for it,
     * at priority -1 in scene "news_title". The id returned here is stored at once, so a tap can
     * stop the speech even before onStart. onStart stores the id again, colors the title and marks
     * the item as played. onError and onDone clear the id and restore the read color, and onDone
     * also refreshes the debug text.
     */
    private void startTitleVoice(final @NonNull InfoStreamNewsBean newsBean, boolean force, final boolean isAutoRead, boolean goSettingsWhenError) {
        final String title = newsBean.getTitle();

        mUtteranceId = TextToSpeechManager.getInstance().startWithInit(getContext(), SpeakParams.create()
                        .setSpeakStr(InfoStreamManager.getInstance().getConfig().addClickToReadMore() ? (title + "。点击查看文章详情") : title)
                        .setForce(force).setPriority(-1)
                        .setScene("news_title")
                        .setGoSettingsWhenError(goSettingsWhenError)
                        .addStatsParams(StatsParams.create()
                                .withAction(isAutoRead)),
                new OnTTSProgressListenerAdapter() {
                    @Override
                    public void onStart(@NonNull SpeakItem speakItem) {
                        mUtteranceId = speakItem.getUtteranceId();
                        DebugLogUtil.d(TAG, "==onStart== utteranceId[%s],  ", speakItem.getUtteranceId());
                        updateTitleViewImageSpan(mTvTitle, newsBean, title, null, true);
                        newsBean.setHasPlayTitleVoice(true);// 表示当前标题已播放过语音
                    }

                    @Override
                    public void onError(@NonNull SpeakItem speakItem, int errorCode) {
                        mUtteranceId = null;
                        DebugLogUtil.d(TAG, "==onError== utteranceId[%s], errorCode[%d]", speakItem.getUtteranceId(), errorCode);
                        updateTitleViewImageSpan(mTvTitle, newsBean, title, null, false);
                    }

                    @Override
                    public void onDone(@NonNull SpeakItem speakItem, boolean error) {
                        mUtteranceId = null;
                        DebugLogUtil.d(TAG, "==onDone== utteranceId[%s], errorCode[%s]", speakItem.getUtteranceId(), error);
                        updateTitleViewImageSpan(mTvTitle, newsBean, title, null, false);
                        refreshDebugMessage();
                    }
                }
        );
    }

    /**
     * Stops with end reason "swipeAway" and clears the id right away, so isFocusRunning turns
     * false without waiting for a callback.
     */
    private void stopTitleVoiceIfNeed() {
        if (mUtteranceId != null) {
            TextToSpeechManager.getInstance().stopByUtteranceId(mUtteranceId,
                    StatsParams.create().withEndReason("swipeAway"));
            mUtteranceId = null;
        }
    }

    @Override
    public boolean isFocusRunning() {
        return mUtteranceId != null;
    }

    /**
     * Syncs the combox voice indicator and the title color with the speech state: the playing
     * color while speaking, otherwise the item's read or unread color.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void updateTitleViewImageSpan(TextView textView, InfoStreamNewsBean newsBean, String title, Drawable leftImage, boolean hasPlayVoice) {
        if (mComBoxViewImpl != null) {
            mComBoxViewImpl.updateVoiceState(null, hasPlayVoice);
        }
        if (hasPlayVoice) {
            textView.setTextColor(mVoicePlayingTitleColor);
        } else {
            updateReadState(textView, newsBean.isRead());
        }
    }

    /**
     * The combox is shown only for non-ad items, and it gets the bind only if setComBoxView
     * installed one. Box visibility follows a fixed order: an app-download item shows both
     * download boxes and hides the ad box, even if it is also an ad; a plain ad shows only the ad
     * box; any other item hides all three.
     */
    @Override
    public void onBindViewHolder(InfoStreamNewsBean newsBean, int position) {
        super.onBindViewHolder(newsBean, position);
        DebugLogUtil.d(TAG, "onBindViewHolder  position[%d] ad[%d] mComBoxViewImpl[%s]", position, newsBean.getNewsAdType(), mComBoxViewImpl);
        setupTitleView(mTvTitle, newsBean);
        updateReadState(mTvTitle, newsBean.isRead());
        if (!newsBean.isAd()) {
            if (mComBoxViewStub != null) {
                mComBoxViewStub.setVisibility(View.VISIBLE);
                if (null != mComBoxViewImpl) {
                    mComBoxViewImpl.onBindViewHolder(newsBean, position);
                }
            }
        } else {
            if (mComBoxViewStub != null) {
                mComBoxViewStub.setVisibility(View.GONE);
            }
        }
        // The download boxes get the bind only for app-download items; their visibility is set
        // below.
        if (mComBoxDownload != null && newsBean.isAppDownload()) {
            mComBoxDownload.onBindViewHolder(newsBean, position);
        }
        if (mComBoxDownload6 != null && newsBean.isAppDownload()) {
            mComBoxDownload6.onBindViewHolder(newsBean, position);
        }
        if (mComBoxAdView != null) {
            mComBoxAdView.onBindViewHolder(newsBean, position);
        }

        if (newsBean.isAppDownload()) {
            DensityUtils.setVisibility(mComBoxAdView, View.GONE);
            DensityUtils.setVisibility(mComBoxDownload, View.VISIBLE);
            DensityUtils.setVisibility(mComBoxDownload6, View.VISIBLE);
        } else if (newsBean.isAd()) {
            DensityUtils.setVisibility(mComBoxAdView, View.VISIBLE);
            DensityUtils.setVisibility(mComBoxDownload, View.GONE);
            DensityUtils.setVisibility(mComBoxDownload6, View.GONE);
        } else {
            DensityUtils.setVisibility(mComBoxAdView, View.GONE);
            DensityUtils.setVisibility(mComBoxDownload, View.GONE);
            DensityUtils.setVisibility(mComBoxDownload6, View.GONE);
        }

        // Replaces any earlier listener on the bean so download progress reaches this holder;
        // onViewRecycled clears it.
        newsBean.setOnNewsStatusListener(mOnNewsStatusListener);

        // Exposure and the bean's impression are reported on each bind, including a rebind of the
        // same item.
        notifyItemExposure(null);
        newsBean.notifyCpNewsImpression(itemView);
        DebugLogUtil.d(TAG, "onBindViewHolder title:%s, imageUrls:%s", newsBean.getTitle(), newsBean.getImageUrls());
    }

    /**
     * A tap on the row or on the title counts as a click on "itemView" and marks the item read,
     * which turns the title to the read color; the ad box's close button reports "mis_like". Other
     * views reach only the base handler.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == itemView) {
            DebugLogUtil.d(TAG, "onClick 点击 itemView");
            CustomMap customMap = new CustomMap();
            customMap.add("click_area", "itemView");
            notifyItemClick(customMap);
            setNewsReadState(getItem(), true);
        } else if (mComBoxAdView != null && mComBoxAdView.getBtnMisLike() == view) {
            DebugLogUtil.d(TAG, "onClick 点击ComBox里的[X]");
            notifyCustomEvent("mis_like", null);
        } else if (view == mTvTitle) {
            CustomMap customMap = new CustomMap();
            customMap.add("click_area", "itemView");
            notifyItemClick(customMap);
            setNewsReadState(getItem(), true);
        }
    }

    /**
     * Updates both the model and the title color, so the read state holds across rebinds.
     */
    protected void setNewsReadState(InfoStreamNewsBean newsBean, boolean read) {
        newsBean.setRead(read);
        updateReadState(mTvTitle, read);
    }

    /**
     * Null-safe; the color comes from the text view's own context.
     */
    protected void updateReadState(TextView textView, boolean isRead) {
        if (textView != null) {
            int color = textView.getContext().getResources().getColor(isRead ? R.color.smart_info_card_item_already_read_text : R.color.smart_info_card_item_no_read_text);
            textView.setTextColor(color);
        }
    }

    /**
     * For video news, shows the tag and either a now-playing label while the video plays, the
     * formatted duration when it is positive, or no duration when it is 0 or less; other news
     * hides both views. Both views must be non-null.
     */
    protected void setVideoOptions(InfoStreamNewsBean bean, View videoTagView, TextView durationView) {
        if (InfoNewsUtils.isVideoTypeNews(bean)) {
            videoTagView.setVisibility(View.VISIBLE);
            if (bean.isPlayingVideo()) {//正在播放视频
                durationView.setText("正在播放");
                durationView.setVisibility(View.VISIBLE);
            } else {
                if (bean.getvDuration() > 0) {//视频时长大于0，正常显示视频时长
                    durationView.setText(SmartVideoUtils.stringForTime(bean.getvDuration()));
                    durationView.setVisibility(View.VISIBLE);
                } else {//视频时长不大于0，隐藏时长
                    durationView.setText(null);
                    durationView.setVisibility(View.GONE);
                }
            }
        } else {
            videoTagView.setVisibility(View.GONE);
            durationView.setVisibility(View.GONE);
        }
    }

    /**
     * Installs the combox only when the layout has a stub and impl is non-null; otherwise the call
     * is ignored and the earlier combox stays. Returns this for chaining. A combox installed after
     * a bind gets no data until the next bind.
     */
    public BaseNewsViewHolder setComBoxView(IComBoxView impl) {
        if (mComBoxViewStub != null && impl != null) {
            mComBoxViewImpl = impl;
            mComBoxViewImpl.setOnEventListener(mComBoxViewOnEventListener);
            mComBoxViewStub.inflate(impl, mNewsCardParams);
        }
        return this;
    }

    /**
     * The video flag is added only when the subclass allows it and the item is video news; the
     * click listener is set again on each bind so title taps reach onClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    protected void setupTitleView(TextView textView, InfoStreamNewsBean newsBean) {
        if (textView != null) {
            String title = newsBean.getTitle();
            if (isSupportTitleVideoFlag() && InfoNewsUtils.isVideoTypeNews(newsBean)) {
                textView.setText(UiUtils.newTitleSpannable(title, getVideoFlagDrawable(), null));
            } else {
                textView.setText(title);
            }
            textView.setOnClickListener(new OnCustomClickListener(this));
        }
    }

    /**
     * Detaches the status listener so later download callbacks on the old bean no longer reach
     * this holder; an item must have been bound, since getItem() is dereferenced.
     */
    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        getItem().setOnNewsStatusListener(null);
        IComBoxView comBoxView = mComBoxViewImpl;
        if (comBoxView != null) {
            comBoxView.onViewRecycled();
        }
    }
}

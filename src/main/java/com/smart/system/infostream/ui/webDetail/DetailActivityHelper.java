/*
 * Adds extra controls to a news detail page that lives in a FrameLayout: a collect (favorite)
 * button, a font-size button, a fullscreen button, a fading "collected" snackbar, a collect guide
 * tooltip and a bottom font-size tip. The host calls onCreate first to hand over the activity,
 * content view, button group and flags, then forwards onResume and onDestroy. Button clicks go
 * through onClick. A collect toggle updates the news bean and the icon at once, then persists the
 * change through SmartInfoStream. The font tip's shown, clicked and ended state is stored as JSON
 * in SmartInfoPrefs, so it appears only on the day it was first shown. Font scale changes from the
 * dialog are relayed to the listener set through setOnFontScaleChangedListener.
 */
package com.smart.system.infostream.ui.webDetail;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.DateUtils;
import com.smart.system.commonlib.JsonUtils;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.commonlib.DensityUtils;
import com.smart.system.infostream.FontScaleSetting;
import com.smart.system.infostream.R;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.common.util.DeviceUtils;
import com.smart.system.infostream.data.SmartInfoPrefs;
import com.smart.system.infostream.databinding.SmartInfoCollectGuideBinding;
import com.smart.system.infostream.databinding.SmartInfoCollectSnackBarBinding;
import com.smart.system.infostream.entity.InfoStreamNewsBean;
import com.smart.system.infostream.newscard.FnRunnable;
import com.smart.system.infostream.stats.SmartInfoStatsUtils;
import com.smart.system.infostream.ui.widget.DetailPageButtonGroup;

import java.util.Date;

/**
 * 详情页额外功能辅助类
 */
public class DetailActivityHelper implements FontScaleSetting.OnFontScaleChangedListener, View.OnClickListener {
    /**
     * Built from the caller's lifecycle tag so log lines from different detail pages can be told
     * apart.
     */
    private final String TAG;

    private Activity mActivity;
    private FrameLayout mContentView;
    /**
     * Every delayed runnable of this helper is posted here, so onDestroy can drop all of them with
     * one call.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Taken from the intent params in onCreate; when null, collecting is turned off for the page
     * and the collect handlers return early.
     */
    @Nullable
    private InfoStreamNewsBean mNewsBean;
    private DetailActivityIntentParams mDetailIntentParams;
    private boolean mFontScaleSetting;
    private boolean mSupportFullscreen;
    private boolean mSupportCollectNews;
    private DetailPageButtonGroup mButtons;
    /**
     * Created once and posted two seconds after the font tip is added; it captures the date string
     * of the call that created it.
     */
    private Runnable mRunnableFontScaleSettingShown = null;
    /**
     * The pending auto-hide of the snackbar; each new show replaces it after removing the old one
     * from the handler.
     */
    private Runnable mCollectSuccessSnackBarHideRunnable = null;
    private Runnable mPendingCollectGuideRunnable = null;
    private SmartInfoCollectSnackBarBinding mCollectSuccessSnackBarViewBinding;
    private SmartInfoCollectGuideBinding mCollectGuideViewBinding = null;

    public DetailActivityHelper(@NonNull String lifecycleTag) {
        this.TAG = lifecycleTag + "-DetailActivityHelper";
    }

    /**
     * Expects mCollectGuideViewBinding to be inflated already. The same listener watches both the
     * collect button and the whole group, so a move of either one repositions the guide. The root
     * is detached first because Android throws if a view that still has a parent is added again.
     */
    private void addCollectGuideView() {
        final LinearLayout parentView = mCollectGuideViewBinding.getRoot();
        DebugLogUtil.d(TAG, "addCollectGuideView parentView:%s", parentView);
        mButtons.getBtnCollect().addOnLayoutChangeListener(mOnCollectButtonLayoutChangeListener);
        mButtons.addOnLayoutChangeListener(mOnCollectButtonLayoutChangeListener);
        final FrameLayout.LayoutParams lp = calculateCollectGuideLocation();
        DensityUtils.removeFromParent(parentView);
        mContentView.addView(parentView, lp);
    }

    /**
     * Places the guide under the collect button. Worked example: button at window (900, 200) with
     * size 60x60, content view at (0, 100) with width 1080 and paddingTop 0. Then x = 900 + 30 - 0
     * = 930 and y = 200 + 60 - 100 = 160, so topMargin = 160. At density 3, rightMargin = (1080 -
     * 930) - 69 = 81, which puts the guide's right edge 23dp right of the button's centre.
     */
    private FrameLayout.LayoutParams calculateCollectGuideLocation() {
        final int[] outLocation1 = new int[2];
        final View view1 = mButtons.getBtnCollect();
        view1.getLocationInWindow(outLocation1);
        final int[] outLocation2 = new int[2];
        final View view2 = mContentView;
        view2.getLocationInWindow(outLocation2);
        DebugLogUtil.d(TAG, "view1:(%d, %d), view2(%d, %d)",
                outLocation1[0], outLocation1[1], outLocation2[0], outLocation2[1]);

        final int x = outLocation1[0] + view1.getWidth() / 2 - outLocation2[0];
        final int y = outLocation1[1] + view1.getHeight() - outLocation2[1];
        DebugLogUtil.d(TAG, "x:%d, y:%d", x, y);

        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.END | Gravity.TOP;
        lp.topMargin = y - view2.getPaddingTop();
        lp.rightMargin = (view2.getWidth() - x) - DensityUtils.dp2px(mActivity, 23);
        return lp;
    }

    // 处理点击收藏按钮
    private void handleClickBtnCollect() {
        final InfoStreamNewsBean news = mNewsBean;
        if (news == null) {
            return;
        }
        // Tapping collect counts as completing the guide, so the guide is removed and marked done
        // in prefs.
        hideCollectGuideView(true);
        if (news.isFavStatus()) {// 当前已收藏，取消收藏
            news.setFavStatus(false);
            mButtons.getBtnCollect().setBackgroundResource(R.drawable.smart_info_ic_collect);
            Toast.makeText(mActivity, "已取消收藏~", Toast.LENGTH_LONG).show();
            hideCollectSuccessSnackBar();
        } else {// 当前未收藏，收藏
            news.setFavStatus(true);
            mButtons.getBtnCollect().setBackgroundResource(R.drawable.smart_info_ic_collected);
            showCollectSuccessSnackBar();
        }
        // Stays unclickable until updateFavoriteStatus calls back, so a second tap cannot start
        // another update while one is running. The toggled status is read back from news, so the
        // new state is the one sent.
        mButtons.getBtnCollect().setClickable(false);
        // 收藏数据
        SmartInfoStream.getInstance().updateFavoriteStatus(
                "detailPage",
                news, news.isFavStatus(), new FnRunnable<Boolean>() {
                    @Override
                    protected void call(@NonNull Boolean aBoolean) {
                        mButtons.getBtnCollect().setClickable(true);
                    }
                });
    }

    /**
     * Does nothing if the guide was never inflated. doneGuide true (close button or collect tap)
     * stores "collect_guide_done". The favorites-disabled path passes false, which removes the
     * guide without recording it as done.
     */
    private void hideCollectGuideView(boolean doneGuide) {
        if (mCollectGuideViewBinding != null) {
            mButtons.getBtnCollect().removeOnLayoutChangeListener(mOnCollectButtonLayoutChangeListener);
            mButtons.removeOnLayoutChangeListener(mOnCollectButtonLayoutChangeListener);
            mCollectGuideViewBinding.getRoot().setVisibility(View.GONE);
            DensityUtils.removeFromParent(mCollectGuideViewBinding.getRoot());
            if (doneGuide) {
                SmartInfoPrefs.get().putBoolean(mActivity, "collect_guide_done", true);
            }
        }
    }

    /**
     * Cancels the 3.5s auto-hide and any fade still running, then fades out over 200ms and
     * detaches. Does nothing if the snackbar was never inflated.
     */
    private void hideCollectSuccessSnackBar() {
        final SmartInfoCollectSnackBarBinding viewBinding = mCollectSuccessSnackBarViewBinding;
        if (viewBinding != null) {
            final View snackBarView = viewBinding.getRoot();
            CommonUtils2.removeCallbacks(mHandler, mCollectSuccessSnackBarHideRunnable);
            snackBarView.animate().cancel();
            snackBarView.animate().alpha(0.0f).setDuration(200)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            DensityUtils.removeFromParent(snackBarView);
                        }
                    }).start();
        }
    }

    /**
     * Inflated lazily and only once. It has no parent here, so addCollectGuideView supplies its
     * layout params.
     */
    private void inflateCollectGuideView() {
        if (mCollectGuideViewBinding != null) {
            return;
        }
        final SmartInfoCollectGuideBinding viewBinding =
                SmartInfoCollectGuideBinding.inflate(LayoutInflater.from(mActivity));
        final View closeButton = viewBinding.collectGudieClose;
        closeButton.setOnClickListener(v -> {//收起图标
            hideCollectGuideView(true);
        });
        mCollectGuideViewBinding = viewBinding;
    }

    /**
     * Inflated once, using mContentView only to resolve FrameLayout layout params without
     * attaching. showCollectSuccessSnackBar attaches it. Gets a red 10dp rounded background, and
     * its go button opens the favorites list.
     */
    private void inflateSnackBarView() {
        if (mCollectSuccessSnackBarViewBinding != null) {
            return;
        }
        final SmartInfoCollectSnackBarBinding viewBinding =
                SmartInfoCollectSnackBarBinding.inflate(LayoutInflater.from(mActivity), mContentView, false);

        DrawableCreater.create(mActivity)
                .setCornerRadiusDp(10)
                .setSolidColor(0xFFEC4444)
                .applyTo(viewBinding.getRoot());

        final View btnGo = viewBinding.btnGo;
        btnGo.setOnClickListener(v -> {
            SmartInfoStream.getInstance().startFavoriteActivity(mActivity, "detailPage");
        });
        mCollectSuccessSnackBarViewBinding = viewBinding;
    }

    // 添加收藏引导提示
    private void inflateAndAddCollectGuideView() {
        inflateCollectGuideView();
        addCollectGuideView();
    }

    /**
     * Queries the stored favorite status by custom id. The callback writes it into mNewsBean and
     * picks the collected or uncollected icon. Runs in onCreate and on every resume, so changes
     * made on other screens show up here.
     */
    private void refreshCollectButtonState() {
        final InfoStreamNewsBean news = mNewsBean;
        if (news == null) {
            return;
        }
        SmartInfoStream.getInstance().checkFavoriteStatus(
                news.getCustomId(),
                new FnRunnable<Boolean>() {
                    @Override
                    protected void call(@NonNull Boolean isFavorite) {
                        DebugLogUtil.d(TAG, "checkFavoriteStatus favStatus[%s]", isFavorite);
                        mNewsBean.setFavStatus(isFavorite);
                        if (isFavorite) {
                            mButtons.getBtnCollect().setBackgroundResource(R.drawable.smart_info_ic_collected);
                        } else {
                            mButtons.getBtnCollect().setBackgroundResource(R.drawable.smart_info_ic_collect);
                        }
                    }
                });
    }

    /**
     * Needs mFontTipsRecord loaded, which showFontScaleSettingSuspended does before any call here.
     * Each call rewrites the whole record in prefs.
     */
    private void setFontScaleSettingRecord(boolean clicked, boolean ended, String curDateStr) {
        mFontTipsRecord.isClicked = clicked;
        mFontTipsRecord.isEnded = ended;
        mFontTipsRecord.dateOfShown = curDateStr;
        SmartInfoPrefs.get().putObject(mActivity, "font_scale_setting_shown_in_web_view_record", mFontTipsRecord);
    }

    private boolean showCollectGuideViewIfNeed() {
        return false;
    }

    // 展示一个snackbar
    private void showCollectSuccessSnackBar() {
        inflateSnackBarView();

        final SmartInfoCollectSnackBarBinding viewBinding = mCollectSuccessSnackBarViewBinding;
        final View view = viewBinding.getRoot();
        // Starts fully transparent so the animation below fades it in.
        view.setAlpha(0.0f);
        // Repeated taps reuse the attached view instead of adding it a second time.
        if (!DensityUtils.isChildView(mContentView, view)) {
            mContentView.addView(view);
        }
        view.animate().cancel();
        view.animate().alpha(1.0f).setDuration(200).start();
        // Restarts the timer: the snackbar stays 3.5s after the latest show, then fades over 200ms
        // and detaches.
        CommonUtils2.removeCallbacks(mHandler, mCollectSuccessSnackBarHideRunnable);
        mCollectSuccessSnackBarHideRunnable = ()->{
            view.animate().cancel();
            view.animate().alpha(0.0f).setDuration(200).withEndAction(new Runnable() {
                @Override
                public void run() {
                    DensityUtils.removeFromParent(view);
                }
            }).start();
        };
        mHandler.postDelayed(mCollectSuccessSnackBarHideRunnable, 3500);
    }

    /**
     * Decides from the stored record whether to show the font tip. First open: dateOfShown is
     * null, so the tip is added, and after 2s the record becomes (not clicked, not ended, today).
     * Later opens on the same day show it again. The first open on another day marks it ended and
     * keeps the old date. Tapping the button or close marks it clicked and ended.
     */
    private void showFontScaleSettingSuspended() {
        // Loaded from prefs only once per helper. If parsing gives null, a fresh record with all
        // fields unset is used.
        if (mFontTipsRecord == null) {//没记录
            String json = SmartInfoPrefs.get().getString(mActivity, "font_scale_setting_shown_in_web_view_record", null);
            mFontTipsRecord = JsonUtils.fromJson(json, FontTipsRecord.class);
            if (mFontTipsRecord == null) {
                mFontTipsRecord = new FontTipsRecord();
            }
        }

        DebugLogUtil.d(TAG, "showFontScaleSettingSuspended mFontTipsRecord:" + mFontTipsRecord);
        // Once the tip is clicked or ended, it is never shown again.
        if (mFontTipsRecord.isClicked || mFontTipsRecord.isEnded) {
            return;
        }

        final Date now = new Date();
        final String curDateStr = DateUtils.DATE_FORMAT.get().format(now);  //每天展示一次
        String dateOfShown = mFontTipsRecord.dateOfShown;  //每天展示一次
        // The tip was first shown on an earlier day, so it is ended for good instead of being
        // shown.
        if (dateOfShown != null && !dateOfShown.equals(curDateStr)) {
            setFontScaleSettingRecord(false, true, dateOfShown);
            DebugLogUtil.d(TAG, "showFontScaleSettingSuspended 非当天 curDateStr:" + curDateStr);
            return;
        }

        final ViewGroup parent = (ViewGroup) LayoutInflater.from(mActivity).inflate(R.layout.smart_info_fontscale_setting_suspended, null, false);
        // Full width and 72dp tall, pinned to the bottom of the content view.
        final FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DeviceUtils.dp2px(mActivity, 72));
        lps.gravity = Gravity.BOTTOM;
        mContentView.addView(parent, lps);
        final View fontScaleSettingView = parent.findViewById(R.id.fm_fontscale_setting);

        final View fontScaleBtn = parent.findViewById(R.id.btn);
        DrawableCreater.create(mActivity).setSolidColor(0xFFEF3737).setCornerRadiusDp(6).applyTo(fontScaleBtn);

        // Opens the font dialog with this helper as its listener, fades the tip out and records it
        // as clicked and ended.
        fontScaleBtn.setOnClickListener(v -> {
            FontScaleSetting.getInstance().showDialog(mActivity, "browser_suspended", DetailActivityHelper.this);
            parent.animate().alpha(0.0f).setDuration(200).withEndAction(() -> mContentView.removeView(parent)).start();
            setFontScaleSettingRecord(true, true, curDateStr);
        });

        final View closeView = parent.findViewById(R.id.close);
        closeView.setOnClickListener(v -> {
            parent.animate().alpha(0.0f).setDuration(200).withEndAction(() -> mContentView.removeView(parent)).start();
            setFontScaleSettingRecord(true, true, curDateStr);
        });

        // The tip counts as shown only if this fires. onDestroy removes it when the page closes
        // within 2s, so that open is not recorded.
        if (mRunnableFontScaleSettingShown == null) {
            mRunnableFontScaleSettingShown = new Runnable() {
                @Override
                public void run() {
                    DebugLogUtil.d(TAG, "showFontScaleSettingSuspended 显示成功");
                    setFontScaleSettingRecord(false, false, curDateStr);
                }
            };
        }
        mHandler.postDelayed(mRunnableFontScaleSettingShown, 2000);
    }

    /**
     * A collect guide, when shown, takes precedence. Otherwise the font tip is considered, and
     * only when font-size setting is enabled for the page.
     */
    private void showGuideViewIfNeed() {
        DebugLogUtil.d(TAG, "showGuideViewIfNeed");
        // 显示收藏引导提示
        final boolean showedCollectTips = showCollectGuideViewIfNeed();
        if (showedCollectTips) {
            return;
        }

        if (mFontScaleSetting) {
            // 仅仅当设置中开了字体设置开关后才需要继续展示
            showFontScaleSettingSuspended();
        }
    }

    /**
     * Acts only when collecting is supported for this page. Disabling hides the button, drops any
     * pending guide runnable and removes the guide without marking it done.
     */
    public void handleFavoriteEnableChanged(boolean enable) {
        DebugLogUtil.d(TAG, "onFavoriteEnableChanged enable:%s, supportCollect:%s",
                enable, mSupportCollectNews);
        if (mSupportCollectNews) {
            if (enable) {
                mButtons.getBtnCollect().setVisibility(View.VISIBLE);
                showCollectGuideViewIfNeed();
            } else {
                CommonUtils2.removeCallbacks(mHandler, this.mPendingCollectGuideRunnable);
                mButtons.getBtnCollect().setVisibility(View.GONE);
                hideCollectGuideView(false);
            }
        }
    }

    /**
     * Matches the clicked view by identity against the group's buttons. Only buttons that got this
     * listener in onCreate can arrive here.
     */
    @Override
    public void onClick(View v) {
        if (v == mButtons.getBtnCollect()) {// 点击了收藏
            handleClickBtnCollect();
        } else if (v == mButtons.getBtnFontScaleSetting()) {// 点击了字号设置
            FontScaleSetting.getInstance().showDialog(mActivity, "browser", this);
        } else if (v == mButtons.getBtnFullScreen()) {// 点击了全屏
        }
    }

    /**
     * Must run before any other method because it sets every field the others read. Collecting
     * needs a news bean, the config flag and no app-market audit mode. Showing fullscreen also
     * reports an exposure stat for the news item.
     */
    public void onCreate(@NonNull final Activity activity,
                         @NonNull final FrameLayout contentView,
                         @NonNull final DetailPageButtonGroup buttons,
                         @NonNull final DetailActivityIntentParams detailIntentParams,
                         final boolean fontScaleSetting,
                         final boolean supportFullscreen) {
        mActivity = activity;
        mContentView = contentView;
        mFontScaleSetting = fontScaleSetting;
        mSupportFullscreen = supportFullscreen;
        mButtons = buttons;
        mNewsBean = detailIntentParams.getBaseNews();
        mDetailIntentParams = detailIntentParams;
        mSupportCollectNews =
                (mNewsBean != null)
                        && SmartInfoStream.getSmartInfoConfig().isSupportCollectNews()
                        && !SmartInfoStream.isAppMarketAuditMode();
        DebugLogUtil.d(TAG, "onCreate 是否支持收藏[%s], 是否支持设置字号[%s] %s",
                mSupportCollectNews, fontScaleSetting, mDetailIntentParams);

        if (mSupportCollectNews) {
            mButtons.getBtnCollect().setVisibility(View.VISIBLE);
            mButtons.getBtnCollect().setOnClickListener(this);
            refreshCollectButtonState();
        }

        if (mFontScaleSetting) {
            mButtons.getBtnFontScaleSetting().setOnClickListener(this);
            mButtons.getBtnFontScaleSetting().setVisibility(View.VISIBLE);
        }

        if (mSupportFullscreen) {
            SmartInfoStatsUtils.detail_full_btn_exp(mNewsBean);
            mButtons.getBtnFullScreen().setVisibility(View.VISIBLE);
        }

        showGuideViewIfNeed();
    }

    public void onDestroy() {
        // Removes every pending runnable on mHandler: the snackbar hide, the font-tip-shown record
        // and any collect guide runnable.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onFontScaleChanged(float scale) {
        // Relays scale changes from the font dialog to the host's listener, if one is set.
        if (mOnFontScaleChangedListener != null) {
            mOnFontScaleChangedListener.onFontScaleChanged(scale);
        }
    }

    public void onPause() {
    }

    public void onResume() {
        // Re-checks the favorite status each time the page returns to the foreground.
        if (mSupportCollectNews) {
            refreshCollectButtonState();
        }
    }

    // region 收藏引导tips
    // 监听收藏按钮位置变化，保持引导提示跟随
    private View.OnLayoutChangeListener mOnCollectButtonLayoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            DebugLogUtil.d(TAG, "收藏按钮位置发生变化 oldLeft:%d -> left:%d, oldRight:%d --> right:%d",
                    oldLeft, left, oldRight, right);
            // Only horizontal moves trigger repositioning; vertical-only layout changes are
            // ignored. The guide is moved only while the button is visible and the guide is
            // attached.
            if (left != oldLeft || oldRight != right) {
                if (mButtons.getBtnCollect().getVisibility() == View.VISIBLE
                        && mCollectGuideViewBinding != null
                        && mCollectGuideViewBinding.getRoot().getParent() != null) {
                    final FrameLayout.LayoutParams lp = calculateCollectGuideLocation();
                    mCollectGuideViewBinding.getRoot().setLayoutParams(lp);
                }
            }
        }
    };
    // endregion

    // region 设置字号Tips
    @Nullable
    private FontScaleSetting.OnFontScaleChangedListener mOnFontScaleChangedListener;
    /**
     * Null until showFontScaleSettingSuspended loads it from prefs.
     */
    private FontTipsRecord mFontTipsRecord;

    /**
     * A null listener stops scale changes from being relayed.
     */
    public void setOnFontScaleChangedListener(@Nullable FontScaleSetting.OnFontScaleChangedListener listener) {
        this.mOnFontScaleChangedListener = listener;
    }

    /**
     * Stored as JSON in prefs, and the SerializedName keys keep the stored names fixed.
     * dateOfShown holds the first display day, isClicked records a tap on the tip's button or
     * close, and isEnded means the tip must not show again.
     */
    @Keep
    public static class FontTipsRecord {
        @Expose
        @SerializedName("dateOfShown")
        public String dateOfShown;
        @Expose
        @SerializedName("isClicked")
        public boolean isClicked = false;
        @Expose
        @SerializedName("isEnded")
        public boolean isEnded = false;

        @Override
        public String toString() {
            return "FontTipsRecord{" +
                    "dateOfShown='" + dateOfShown + '\'' +
                    ", isClicked=" + isClicked +
                    ", isEnded=" + isEnded +
                    '}';
        }
    }
    // endregion
}

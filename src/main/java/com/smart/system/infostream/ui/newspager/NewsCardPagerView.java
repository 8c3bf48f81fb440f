/*
 * Shows a set of news-card channels as horizontally swipeable pages, each page holding one card
 * view supplied by NewsCardPagerPresenter through onFillCards. The channel tabs are either drawn
 * here with a MagicIndicator bound to the pager, or, when the tab style asks for a custom layout,
 * handed to the host through SmartInfoEventCallback together with an action that switches pages.
 * The host drives create, resume, pause, stop and destroy; each call is forwarded to the presenter
 * and most are logged as lifecycle events. A page-change listener releases playing videos on page
 * switches and reports drag statistics, while tab clicks report their own statistics.
 */
package com.smart.system.infostream.ui.newspager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.smart.system.commonlib.CommonLibConfig;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.DensityUtils;
import com.smart.system.commonlib.analysis.DataMap;
import com.smart.system.indicator.MagicIndicator;
import com.smart.system.indicator.buildins.commonnavigator.CommonNavigator;
import com.smart.system.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.smart.system.infostream.ISmartInfoWidget;
import com.smart.system.infostream.InfoStreamManager;
import com.smart.system.infostream.R;
import com.smart.system.infostream.SmartInfoEventCallback;
import com.smart.system.infostream.SmartInfoTabStyle;
import com.smart.system.infostream.SmartInfoWidgetParams;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.databinding.SmartInfoNewsCardPagerViewLayoutBinding;
import com.smart.system.infostream.newscard.AdSdkViewCache;
import com.smart.system.infostream.newscard.FnRunnable;
import com.smart.system.infostream.newscard.view.AbsNewsCardView;
import com.smart.system.infostream.newscard.view.SimpleViewPager;
import com.smart.system.infostream.newspagercard.view.ScaleTransitionPagerTitleView;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.ui.UiUtils;
import com.smart.system.infostream.widget.NewsCardPagerErrorView;
import com.smart.system.videoplayer.SmartAbsVideoView;

import java.util.List;

import indicatorutil.UIUtil;

import indicatorabs.CommonNavigatorAdapter;
import indicatorabs.IPagerIndicator;
import indicatorabs.IPagerTitleView;
import indicatorhelper.ViewPagerHelper;
import app.stats.StatsAgent;

public class NewsCardPagerView extends RelativeLayout implements ISmartInfoWidget, ICardPagerView {
    /**
     * Includes the masked position id and this instance's hash in hex, so log lines from several
     * pager views can be told apart.
     */
    final String TAG;
    private SmartInfoNewsCardPagerViewLayoutBinding mBinding;
    private final SmartInfoWidgetParams mWidgetParams;
    private final NewsCardParams mNewsCardParams;
    /**
     * Created in the constructor before initViews and receives this view and mNewsCardParams.
     */
    private NewsCardPagerPresenter mNewsCardPagerPresenter;
    /**
     * Created together with mViewPager in initViews; both the indicator's navigator and
     * onFillCards read its cards.
     */
    private NewsCardPagerAdapter mPagerAdapter;
    private SimpleViewPager mViewPager;
    private View mDividerView;
    /**
     * Guards pause and resume so each only acts on a real state change; repeated calls are logged
     * and otherwise ignored.
     */
    private boolean mIsResumed = false;

    public NewsCardPagerView(Context context, SmartInfoWidgetParams widgetParams) {
        super(context);
        TAG = "NewsCardPagerView-" + UiUtils.maskMiddle(widgetParams.getPosId()) + "-"
                + Integer.toHexString(hashCode());
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates the binding layout into this RelativeLayout as the parent.
        mBinding = SmartInfoNewsCardPagerViewLayoutBinding.inflate(inflater, this);
        setBackgroundColor(Color.WHITE);

        NewsCardParams newsCardParams = NewsCardParams.obtain();
        mWidgetParams = widgetParams;
        // mNewsCardParams is the same object given to the presenter, so later changes such as
        // setAutoReadTextEnable are seen there too.
        mNewsCardParams = newsCardParams.setSmartInfoWidgetParams(widgetParams)
                .setAdSdkViewCache(new AdSdkViewCache(5))
                .setTitleMaxLines(InfoStreamManager.getConfig().getTextMaxLines());
        mNewsCardPagerPresenter = new NewsCardPagerPresenter(context, this, mNewsCardParams);

        initViews(context, widgetParams);
    }

    /**
     * Builds the drawn tab bar: the navigator's adapter reads the count and titles from
     * mPagerAdapter on each call, and ViewPagerHelper keeps the indicator in step with mViewPager
     * scrolling.
     */
    private void initMagicIndicator(SmartInfoTabStyle tabStyle) {
        final MagicIndicator magicIndicator = mBinding.magicIndicator;
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(tabStyle.isTabFixed());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mPagerAdapter.getCount();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returns null when the style disables the indicator, so no underline is drawn
                // under the tabs.
                LinePagerIndicator messageIndicator = null;
                if (tabStyle.isIndicatorEnable()) {
                    messageIndicator = new LinePagerIndicator(context);
                    messageIndicator.setMode(1);
                    messageIndicator.setColors(tabStyle.getTabTxtSelectColor());
                    messageIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                }
                return messageIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final ScaleTransitionPagerTitleView topMessageTv = new ScaleTransitionPagerTitleView(context) {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        DebugLogUtil.d(NewsCardPagerView.this.TAG, "onDeselected index[%d], totalCount[%d]", index, totalCount);
                        // Selected-bold is toggled only when the tab text is not already bold for
                        // every tab; in that case the typeface set below stays bold in both
                        // states.
                        if (tabStyle.isTabTxtSelectBold() && !tabStyle.isTabTxtBold()) {
                            CommonUtils2.setTextBold(this, false);
                        }
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        DebugLogUtil.d(NewsCardPagerView.this.TAG, "onSelected index[%d], totalCount[%d]", index, totalCount);
                        if (tabStyle.isTabTxtSelectBold() && !tabStyle.isTabTxtBold()) {
                            CommonUtils2.setTextBold(this, true);
                        }
                    }
                };
                // The helpers are given SP and 16 as fallbacks when the style leaves the text unit
                // or size unset.
                topMessageTv.setTextSize(CommonUtils2.intOrDefault(tabStyle.getTabTxtSizeUnit(), TypedValue.COMPLEX_UNIT_SP)
                        , CommonUtils2.floatOrDefault(tabStyle.getTabTxtSize(), 16));
                topMessageTv.setSelectedScale(tabStyle.getTabTxtSelectScale());
                topMessageTv.setNormalColor(tabStyle.getTabTxtColor());
                topMessageTv.setSelectedColor(tabStyle.getTabTxtSelectColor());
                topMessageTv.setText(mPagerAdapter.getPageTitle(index));
                topMessageTv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // pager切换到指定页面
                        mViewPager.setCurrentItem(index);
                        notifyTabClickStatistics(index);
                    }
                });
                int padding = UIUtil.dip2px(context, 4);
                // Fixed tabs share the width equally and get no horizontal padding; scrollable
                // tabs get 10dp on each side, with 4dp vertical padding and a 40dp minimum height
                // in both cases.
                int horizontalPadding = tabStyle.isTabFixed() ? 0 : UIUtil.dip2px(context, 10);
                topMessageTv.setPadding(horizontalPadding, padding, horizontalPadding, padding);
                topMessageTv.setMinimumHeight(UIUtil.dip2px(context, 40));
                if(tabStyle.isTabTxtBold()){
                    topMessageTv.setTypeface(Typeface.DEFAULT_BOLD);
                }
                return topMessageTv;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Must run after setNavigator and after mViewPager exists, since it links the two.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    private void initViewPagerListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Timestamps from SystemClock.elapsedRealtime for the current gesture; zero means that
            // phase has not been seen since the last idle state.
            private long mDragBegin = 0;
            private long mDragFinish = 0;
            // mLastItem starts at the pager's current item but mCurItem starts at 0, so the first
            // onPageSelected compares against 0.
            private int mLastItem = mViewPager.getCurrentItem();
            private int mCurItem = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                DebugLogUtil.d(TAG, "onPageSelected:" + position);
                mLastItem = mCurItem;
                mCurItem = position;
                // Reselecting the same page keeps videos playing; any real switch stops every
                // video player.
                if (position == mLastItem) return;
                SmartAbsVideoView.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE: {
                        // A drag is reported only when both the dragging and settling phases were
                        // seen; a tab click scrolls the pager with settling only, so it leaves
                        // mDragBegin at 0 and is counted as a tab click instead.
                        if (mDragBegin > 0 && mDragFinish > 0) {
                            if (mLastItem != mCurItem) {
                                // Compares the two most recent selections, which are never equal
                                // here: moving from page 2 to page 1 sets mLastItem 2 and mCurItem
                                // 1, giving direction 1 and position 1; moving to a higher index
                                // gives 2.
                                int direction = mCurItem <= mLastItem ? 1 : 2;
                                notifyUserDragStatistics(mDragBegin, direction, mCurItem);
                            }
                        }
                        // Reset on idle so the next gesture starts with no leftover timestamps.
                        mDragBegin = 0;
                        mDragFinish = 0;
                        break;
                    }
                    case ViewPager.SCROLL_STATE_DRAGGING: {
                        mDragBegin = SystemClock.elapsedRealtime();
                        break;
                    }
                    case ViewPager.SCROLL_STATE_SETTLING: {
                        mDragFinish = SystemClock.elapsedRealtime();
                        break;
                    }
                    // Any other state clears the timestamps so no stale drag is reported.
                    default: {
                        mDragBegin = 0;
                        mDragFinish = 0;
                        break;
                    }
                }
            }
        });
    }

    /**
     * Creates the pager and divider in code and places them by tab gravity, then either hides the
     * drawn tab bar for a custom layout or builds it with optional background and settings button.
     */
    private void initViews(Context context, SmartInfoWidgetParams widgetParams) {
        final SmartInfoTabStyle tabStyle = widgetParams.getTabStyle();
        mViewPager = new SimpleViewPager(context);
        mViewPager.setAdapter(mPagerAdapter = new NewsCardPagerAdapter());

        mDividerView = new View(context);
        mDividerView.setBackgroundColor(0xFFDDDDDD);

        // For bottom tabs the pager goes first and the divider below it, both inserted at fixed
        // indexes; otherwise the divider goes above the pager and both are appended after the
        // container's existing children.
        if(tabStyle.getTabGravity() == Gravity.BOTTOM){
            // Width match-parent with zero height and weight 1, so the pager takes all height left
            // after the 1px divider and the tab bar.
            mBinding.viewPagerContainer.addView(mViewPager, 0, new LinearLayout.LayoutParams(-1,0, 1.0f));
            mBinding.viewPagerContainer.addView(mDividerView, 1, new LinearLayout
                    .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }else{
            mBinding.viewPagerContainer.addView(mDividerView, new LinearLayout
                    .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            mBinding.viewPagerContainer.addView(mViewPager, new LinearLayout.LayoutParams(-1,0, 1.0f));
        }
        // Needs mViewPager to exist, since the listener reads its current item when created.
        initViewPagerListener();

        if (tabStyle.isCustomTabLayout()) {
            //不显示
            mBinding.tabLayout.setVisibility(GONE);
        } else {
            mBinding.tabLayout.setVisibility(VISIBLE);

            initMagicIndicator(tabStyle);

            // 设置tab栏背景色
            if (tabStyle.getTabBgDrawable() != null) {
                DensityUtils.setBackground(mBinding.tabLayout, tabStyle.getTabBgDrawable());
            }

            // The settings button is only looked up and wired when the style supports it; its
            // click forwards to the host callback if one is set, and does nothing otherwise.
            if(tabStyle.isSupportBtnSetting()){
                View btnSetting = findViewById(R.id.btnSetting);
                btnSetting.setVisibility(View.VISIBLE);
                final Drawable settingIcon = getResources().getDrawable(R.drawable.smart_info_ic_setting);
                // Tints the icon white before it is used as the button background.
                settingIcon.setTint(Color.WHITE);
                btnSetting.setBackground(settingIcon);
                btnSetting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SmartInfoEventCallback callback = mWidgetParams.getSmartInfoEventCallback();
                        if(callback != null){
                            callback.onClickSetting();
                        }
                    }
                });
            }
        }
    }

    /**
     * The three notify helpers only forward to the presenter, which owns the statistics.
     */
    private void notifyTabClickStatistics(int pos) {
        mNewsCardPagerPresenter.onTabClickStatistics(pos);
    }

    private void notifyUserDefaultEnterStatistics(int pos) {
        mNewsCardPagerPresenter.onUserDefaultEnterStatistics(pos);
    }

    private void notifyUserDragStatistics(long beginTime, int direction, int pos) {
        mNewsCardPagerPresenter.onUserDragStatistics(beginTime, direction, pos);
    }

    /**
     * Registers with InfoStreamManager; destroy removes it again, so create and destroy should be
     * called as a pair.
     */
    @Override
    public void create() {
        InfoStreamManager.getInstance().addPagerView(this);
        mNewsCardPagerPresenter.create();
        StatsAgent.onEvent(CommonLibConfig.getContext(), "info_widget_lifecycle", DataMap.create()
                .putString("lifecycle", "create")
                .putString("startSource", mWidgetParams.getStartSource()));
    }

    @Override
    public void destroy() {
        DebugLogUtil.d(TAG,"==destroy==");
        InfoStreamManager.getInstance().removePagerView(this);
        mNewsCardPagerPresenter.destroy();
        StatsAgent.onEvent(CommonLibConfig.getContext(), "info_widget_lifecycle", DataMap.create()
                .putString("lifecycle", "destroy")
                .putString("startSource", mWidgetParams.getStartSource()));
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The deprecated show and hide map straight onto resume and pause and share their guards.
     */
    @Override
    @Deprecated
    public void show() {
        resume();
    }

    @Override
    @Deprecated
    public void hide() {
        pause();
    }

    /**
     * Runs its body only when resumed: it clears the flag first, pauses the presenter and adapter,
     * releases all videos and logs the pause event.
     */
    @Override
    public void pause() {
        DebugLogUtil.d(TAG, "==pause== mIsResumed[%s]", mIsResumed);
        if (mIsResumed) {
            DebugLogUtil.d(TAG, "==pause== parent:[%s], visibility[%d]", getParent(), getVisibility());
            mIsResumed = false;
            mNewsCardPagerPresenter.pause();
            mPagerAdapter.handleOnPause();
            SmartAbsVideoView.releaseAllVideos();
            StatsAgent.onEvent(CommonLibConfig.getContext(), "info_widget_lifecycle", DataMap.create()
                    .putString("lifecycle", "pause")
                    .putString("startSource", mWidgetParams.getStartSource()));
        }
    }

    @Override
    public void resume() {
        DebugLogUtil.d(TAG, "==resume== mIsResumed[%s]", mIsResumed);
        if (!mIsResumed) {
            DebugLogUtil.d(TAG, "==resume== parent:[%s], visibility[%d]", getParent(), getVisibility());
            mIsResumed = true;
            mNewsCardPagerPresenter.resume();
            mPagerAdapter.handleOnResume();
            StatsAgent.onEvent(CommonLibConfig.getContext(), "info_widget_lifecycle", DataMap.create()
                    .putString("lifecycle", "resume")
                    .putString("startSource", mWidgetParams.getStartSource()));
        }
    }

    @Override
    public void stop() {
        DebugLogUtil.d(TAG,"==stop==");
        mNewsCardPagerPresenter.stop();
    }

    @Override
    public void onFillCards(List<AbsNewsCardView> cardViews) {
        // Must be read before setCards, since afterwards the adapter's cards are no longer empty.
        final boolean isFirst = mPagerAdapter.getCards().isEmpty();
        DebugLogUtil.d(TAG, "onFillCards cardViews.size[%d], 是否首次填充数据:%s", CommonUtils2.sizeOf(cardViews), isFirst);

        mPagerAdapter.setCards(cardViews);

        if (!mWidgetParams.getTabStyle().isCustomTabLayout()) {
            // 重新绘制Indicator
            mBinding.magicIndicator.getNavigator().a();
            //只有一个Tab时,隐藏顶部Tab
            final int visibility = cardViews.size() > 1 || mWidgetParams.getTabStyle().isSupportBtnSetting()? View.VISIBLE : GONE;
            mBinding.magicIndicator.setVisibility(visibility);
            mDividerView.setVisibility(visibility);
        } else {
            // In custom mode the host receives the pager, each page's title and
            // mChannelClickAction, so its own tab bar can switch pages with the same statistics as
            // the built-in tabs.
            List<String> titles = CommonUtils2.map(cardViews, input -> input.getMultiChannel().getPageTitle());
            SmartInfoEventCallback callback = mWidgetParams.getSmartInfoEventCallback();
            if (callback != null) {
                callback.onChannelSetChanged(mViewPager, titles, mChannelClickAction);
            }
        }

        if (isFirst) {
            notifyUserDefaultEnterStatistics(0);
        }
    }

    @Override
    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    /**
     * Initialized with the fields before the constructor body runs, so it already exists when
     * onFillCards passes it to the host.
     */
    private FnRunnable<Integer> mChannelClickAction = new FnRunnable<Integer>() {
        @Override
        public void call(Integer pos) {
            mViewPager.setCurrentItem(pos);
            notifyTabClickStatistics(pos);
        }
    };

    @Override
    public boolean onBackPressed(boolean fromActivity) {
        if (SmartAbsVideoView.backPress()) {
            DebugLogUtil.d(TAG, "==onBackPressed== SmartVideoView.backPress");
            return true;
        }
        if (mNewsCardPagerPresenter.onBackPressed(fromActivity)) {
            return true;
        }
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        DebugLogUtil.d(TAG, "onAttachedToWindow");
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        DebugLogUtil.d(TAG, "onWindowVisibilityChanged visibility:%s", UiUtils.toVisibilityString(visibility));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DebugLogUtil.d(TAG, "onDetachedFromWindow");
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void setSupportReadTxt(boolean flag) {
        DebugLogUtil.d(TAG, "setSupportReadTxt %s", flag);
        if (mWidgetParams.isListPageVoiceEnabled() != flag) {
            mWidgetParams.setListPageVoiceEnabled(flag);
            mNewsCardPagerPresenter.setSupportReadTxt(flag);
        }
    }

    @Override
    public void setAutoReadTextEnable(boolean enable) {
        DebugLogUtil.d(TAG,"setAutoReadTextEnable %s", enable);
        // Same change-only rule as setSupportReadTxt, but the flag lives in mNewsCardParams.
        if (mNewsCardParams.isAutoReadTextEnable() != enable) {
            mNewsCardParams.setAutoReadTextEnable(enable);
            mNewsCardPagerPresenter.setAutoReadTextEnable(enable);
        }
    }

    @Override
    public void onPersonalRecommendStateChanged(boolean stateChanged) {
        DebugLogUtil.d(TAG, "onPersonalRecommendChanged %s", stateChanged);
        List<AbsNewsCardView> cardViews = mPagerAdapter.getCards();
        // With no cards loaded the marking loop is skipped, but the tab refresh below still runs.
        if (!CommonUtils2.isEmpty(cardViews)) {
            for (int i = 0; i < cardViews.size(); i++) {
                cardViews.get(i).getMultiChannel().setRefreshBecausePersonalRecommendSwitchChanged(true);
            }
        }
        if (!mWidgetParams.getTabStyle().isCustomTabLayout()) {
            mBinding.magicIndicator.getNavigator().a();
        } else {
            List<String> titles = CommonUtils2.map(cardViews, input -> input.getMultiChannel().getPageTitle());
            SmartInfoEventCallback callback = mWidgetParams.getSmartInfoEventCallback();
            if (callback != null) {
                callback.onChannelSetChanged(mViewPager, titles, mChannelClickAction);
            }
        }
    }

    @Override
    public NewsCardPagerErrorView getErrorPage() {
        return mBinding.errorPage;
    }

    @Override
    public boolean isResumed() {
        return mIsResumed;
    }

}

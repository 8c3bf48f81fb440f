/*
 * Shows one channel's news feed as a pull-to-refresh list and passes its scroll, refresh and
 * lifecycle events to an InfoStreamPresenterImpl, which calls back through NewsCardViewCallback to
 * set the adapter, show the loading or error page and end a refresh. The constructor inflates the
 * layout, builds the presenter, wires the list in setupView and only then tells the presenter the
 * card exists. A scroll that ends near the bottom asks the presenter for more items. Pulls,
 * return-top clicks, back presses and retries start a top refresh whose tag decides whether old
 * data may be cleared, and the return-top button follows the first visible position.
 */
package com.smart.system.infostream.newscard.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.system.commonlib.analysis.DataMap;
import com.smart.system.commonlib.CommonLibConfig;
import com.smart.system.commonlib.widget.RecyclerViewDecoration;
import app.stats.StatsAgent;
import com.smart.system.infostream.InfoStreamManager;
import com.smart.system.infostream.R;
import com.smart.system.infostream.SmartInfoEventCallback;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.SmartInfoWidgetParams;
import com.smart.system.infostream.baiducpu.CpuNativeDataLoader;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.common.util.CommonUtils;
import com.smart.system.infostream.common.util.DeviceUtils;
import com.smart.system.infostream.entity.MultiChannel;
import com.smart.system.infostream.newscard.presenter.InfoStreamPresenterImpl;
import com.smart.system.infostream.newscard.presenter.NewsCardViewCallback;
import com.smart.system.infostream.stats.InfoStreamStatisticsPolicy;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.ui.newscard.RecyclerViewAdapter;
import com.smart.system.infostream.ui.newscard.StrictVisibleToUserRecyclerView;
import com.smart.system.infostream.widget.NewsCardPagerErrorView;

public class NewsCardView extends AbsNewsCardView implements NewsCardViewCallback{
    /**
     * The constructor appends the channel name, so each card's log lines carry its channel.
     */
    private String TAG = "NewsCardView";
    volatile PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    private final InfoStreamPresenterImpl mInfoStreamPresenter;
    private RecyclerViewAdapter mAdapter;
    private ReturnTopView mReturnTopView;
    private boolean mIsFirstScrollChanged = false;
    private boolean mIsHotWordCardView = false;
    /**
     * Read only for the enter_refresh tag in pullFromTop; every other refresh passes false and
     * keeps existing data.
     */
    private boolean mAllowClearDataWhenRefresh = true;
    /**
     * Set true when showRefreshView starts a refresh and back to false in setRefreshComplete.
     */
    private boolean mIsPullRefreshing = false;

    private NewsCardPagerErrorView mErrorView;

    private boolean darkMode;

    public NewsCardView(Context context, @NonNull MultiChannel channel, @NonNull NewsCardParams params) {
        super(context, channel, params);
        TAG= "NewsCardView-"+ channel.getName();
        setBackgroundResource(R.color.smart_info_card_background_color);
        inflate(context, R.layout.smart_info_news_card_view_layout_merge, this);
        // The presenter gets this view as its callback, which is how it reaches setAdapter,
        // showRefreshView, showEmptyView and setRefreshComplete.
        mInfoStreamPresenter = new InfoStreamPresenterImpl(getContext(),channel, params, this);
        setupView();
        // Runs after setupView, so the list, error view and return-top button have already been
        // found when the presenter reacts to card creation.
        mInfoStreamPresenter.onCardCreate();

    }

    private int getNeedRefreshCount(){
        // Number of items left below the screen that triggers loading more; it is read from the
        // global config on each call, so a changed config applies to the next scroll end.
        return InfoStreamManager.getInstance().getConfigResponse().getData().getRemainNumberLoad();
    }

    /**
     * Receives the list's scroll and pull events: scroll begins go to the host's event callback,
     * scroll ends drive load-more and statistics, and pulls start a top refresh.
     */
    class RecyclerViewListenerImpl implements PullToRefreshRecyclerView.RecyclerViewListener{
        @Override
        public void onScrollBegin() {
            SmartInfoWidgetParams smartInfoWidgetParams = mNewsCardParams.getSmartInfoWidgetParams();
            // Both the widget params and their callback are optional here, so the event is dropped
            // when either is missing.
            if(smartInfoWidgetParams != null && smartInfoWidgetParams.getSmartInfoEventCallback()!=null){
                smartInfoWidgetParams.getSmartInfoEventCallback().onScrollBegin();
            }
        }

        @Override
        public void onScrollEnd() {
            if(mPullToRefreshRecyclerView == null){
                return;
            }

            showReturnTopIfNeed();

            //加载更多
            int currentCount = mPullToRefreshRecyclerView.getItemViewCount()+mPullToRefreshRecyclerView.getFirstVisibleItemPosition();
            int totalCount = mAdapter.getItemCount();
            // Items still below the screen. Example: first visible 10, 5 visible and 20 in the
            // adapter give currentCount 15 and 5 left, so a threshold of 6 requests a bottom
            // refresh and a threshold of 5 does not.
            int lasVisibleItemPosition = totalCount - currentCount;
            final int needRefreshCount = getNeedRefreshCount();
            if(mInfoStreamPresenter != null){
                // The presenter hears every scroll end, whether or not more items are requested.
                mInfoStreamPresenter.onCardScrollEnd(currentCount);
                DebugLogUtil.d(TAG, "onScrollEnd current Count:"+currentCount+" total Count:"+totalCount+" needRefreshCount:"+needRefreshCount);
                if(lasVisibleItemPosition < needRefreshCount){
                    mInfoStreamPresenter.onCardBottomRefresh();
                }
            }
            //上报滑动事件
            if (!mIsFirstScrollChanged){
                InfoStreamStatisticsPolicy.infosPageScrollStatistics(getContext(),
                        "2.40.10",getChannel().getPositionId(),
                        getChannel().getId());
                mIsFirstScrollChanged = true;
            }
        }

        @Override
        public void pullFromTop(Object tag) {
            DebugLogUtil.d(TAG, "pullFromTop tag:"+tag);
            if(mInfoStreamPresenter != null){
                // The widget params must be non-null here; only the callback itself is checked.
                SmartInfoEventCallback smartInfoEventCallback = mNewsCardParams.getSmartInfoWidgetParams().getSmartInfoEventCallback();

                if(tag instanceof String){
                    if(tag.equals("enter_refresh")){ //进入刷新
                        //清除数据
                        mInfoStreamPresenter.onCardTopRefresh(mAllowClearDataWhenRefresh, (String) tag);
                        if(smartInfoEventCallback!=null){
                            smartInfoEventCallback.onPullRefresh("enter_refresh");
                        }

                    }else if(tag.equals("click_refresh") || tag.equals("click_btn_refresh")|| tag.equals("back_refresh")){ //点击刷新
                        // The presenter and the host callback both receive the original tag.
                        mInfoStreamPresenter.onCardTopRefresh(false, (String) tag);
                        if(smartInfoEventCallback!=null){
                            smartInfoEventCallback.onPullRefresh((String)tag);
                        }

                    }
                }else{
                    mInfoStreamPresenter.onCardTopRefresh(false, "top_refresh");
                    if(smartInfoEventCallback!=null){
                        smartInfoEventCallback.onPullRefresh("top_refresh");
                    }
                }

            }
        }
    }

    /**
     * Shows the button with its appear animation once the first visible item is past index 0, and
     * plays the disappear animation at the top; both views must exist.
     */
    private void showReturnTopIfNeed(){
        if(mPullToRefreshRecyclerView == null||mReturnTopView==null){
            return;
        }
        //显示不显示返回顶部按钮
        DebugLogUtil.d(TAG, "showReturnTopIfNeed:"+mPullToRefreshRecyclerView.getFirstVisibleItemPosition());
        if(mPullToRefreshRecyclerView.getFirstVisibleItemPosition()>0){
            mReturnTopView.setVisibility(View.VISIBLE);
            mReturnTopView.appearAnima();
        }else{
            mReturnTopView.disappearAnima();
        }
    }

    @Override
    public void destroy(){
        DebugLogUtil.d(TAG, "destroy");

        // Reports the first visible position, or 0 when the list is missing. This differs from
        // onScrollEnd, which reports the index past the last visible item.
        int currentCount = 0;
        if(mPullToRefreshRecyclerView!=null){
            currentCount = mPullToRefreshRecyclerView.getFirstVisibleItemPosition();
        }
        if(mInfoStreamPresenter != null){
            mInfoStreamPresenter.onCardExit(currentCount);
            // Card images are released after the exit report.
            mInfoStreamPresenter.releaseCardImage();
        }
    }

    public void releaseCard() {

    }

    public MultiChannel getChannel() {
        return getMultiChannel();
    }

    @Override
    public boolean isForeground() {
        return isCardResume();
    }

    @Override
    public boolean isResume() {
        return isCardResume();
    }

    @Override
    public boolean onBackPressed(boolean realExit) {
        DebugLogUtil.d(TAG, "onBackPressed realExit："+realExit);
        boolean handler = false;
        if(!realExit){  //当前卡片没有退出，是当前页面返回，则返回到顶部
            mPullToRefreshRecyclerView.scrollToTopAndShowRefreshView("back_refresh");
        }
        return  handler;//暂时不处理
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DebugLogUtil.d(TAG, "onDetachedFromWindow");
    }

    @Override
    protected void onPauseV2() {
        super.onPauseV2();
        if(mInfoStreamPresenter != null) {
            // Each pause reports the card as hidden to the presenter.
            mInfoStreamPresenter.onCardHide();
        }
    }


    @Override
    protected void onResumeV2() {
        super.onResumeV2();
        // Each resume tells the presenter it may show, and the flag reset lets the next scroll end
        // report the scroll statistic again.
        mInfoStreamPresenter.onReadyToShow(true);
        mIsFirstScrollChanged = false;
    }

    @Override
    public void scrollToTopAndShowRefreshView(Object action) {
        mPullToRefreshRecyclerView.scrollToTopAndShowRefreshView(action);
        // Hides the return-top button at once instead of waiting for a scroll end to update it.
        mReturnTopView.disappearAnima();
    }

    @Override
    public void setAdapter(RecyclerViewAdapter adapter) {
        // The adapter is kept even when the list is missing, because onScrollEnd and
        // setSupportReadTxt read it.
        mAdapter = adapter;
        if(mPullToRefreshRecyclerView == null){
            return;
        }
        mPullToRefreshRecyclerView.setAdapter(mAdapter);
    }

    public void setAllowClearDataWhenRefresh(boolean allowClearDataWhenRefresh) {
        mAllowClearDataWhenRefresh = allowClearDataWhenRefresh;
    }

    @Override
    public void setAutoReadTextEnable(boolean enable) {
        super.setAutoReadTextEnable(enable);
        DebugLogUtil.d(TAG, "setAutoReadTextEnable %s", enable);
        mInfoStreamPresenter.setAutoReadTextEnable(enable);
    }

    public void setContainerType(int containerType) {
        // The field's declared type makes this check pass for any non-null presenter, so it acts
        // as a null check.
        if(mInfoStreamPresenter instanceof InfoStreamPresenterImpl){
            ((InfoStreamPresenterImpl)mInfoStreamPresenter).setContainerType(containerType);
        }
    }

    public void setCpuNativeDataLoader(CpuNativeDataLoader cpuNativeDataLoader) {
        if(mInfoStreamPresenter != null) {
            mInfoStreamPresenter.setCpuNativeDataLoader(cpuNativeDataLoader);
        }
    }

    @Override
    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;

        mPullToRefreshRecyclerView.setDarkMode(darkMode);
        if(mInfoStreamPresenter != null) {
            mInfoStreamPresenter.setDarkMode(darkMode);
        }
    }

    /**
     * Rounds the list's corners with radius 30 when enabled. The matching check in setupView sees
     * false when run from the constructor, since this setter is the only place that sets the flag.
     */
    public void setHotWordCardView(boolean isHotWordCardView) {
        mIsHotWordCardView = isHotWordCardView;
        if (mIsHotWordCardView)
            CommonUtils.setClipViewCornerRadius(mPullToRefreshRecyclerView, 30);
    }

    public void setIgnoreJumpOtherPage(boolean ignoreJumpOtherPage) {
        this.mInfoStreamPresenter.setIgnoreJumpOtherPage(ignoreJumpOtherPage);
    }

    public void setNoTitle(boolean noTitle) {

    }

    /**
     * Ends a refresh started by showRefreshView: it clears mIsPullRefreshing and hands the hint
     * text to the list before completing the refresh.
     */
    @Override
    public void setRefreshComplete(String hintText) {
        if(mPullToRefreshRecyclerView == null){  //为什么会空？
            return ;
        }
        // 关闭下拉刷新
        DebugLogUtil.d(TAG, "下拉刷新结束");
        mIsPullRefreshing = false;
        mPullToRefreshRecyclerView.setHintText(hintText);
        mPullToRefreshRecyclerView.setRefreshComplete();
    }

    public void setSideMargin(int sideMargin) {

    }

    @Override
    public void setSupportReadTxt(boolean supportReadTxt) {
        super.setSupportReadTxt(supportReadTxt);
        DebugLogUtil.d(TAG, "setSupportReadTxt %s", supportReadTxt);
        if(mAdapter != null){
            mAdapter.setSupportReadTxt(supportReadTxt);
        }
    }

    protected void setupView(){
        mReturnTopView = (ReturnTopView) findViewById(R.id.card_return_top_view);
        mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) findViewById(R.id.pull_refresh_recycler_view);

        // Header style 2 picks the horizontal animation header, 3 the vertical self-measuring one,
        // and any other value the progress-bar header.
        final int headerStyle = SmartInfoStream.getInfoGlobalSettings().getRefreshHeaderStyle();
        if(headerStyle == 2){
            PullToRefreshAnimHeader header = new PullToRefreshAnimHeader(getContext());
            mPullToRefreshRecyclerView.setPullToRefreshHeader(header);
        }else if(headerStyle == 3){
            PullToRefreshAnimHeader2 header = new PullToRefreshAnimHeader2(getContext());
            mPullToRefreshRecyclerView.setPullToRefreshHeader(header);
        }else{
            PullToRefreshDefaultHeader header = new PullToRefreshDefaultHeader(getContext());
            mPullToRefreshRecyclerView.setPullToRefreshHeader(header);
        }

        final SmartInfoWidgetParams smartInfoWidgetParams = mNewsCardParams.getSmartInfoWidgetParams();
        // Divider style 1 gives the item decoration a 5 dp padding; other styles use the
        // decoration's default.
        if(smartInfoWidgetParams.getDividerStyle() == 1){
            int padding = DeviceUtils.dp2px(getContext(), 5);
            mPullToRefreshRecyclerView.addItemDecoration(new RecyclerViewDecoration(getContext(), padding));
        }else{
            mPullToRefreshRecyclerView.addItemDecoration(new RecyclerViewDecoration(getContext()));
        }

        // RecyclerViewListenerImpl turns the list's scrolls and pulls into presenter calls.
        mPullToRefreshRecyclerView.setRecyclerViewListener(new RecyclerViewListenerImpl());
        mPullToRefreshRecyclerView.setPullToRefreshEnable(true);

        StrictVisibleToUserRecyclerView recyclerView = mPullToRefreshRecyclerView.getSmartInfoRecyclerView();
        recyclerView.setCancelScrollStateSettlingWhenTouchDown(smartInfoWidgetParams.isCancelScrollStateSettlingWhenTouchDown());
        getLifecycleViewManager().addLifecycleView(mPullToRefreshRecyclerView.getSmartInfoRecyclerView());

        mErrorView = (NewsCardPagerErrorView) findViewById(R.id.errorView);

        mReturnTopView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button uses tag click_btn_refresh, which pullFromTop treats as a refresh
                // that keeps data.
                mPullToRefreshRecyclerView.scrollToTopAndShowRefreshView("click_btn_refresh");
                mReturnTopView.disappearAnima();
            }
        });
        if (mIsHotWordCardView)
            CommonUtils.setClipViewCornerRadius(mPullToRefreshRecyclerView, 30);

        mPullToRefreshRecyclerView.getSmartInfoRecyclerView().setOnChildViewCountChangedListener(new StrictVisibleToUserRecyclerView.OnChildViewCountChangedListener() {
            @Override
            public void onChildViewCountChanged(String callScene, int count) {
                DebugLogUtil.d(TAG, "onChildViewCountChanged callScene[%s], count:%d", callScene, count);
                // Counts above 50 are reported as 51, so 73 becomes 51 while 50 stays 50.
                StatsAgent.onEvent(CommonLibConfig.getContext(), "rv_child_view_changed", DataMap.create()
                        .putString("channelName", mMultiChannel.getName())
                        .putString("callScene", callScene)
                        .putInt("position", count>50?51:count));
            }
        });
    }

    @Override
    public void showEmptyView(boolean show) {
        DebugLogUtil.d(TAG, "showEmptyView show[%s]", show);
        if(show){
            // The error page gets the retry listener below, which starts a fresh refresh.
            mErrorView.showLoadErrorPage(mOnErrorClickListener);
        }else{
            mErrorView.setGone();
        }
    }

    /**
     * Retry hides the error page and calls showRefreshView with a null tag; pullFromTop handles a
     * non-String tag as top_refresh.
     */
    private View.OnClickListener mOnErrorClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            DebugLogUtil.d(TAG, "点击重试");
            mErrorView.setGone();
            showRefreshView(null);
        }
    };

    @Override
    public void showRefreshView(Object tag) {
        DebugLogUtil.d(TAG, "showRefreshView %s, mPullToRefreshRecyclerView:%s",tag, mPullToRefreshRecyclerView);
        if(mPullToRefreshRecyclerView == null){
            return;
        }

        final int dataCount = mInfoStreamPresenter.getDataCount();
        DebugLogUtil.d(TAG, "showRefreshView tag:%s, dataCount[%d]",tag, dataCount);
        // The loading page appears only when the presenter holds no items; a refresh over existing
        // items shows just the list's header.
        if(dataCount == 0){
            mErrorView.showLoadingPage();
        }

        mIsPullRefreshing = true;
        mPullToRefreshRecyclerView.showRefreshView(tag);
    }

    @Override
    @Deprecated
    public void stop() {
        DebugLogUtil.d(TAG, "stop");
        if(mInfoStreamPresenter != null) {
            mInfoStreamPresenter.onCardStop();
        }
    }

    @Override
    public void scrollToPosition(int position) {
        if(mPullToRefreshRecyclerView == null){
            return;
        }

        mPullToRefreshRecyclerView.scrollToPosition(position);

        // The position is read after a 50 ms delay because RecyclerView applies scrollToPosition
        // on its next layout, so an immediate read would still give the old first visible item.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                showReturnTopIfNeed();
            }
        }, 50);
    }

}

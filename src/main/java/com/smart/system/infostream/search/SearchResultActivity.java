/*
 * Shows paged search results for a keyword taken from the launching intent, and lets the user
 * search again from the search box. onCreate builds the list, then loadSearchResult fetches the
 * first page and replaces the adapter data. The endless scroll listener calls
 * loadMoreSearchResult, which appends later pages only while the last response reported more. Both
 * loaders share mSearchResultPaging, mIsRelatedNewsHasMore and the last search id kept in
 * SearchModel, and change all three only after a successful response. Item exposure and click
 * callbacks record stats, and a clicked result URL opens in the in-app browser.
 */
package com.smart.system.infostream.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.system.commonlib.CommonLibConfig;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.DensityUtils;
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.system.commonlib.network.JsonResult;
import com.smart.system.commonlib.network.ResultCallback;
import com.smart.system.commonlib.network.RequestTag;
import com.smart.system.commonlib.network.ServiceUtils;
import com.smart.system.infostream.common.network.utils.NetWorkUtils;
import com.smart.system.commonlib.widget.EndlessRecyclerOnScrollListener;
import com.smart.system.commonlib.widget.OnRvItemEventListenerAdapter;
import com.smart.system.infostream.FontScaleSetting;
import com.smart.system.infostream.R;
import com.smart.system.commonlib.base.BaseActivity;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.common.util.DeviceUtils;
import com.smart.system.infostream.databinding.SmartInfoActivitySearchResultBinding;
import com.smart.system.infostream.entity.BeforeAndAfterAdAble;
import com.smart.system.infostream.entity.NewsCardItem;
import com.smart.system.infostream.network.Constants;
import com.smart.system.infostream.network.Service;
import com.smart.system.infostream.newscard.NewsPlaceUtils;
import com.smart.system.commonlib.widget.RecyclerViewDecoration;
import com.smart.system.infostream.search.data.SearchModel;
import com.smart.system.infostream.search.data.SearchResultBean;
import com.smart.system.infostream.search.data.SearchResultBodyBean;
import com.smart.system.infostream.search.data.SearchResultItemBean;
import com.smart.system.infostream.stats.SmartInfoStatsUtils;
import com.smart.system.infostream.ui.UiUtils;

import app.stats.AppError;
import app.stats.ErrorCodes;

import java.util.List;
import java.util.Map;

public class SearchResultActivity extends BaseActivity implements View.OnClickListener {
    private SmartInfoActivitySearchResultBinding mBinding;
    private String mStartScene;// 搜索入场景
    private String mCurKeyWord;
    private SearchResultAdapter mSearchResultAdapter;

    /**
     * Set from the isMore() of the last successful response; while it is false, reaching the end
     * of the list requests nothing.
     */
    private boolean mIsRelatedNewsHasMore = false;
    /**
     * Page to request next. It is incremented only after a successful load, so a failed request
     * retries the same page, and it is reset to 0 before a new keyword is searched.
     */
    private int mSearchResultPaging = 0;// 分页。搜索结果的新闻分页索引，从0开始

    /**
     * Passes the keyword and scene as the "title" and "scene" extras that onCreate reads back,
     * launches for a result with requestCode, and then records the search-enter stat for the
     * scene.
     */
    public static void start(Context context, String keyword, String scene, int requestCode) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("title", keyword);
        intent.putExtra("scene", scene);
        CommonUtils2.startActivityForResult(context, intent, requestCode);


        SmartInfoStatsUtils.search_enter(context, scene);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DensityUtils.setStatusBarColor(this, Color.WHITE, Color.WHITE, true);

        mBinding = SmartInfoActivitySearchResultBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // The extras set by start(); the keyword is also put into the search box so the user can
        // edit it.
        mCurKeyWord = getIntent().getStringExtra("title");
        mStartScene = getIntent().getStringExtra("scene");
        mBinding.searchBox.setEditText(mCurKeyWord);

        // The adapter must exist before loadSearchResult runs, because its success path calls
        // setData on it.
        initSearchResultViews();
        loadSearchResult(mCurKeyWord);

        // Submitting the same keyword only hides the keyboard. A different one resets paging and
        // the more flag first, so the request asks for page 0 and a load-more for the old results
        // cannot start while it is pending; the word is then added to the search history.
        mBinding.searchBox.setOnEventListener(keyWord -> {
            UiUtils.hideSoftInputFromWindow(getActivity());
            if (!keyWord.equals(mCurKeyWord)) {
                mCurKeyWord = keyWord;
                mSearchResultPaging = 0;
                mIsRelatedNewsHasMore = false;
                loadSearchResult(keyWord);
                SearchModel.getInstance().addHistoryWord("在搜索结果页，点击搜索", keyWord);
            } else {
                DebugLogUtil.d(TAG, "搜索同一个词:%s", keyWord);
            }
        });
    }

    private void initSearchResultViews() {
        // Two decorations are stacked on the list: this divider and the RecyclerViewDecoration
        // built with 5dp further down.
        SimpleItemDecoration decoration = new SimpleItemDecoration(
                getApplicationContext(), 1, 1, new int[]{DensityUtils.dp2px(this, 33), 0});
        // 设置divider的颜色
        decoration.setDrawable(new ColorDrawable(Color.parseColor("#d9d9d9")));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        mSearchResultAdapter = new SearchResultAdapter(this);
        mBinding.rvSearchResult.addItemDecoration(decoration);
        mBinding.rvSearchResult.setLayoutManager(layoutManager);
        mBinding.rvSearchResult.setAdapter(mSearchResultAdapter);
        mBinding.rvSearchResult.addItemDecoration(new RecyclerViewDecoration(getActivity(), DeviceUtils.dp2px(getActivity(), 5)));
        mBinding.rvSearchResult.addOnScrollListener(new EndlessRecyclerOnScrollListener(mBinding.rvSearchResult){
            @Override
            protected void onLoadMore() {
                DebugLogUtil.d(TAG, "onLoadMore mAdapterData:%s", mIsRelatedNewsHasMore);
                // Called by the endless listener when the list nears its end; when no more pages
                // were reported the call is ignored instead of requesting past the last page.
                if (mIsRelatedNewsHasMore) {
                    loadMoreSearchResult(mCurKeyWord);
                }
            }

            @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mSearchResultAdapter.setOnRvItemEventListener(new OnRvItemEventListenerAdapter(){
            @Override
            public void onCustomEvent(String event, View view, Object data, int position,
                                      int dataPosition, Map<String, Object> extraMap) {
                super.onCustomEvent(event, view, data, position, dataPosition, extraMap);
                // Exposure can fire many times for one item as it scrolls in and out. The strict
                // count is raised on each call, and the stat is sent only on the call that brings
                // it to 1.
                if ("exposure".equals(event)) {
                    if (data instanceof NewsCardItem) {
                        NewsCardItem newsCardItem = (NewsCardItem) data;
                        newsCardItem.addStrictExpCount();
                        if (newsCardItem.getStrictExpCount() == 1) {
                            SmartInfoStatsUtils.search_result_exp(getActivity(), mStartScene, newsCardItem);
                        }
                    }
                }
            }

            @Override
            public void onItemClick(View view, Object data, int pos, int dataPos, Map<String, Object> extraMap) {
                super.onItemClick(view, data, pos, dataPos, extraMap);

                UiUtils.hideSoftInputFromWindow(getActivity());

                // The click count and click stat apply to any NewsCardItem, but only a
                // SearchResultItemBean carries a URL to open, so other card types are only
                // counted.
                if (data instanceof NewsCardItem) {
                    NewsCardItem newsCardItem = (NewsCardItem) data;
                    newsCardItem.addClickCount();
                    SmartInfoStatsUtils.search_result_click(getActivity(), mStartScene, newsCardItem);

                    if (data instanceof SearchResultItemBean) {
                        SearchResultItemBean searchResultItemBean = (SearchResultItemBean) data;

                        // The browser's text zoom follows the app's font scale setting for detail
                        // pages.
                        BrowserActivityParams params = BrowserActivityParams.newInstance()
                                .setUrl(searchResultItemBean.getUrl()).setTextZoom(FontScaleSetting.getInstance().getWebDetailHtmlTextZoom());
                        BrowserActivity.start(SearchResultActivity.this.getActivity(), params);
                    }
                }
            }
        });
    }

    /**
     * Hands the page's items to NewsPlaceUtils with a callback that turns each item's before and
     * after ad keys into search-result ad ids through SearchModel; items that are not
     * BeforeAndAfterAdAble return null for both. Both loaders call it on the list before the
     * adapter receives that list.
     */
    private void addAdPlaceItems2(List dataList) {
        NewsPlaceUtils.addAdPlaceItems2(dataList, 1, new NewsPlaceUtils.AddAdPlaceCallBack() {
            @Nullable
            @Override
            public String getAdKeyBefore(Object dataBean) {
                if (dataBean instanceof BeforeAndAfterAdAble) {
                    BeforeAndAfterAdAble adAble = (BeforeAndAfterAdAble) dataBean;
                    return SearchModel.getInstance().getSearchResultAdId(adAble.getAdKeyBefore());
                }
                return null;
            }

            @Nullable
            @Override
            public String getAdKeyAfter(Object dataBean) {
                if (dataBean instanceof BeforeAndAfterAdAble) {
                    BeforeAndAfterAdAble adAble = (BeforeAndAfterAdAble) dataBean;

                    return SearchModel.getInstance().getSearchResultAdId(adAble.getAdKeyAfter());
                }
                return null;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; it closes the activity.
        if (v == mBinding.btnBack) {
            finish();
        }
    }

    /**
     * Loads the page at mSearchResultPaging, 10 items, for keyword, and sends the last search id
     * from SearchModel. The loading page and progress bar are shown first. Every failure path
     * cancels the bar and shows a retry page whose click calls this method again with the same
     * keyword.
     */
    private void loadSearchResult(String keyword) {
        mBinding.layerError.showLoadingPage();
        mBinding.progressBar.start(2000L,80);
        SearchResultBodyBean bodyBean = new SearchResultBodyBean(mSearchResultPaging, 10, keyword,
                SearchModel.getInstance().getLastSearchId());
        ServiceUtils.callAsync(Service.INSTANCE.getSearchResult(bodyBean, Constants.getBaseQueryV2025(),
                RequestTag.create().setHttps(true)),
                new ResultCallback<JsonResult<SearchResultBean>>() {
                    @Override
                    public void onError(AppError error) {
                        mBinding.progressBar.cancel(true);
                        // The message depends on connectivity when the failure arrives: with a
                        // network it asks for a retry, without one it asks the user to connect
                        // first.
                        String errorTips = NetWorkUtils.isNetworkAvailable(CommonLibConfig.getContext())?"加载失败，请点击重试":"网络未连接，请联网重试";
                        mBinding.layerError.showLoadErrorPage(errorTips, R.drawable.smart_info_search_img_load_fail, v -> loadSearchResult(keyword));
                    }
                    @Override
                    public void onSuccess(JsonResult<SearchResultBean> dataJsonResult) {
                        SearchResultBean data = dataJsonResult.getData();
                        // A response that is not successful, or successful but without data,
                        // becomes an AppError and goes to onError, so both share its error page.
                        if (!dataJsonResult.isSuccessful()) {
                            onError(ErrorCodes.createHttpResponseError(dataJsonResult.getCode()));
                            return;
                        }

                        if (data == null) {
                            onError(ErrorCodes.JSON_ILLEGAL_ARGUMENT);
                            return;
                        }

                        List<SearchResultItemBean> resultItemBeanList = data.getResults();
                        // An empty page is shown as a load failure with a retry, and no paging
                        // state changes, so the retry asks for the same page.
                        if (CommonUtils2.isEmpty(resultItemBeanList)) {
                            mBinding.progressBar.cancel(true);
                            mBinding.layerError.showLoadErrorPage("加载失败，请点击重试", R.drawable.smart_info_search_img_load_fail, v -> loadSearchResult(keyword));
                            return;
                        }
                        if (!CommonUtils2.isEmpty(resultItemBeanList)) {
                            for (int i = 0; i < resultItemBeanList.size(); i++) {
                                resultItemBeanList.get(i).setKeyWord(keyword);
                            }
                        }
                        mBinding.rvSearchResult.setVisibility(View.VISIBLE);
                        mBinding.progressBar.end(500L, true);
                        mBinding.layerError.hideSelf();
                        addAdPlaceItems2(resultItemBeanList);
                        // setData replaces any earlier results, so after a new keyword the old
                        // list is gone.
                        mSearchResultAdapter.setData(resultItemBeanList);
                        mIsRelatedNewsHasMore = data.isMore();
                        // The search id returned here is sent with the next request, both for
                        // later pages and for the next new search.
                        SearchModel.getInstance().setLastSearchId(data.getSearchId());
                        mSearchResultPaging++;
                        // When the first page is also the last, the footer shows the end message
                        // at once.
                        if (!data.isMore() && !CommonUtils2.isEmpty(resultItemBeanList)) {
                            mSearchResultAdapter.getLoadMoreUIHandler().showNoMore(getResources().getString(R.string.smart_info_load_end),false);
                        }
                    }
                });
    }

    /**
     * Fetches the next page for keyword and appends it. Unlike the first load, an error only shows
     * a message in the load-more footer; paging and the more flag stay as they were, so the next
     * onLoadMore asks for the same page again.
     */
    private void loadMoreSearchResult(String keyword) {
        mSearchResultAdapter.getLoadMoreUIHandler().showLoading("正在获取更多内容...");
        SearchResultBodyBean bodyBean = new SearchResultBodyBean(mSearchResultPaging, 10, keyword,
                SearchModel.getInstance().getLastSearchId());
        ServiceUtils.callAsync(Service.INSTANCE.getSearchResult(bodyBean, Constants.getBaseQueryV2025(),
                RequestTag.create().setHttps(true)),
                new ResultCallback<JsonResult<SearchResultBean>>() {
                    @Override
                    public void onError(AppError error) {
                        mSearchResultAdapter.getLoadMoreUIHandler().showMessage("加载失败");
                    }
                    @Override
                    public void onSuccess(JsonResult<SearchResultBean> dataJsonResult) {
                        SearchResultBean data = dataJsonResult.getData();
                        if (!dataJsonResult.isSuccessful()) {
                            onError(ErrorCodes.createHttpResponseError(dataJsonResult.getCode()));
                            return;
                        }

                        if (data == null) {
                            onError(ErrorCodes.JSON_ILLEGAL_ARGUMENT);
                            return;
                        }

                        List<SearchResultItemBean> resultItemBeanList = data.getResults();
                        // Unlike loadSearchResult, an empty page is not treated as an error: it is
                        // appended, and the more flag is still taken from the response.
                        if (!CommonUtils2.isEmpty(resultItemBeanList)) {
                            for (int i = 0; i < resultItemBeanList.size(); i++) {
                                resultItemBeanList.get(i).setKeyWord(keyword);
                            }
                        }
                        addAdPlaceItems2(resultItemBeanList);
                        mSearchResultAdapter.addData(resultItemBeanList);
                        mIsRelatedNewsHasMore = data.isMore();
                        SearchModel.getInstance().setLastSearchId(data.getSearchId());
                        mSearchResultPaging++;
                        // The footer shows the end message when the server reports no more pages,
                        // and a completion message otherwise.
                        if (!data.isMore()) {
                            mSearchResultAdapter.getLoadMoreUIHandler().showNoMore(getResources().getString(R.string.smart_info_load_end),false);
                        } else {
                            mSearchResultAdapter.getLoadMoreUIHandler().showMessage("加载完成");
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards pause and resume to the result list so it follows the activity's lifecycle.
        mBinding.rvSearchResult.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.rvSearchResult.onResume();
    }
}

/*
 * Search home screen: a search box, plus a list whose header shows the search history and whose
 * rows are optional hot-list entries. Every search path opens SearchResultActivity with a source
 * label: typed input, a hot-list row, a history chip, or an immediate search requested by the
 * launching intent. History words live in the SearchModel singleton. This screen registers a
 * listener there and rebuilds the history chips whenever the words change. The listener is removed
 * again in onDestroy. The hot list is loaded asynchronously, and the error layer, when tapped,
 * retries the load through onClick.
 */
package com.smart.system.infostream.search;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.ResultCallback;
import com.smart.system.commonlib.DensityUtils;
import com.smart.system.commonlib.widget.OnRvItemEventListenerAdapter;
import com.smart.system.infostream.R;
import com.smart.system.commonlib.base.BaseActivity;
import com.smart.system.infostream.common.data.DataCache;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.databinding.SmartInfoActivitySearchHomeBinding;
import com.smart.system.infostream.databinding.SmartInfoSearchHistoryBinding;
import com.smart.system.infostream.search.data.HotInfo;
import com.smart.system.infostream.search.data.SearchModel;
import com.smart.system.infostream.search.view.FlowLayout;
import com.smart.system.infostream.ui.OnCustomClickListener;
import com.smart.system.infostream.ui.UiUtils;
import com.smart.system.uikit.dialog.CustomDialog;

import java.util.List;
import java.util.Map;

public class SearchHomeActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "ActivitySearch";
    /**
     * Boolean intent extra. When true and a hot info is also supplied, onCreate opens the results
     * for that hot info's title at once.
     */
    public static final String EXTRA_KEY_EXEC_SEARCH = "exec_search";
    /**
     * Parcelable HotInfo intent extra. Its title pre-fills the search box and decides whether
     * typed input counts as "input_word_hot".
     */
    public static final String EXTRA_KEY_HOT_INFO = "hot_info";
    /**
     * Request code passed on every SearchResultActivity launch from this screen.
     */
    static final int REQUEST_CODE = 1;
    
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private SmartInfoActivitySearchHomeBinding mBinding;

    private SmartInfoSearchHistoryBinding mHistoryViewBinding;
    private SearchHomeAdapter mAdapter;
    /**
     * Kept in a field so that onDestroy can unregister the exact instance that was added to the
     * SearchModel singleton.
     */
    private SearchModel.OnHistoryWordsChangedListener mOnHistoryWordsChangedListener;
    /**
     * Null when the launching intent carries no hot info. Every use checks for null first.
     */
    @Nullable
    private HotInfo mHotInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DensityUtils.setStatusBarColor(this, Color.WHITE, Color.WHITE, true);
        mBinding = SmartInfoActivitySearchHomeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mHotInfo = getIntent().getParcelableExtra(EXTRA_KEY_HOT_INFO);
        boolean execSearch = getIntent().getBooleanExtra(EXTRA_KEY_EXEC_SEARCH, false);
        mBinding.rvHot.setBlockInput(true);
        if (mHotInfo != null) {
            mBinding.searchBox.setEditText(mHotInfo.getTitle());
            // With select-all-on-focus, the focus request below selects the whole pre-filled
            // title, so the user's first keystroke replaces it.
            mBinding.searchBox.setSelectAllOnFocus(true);
        }
        mBinding.searchBox.requestEditFocus();
        initRvHotInfos();
        // An immediate search needs both the flag and a hot info. The search is recorded in the
        // history under the "执行搜索" label.
        if (execSearch && mHotInfo != null) {
            SearchResultActivity.start(this, mHotInfo.getTitle(), "home_search_box", REQUEST_CODE);
            SearchModel.getInstance().addHistoryWord("执行搜索", mHotInfo.getTitle());
        }
        // The source label records whether the submitted text is still exactly the pre-filled hot
        // title. For example, with hot title "天气" and submitted "天气" the label is
        // "input_word_hot"; with "天气预报" it is "input_word", as it is whenever there is no hot
        // info.
        mBinding.searchBox.setOnEventListener(content -> {
            UiUtils.hideSoftInputFromWindow(getActivity());
            String searchSource;
            if (mHotInfo != null && content != null && content.equals(mHotInfo.getTitle())) {
                searchSource = "input_word_hot";
            } else {
                searchSource = "input_word";
            }
            SearchResultActivity.start(getActivity(), content, searchSource, REQUEST_CODE);
            SearchModel.getInstance().addHistoryWord("点击搜索", content);
        });
    }

    /**
     * Unregisters from the SearchModel singleton, so the model stops calling back into a destroyed
     * activity and its views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SearchModel.getInstance().removeHistoryWordsListener(mOnHistoryWordsChangedListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The one click handler for the back button, the error layer and the delete-history icon. The
     * error layer gets this activity as its listener in refreshRvHosInfos, so a tap on it retries
     * the hot-list load.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            finish();
        } else if (v.getId() == R.id.layerError) {
            refreshRvHosInfos();
        } else if (v.getId() == R.id.ivDeleteHistory) {
            showDeleteHistoryDialog();
        }
    }

    /**
     * Sets up the list and adds its headers in a fixed order: first the history block, then the
     * hot-list banner when the hot list is enabled. Then it attaches the adapter and the row click
     * handling, and starts the hot-list load only when the list is enabled. When it is disabled,
     * the list shows only the history header.
     */
    private void initRvHotInfos() {
        boolean isHotListEnabled = SearchModel.getInstance().isHotListEnabled();
        DebugLogUtil.d(TAG, "initRvHotInfos isHotListEnabled[%s]", isHotListEnabled);
        // The divider drawn between rows is 1 pixel thick and uses the colour set below. The two
        // pixel values passed in are computed from 24dp + 17sp and from 12dp.
        SimpleItemDecoration rvHotDecoration = new SimpleItemDecoration(getApplicationContext(), LinearLayoutManager.VERTICAL, 1, new int[]{DensityUtils.dp2px(this, 24) + DensityUtils.sp2px(this, 17.0f), DensityUtils.dp2px(this, 12)});
        rvHotDecoration.setDrawable(new ColorDrawable(Color.parseColor("#d9d9d9")));
        mBinding.rvHot.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvHot.addItemDecoration(rvHotDecoration);
        mBinding.rvHot.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvHot.setFlingRatio(0.5f);
        {
            mAdapter = new SearchHomeAdapter(this);
            //添加搜索历史头部
            mHistoryViewBinding = SmartInfoSearchHistoryBinding.inflate(LayoutInflater.from(this), mBinding.rvHot, false);
            List<String> historyWords = SearchModel.getInstance().getHistoryWords();
            DebugLogUtil.d(TAG, "initRvHotInfos 搜索历史：" + historyWords);
            mHistoryViewBinding.ivDeleteHistory.setOnClickListener(this);
            // The history chips are built and updated only through this listener, via
            // handleOnHistoryWordsChanged. The words read just above are used only for logging.
            SearchModel.getInstance().addHistoryWordsChangedListener(true, mOnHistoryWordsChangedListener = new SearchModel.OnHistoryWordsChangedListener() {
                @Override
                public void onHistoryWordsChanged(List<String> words) {
                    DebugLogUtil.d(TAG, "onHistoryWordsChanged 搜索历史：%s", historyWords);
                    handleOnHistoryWordsChanged(words);
                }
            });

            // The header views are tagged DIVIDER_NO, a value that SimpleItemDecoration defines
            // for the divider tag.
            mHistoryViewBinding.getRoot().setTag(R.id.smart_info_tag_rv_divider, SimpleItemDecoration.DIVIDER_NO);
            mAdapter.addHeaderView(mHistoryViewBinding.getRoot());
            if (isHotListEnabled) {
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                layoutParams.bottomMargin = DensityUtils.dp2px(this, 10);
                ImageView imageView = new ImageView(this);
                imageView.setImageResource(R.drawable.smart_info_search_hotlist);
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                imageView.setLayoutParams(layoutParams);
                imageView.setTag(R.id.smart_info_tag_rv_divider, SimpleItemDecoration.DIVIDER_NO);
                mAdapter.addHeaderView(imageView);
            }
        }
        mBinding.rvHot.setAdapter(mAdapter);
        // Only clicks whose value is a HotInfo start a search, with source "hot_list", and add the
        // title to the history under "点击热榜". Any other value only hides the keyboard.
        mAdapter.setOnRvItemEventListener(new OnRvItemEventListenerAdapter() {
            @Override
            public void onItemClick(View view, Object value, int position, int viewType, Map<String, Object> extra) {
                super.onItemClick(view, value, position, viewType, extra);
                UiUtils.hideSoftInputFromWindow(SearchHomeActivity.this.getActivity());
                if (value instanceof HotInfo) {
                    HotInfo hotInfo = (HotInfo) value;
                    SearchResultActivity.start(SearchHomeActivity.this.getActivity(), hotInfo.getTitle(), "hot_list", REQUEST_CODE);
                    SearchModel.getInstance().addHistoryWord("点击热榜", hotInfo.getTitle());
                }
            }
        });
        if (isHotListEnabled) {
            refreshRvHosInfos();
        }
    }

    /**
     * Starts the async hot-list fetch. The loading page is shown only when getHotInfosAsync
     * returns true.
     */
    private void refreshRvHosInfos() {
        boolean asyncResult = SearchModel.getInstance().getHotInfosAsync(new ResultCallback<List<HotInfo>>() {
            @Override
            public void call(@Nullable List<HotInfo> list) {
                // A null or empty result counts as a failure. It shows the error page with this
                // activity as its click target, which makes the page a retry button.
                if (!CommonUtils2.isEmpty(list)) {
                    mAdapter.setData(list);
                    mBinding.layerError.setVisibility(View.GONE);
                    mBinding.layerError.hideSelf();
                } else {
                    mBinding.layerError.showLoadErrorPage("加载失败，点击页面重试", R.drawable.smart_info_search_img_load_fail, SearchHomeActivity.this);
                }
            }
        });
        if (asyncResult) {
            mBinding.layerError.showLoadingPage();
        }
    }

    /**
     * Confirming only clears the words in SearchModel. This method never touches the chip views,
     * which change only when handleOnHistoryWordsChanged runs.
     */
    private void showDeleteHistoryDialog() {
        new CustomDialog.Builder(this)
                .setMessage("是否清空搜索历史？")
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    SearchModel.getInstance().clearHistoryWords();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setCancelable(true)
                .create()
                .show();
    }

    /**
     * 处理历史记录变化
     */
    public void handleOnHistoryWordsChanged(List<String> hisWords) {
        // Turns the current FlowLayout chips into one chip per history word, in order. Existing
        // TextViews are reused, extra ones are removed from the end, and missing ones are created.
        // The history block is hidden when there are no words.
        int childView = mHistoryViewBinding.flowLayout.getChildCount();
        int itemCount = CommonUtils2.getSize(hisWords);
        DebugLogUtil.d(TAG, "handleOnHistoryWordsChanged childView：%d, 历史搜索个数:%d", childView, itemCount);
        mHistoryViewBinding.historyContent.setVisibility(itemCount > 0 ? View.VISIBLE : View.GONE);
        // Trims the surplus chips from the end. Removal starts at index itemCount, because
        // childView - deleteCount equals itemCount. For example, 5 chips and 3 words remove 2
        // views starting at index 3.
        if (childView > itemCount) {
            int deleteCount = childView - itemCount;
            mHistoryViewBinding.flowLayout.removeViews(childView - deleteCount, deleteCount);
        }
        // Chips that exist are rebound to their new word, and any index past the last chip gets a
        // new one. For example, 2 chips and 4 words rebind indexes 0 and 1 and add chips for
        // indexes 2 and 3.
        for (int i = 0; i < itemCount; i++) {
            String word = hisWords.get(i);
            View childAt = mHistoryViewBinding.flowLayout.getChildAt(i);
            if (childAt != null) {
                TextView textView = (TextView) childAt;
                textView.setText(word);
                // The click listener is replaced along with the text. Otherwise a reused chip
                // would keep searching for the word it showed before.
                textView.setOnClickListener(new OnCustomClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        SearchResultActivity.start(SearchHomeActivity.this.getActivity(), word, "history_word", REQUEST_CODE);
                    }
                });
            } else {
                addHistoryWordView(word);
            }
        }
    }

    /**
     * Appends one single-line chip for the word to the FlowLayout, with a 16sp text size, a
     * rounded background and a click that searches with source "history_word". It also makes the
     * history block visible.
     */
    private void addHistoryWordView(String word) {
        FlowLayout parent = mHistoryViewBinding.flowLayout;
        mHistoryViewBinding.historyContent.setVisibility(View.VISIBLE);

        int padding14 = DensityUtils.dp2px(this, 8);
        int padding_h5 = DensityUtils.dp2px(this, 5);
        int padding_v5 = DensityUtils.dp2px(this, 5);

        TextView item = new TextView(SearchHomeActivity.this);
        item.setText(word);
        item.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.smart_info_standard_textSize_16sp));
        //最长不超过可用宽度的一半
        int maxWidth = (DataCache.getScreenWidth(getActivity()) - parent.getPaddingEnd() - parent.getPaddingStart() - padding14 * 2) / 2;
        // The width cap is (screen width − parent start and end padding − 2 × padding14) / 2,
        // where padding14 is 8dp. For example, a 1080px screen at 3× density with no parent
        // padding gives (1080 − 48) / 2 = 516px. Longer words are cut off with an ellipsis at the
        // end.
        item.setMaxWidth(maxWidth);
        item.setMaxLines(1);
        item.setTextColor(Color.BLACK);
        item.setEllipsize(TextUtils.TruncateAt.END);
        item.setPadding(padding_h5, padding_v5, padding_h5, padding_v5);
        DensityUtils.setGradientDrawable(item, 4, 0xFFE2E2E2, -1, -1);

        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // Only the start and top margins are set, so the chips are spaced from the one before them
        // and from the row above.
        layoutParams.setMargins(padding14, padding14, 0, 0);
        parent.addView(item, layoutParams);
        item.setOnClickListener(new OnCustomClickListener() {
            @Override
            public void onSingleClick(View v) {
                SearchResultActivity.start(SearchHomeActivity.this.getActivity(), word, "history_word", REQUEST_CODE);
            }
        });
    }
}

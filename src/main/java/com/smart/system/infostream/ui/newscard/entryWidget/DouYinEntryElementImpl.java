/*
 * Loads one Douyin SDK card for the entry list and serves its view. loadEntryElement polls the SDK
 * manager until the short-video SDK is ready, then creates a horizontal-scroll or standard video
 * card chosen by the content position id. It reports that card to the callback after a fixed delay
 * unless the card signals a data error first. getView lazily takes the card's view, runs
 * DouYinEntryViewAnalysis on it and caches it; relayoutViews reuses that analysis to resize title
 * and label text. Item clicks and pull-to-feed open DouYinFeedActivity, and destroy drops every
 * pending handler task.
 */
package com.smart.system.infostream.ui.newscard.entryWidget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bytedance.android.dy.sdk.DouYinSDK;
import com.bytedance.android.dy.sdk.DouYinVideoSDK;
import com.bytedance.android.dy.sdk.api.card.ICardView;
import com.bytedance.android.dy.sdk.api.card.IVideoHozScrollCard;
import com.bytedance.android.dy.sdk.api.card.IVideoStdCard;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.ResultCallback;
import com.smart.system.infostream.R;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.entity.NewsEntryBean;
import com.smart.system.infostream.entity.TextSize;
import com.smart.system.infostream.sdks.douyin.DouYinFeedActivity;
import com.smart.system.infostream.sdks.douyin.DouYinSDKManager;

import app.stats.AppError;
import app.stats.ErrorCodes;

public class DouYinEntryElementImpl implements IEntryElement {
    private final String TAG;

    private ICardView mCardWidget;
    private final long mContentPosId;
    private boolean mIsDestroyed = false;
    private String mPosId;
    private Context mContext;

    private long mLastUseTime;
    private NewsEntryBean newsEntryBean;
    private OnEntryClickListener mOnEntryClickListener;

    @Nullable
    private View mCardView;
    @Nullable
    private DouYinEntryViewAnalysis mEntryViewAnalysis;

    private boolean mCardDataError = false;

    public DouYinEntryElementImpl(Context context, String posId, String cpId, long contentPosId) {
        // The tag combines the cp id, the content position id and the hash code so logs from
        // several cards can be told apart.
        TAG = "EntryWidget-DouYin-[" + cpId + "]-" + DouYinContentId.toString(contentPosId) + "-" + Integer.toHexString(hashCode());
        mContentPosId = contentPosId;
        mPosId = posId;
        mContext = context;
    }

    @Override
    public Object getElement() {
        return mCardWidget;
    }

    @Override
    public long getContentPosId() {
        return mContentPosId;
    }

    @Override
    public long getLastUseTime() {
        return mLastUseTime;
    }

    @Override
    public void setLastUseTime(long lastUseTime) {
        mLastUseTime = lastUseTime;
    }

    @Override
    public NewsEntryBean getNewsEntry() {
        return newsEntryBean;
    }

    @Override
    public void setNewsEntry(NewsEntryBean newsEntryBean) {
        this.newsEntryBean = newsEntryBean;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void reportShow() {

    }

    @Override
    public void loadEntryElement(Context context, LoadEntryCallback cb) {
        // Allows 10 retries 500 ms apart: if the SDK never becomes ready, readiness is checked 11
        // times over about 5 seconds before the error is reported.
        loadEntryElement(context, cb, 10);
    }

    private void loadEntryElement(Context context, LoadEntryCallback cb, int retryCount) {
        boolean isStartSuccess = DouYinSDKManager.getInstance().isSVideoReady();
        DebugLogUtil.d(TAG, "loadEntryElement retryCount[%d], 抖音小视频SDK初始化 isStartSuccess[%s] ", retryCount, isStartSuccess);
        DebugLogUtil.consoleLog("【抖音】%s 加载卡片，sdk是否初始化成功[%s]", TAG, isStartSuccess);
        if (isStartSuccess) {
            loadEntryElement2(context, cb);
        } else {
            if (retryCount > 0) {
                mHandler.postDelayed(() -> loadEntryElement(context, cb, retryCount - 1), 500);
            } else {
                if (cb != null) {
                    // The error distinguishes an SDK still starting, one that failed to start and
                    // one never started.
                    cb.onError(subdivisionSdKInitializeError());
                }
            }
        }
    }

    private Handler mHandler = new Handler(Looper.getMainLooper());

    private void loadEntryElement2(Context context, LoadEntryCallback cb) {
        // Readiness is checked again here; if it no longer holds, the callback gets the init error
        // and no card is created.
        boolean isStartSuccess = DouYinSDKManager.getInstance().isSVideoReady();
        if (!isStartSuccess) {
            //初始化失败等情况，通知 cb
            if (cb != null) {
                cb.onError(subdivisionSdKInitializeError());
            }
            return;
        }

        final ResultCallback<ICardView> successRunnable = new ResultCallback<ICardView>() {
            @Override
            public void call(ICardView view) {
                // A null card is reported as an unknown error; a non-null one is stored as the
                // element before the callback sees it.
                if (view != null) {
                    mCardWidget = view;
                    if (cb != null) {
                        // 2. 加载成功，将 View 返回
                        cb.onSuccess(view);
                    }
                } else {
                    if (cb != null) {
                        cb.onError(ErrorCodes.UNKNOWN);
                    }
                }
            }
        };
        final Runnable errorRunnable = () -> {
            // Clearing the widget keeps getView from using a card that reported bad data.
            mCardWidget = null;
            if (cb != null) {
                cb.onError(ErrorCodes.UNKNOWN);
            }
        };
        //创建监听器，可以处理回调的各种事件。
        ICardViewListener callback = new ICardViewListener() {
            @Override
            public void onCardDataError() {
                super.onCardDataError();
                DebugLogUtil.d(TAG, "onCardDataError");
                DebugLogUtil.consoleLog("【抖音】%s 加载卡片失败，没有任务错误信息", TAG);
                // The flag is set before the error is posted, so getView refuses this card even if
                // it is called before the error reaches the callback.
                mCardDataError = true;
                // Removes successRunnable from the handler queue and posts the error instead, so a
                // data error reported within the 2 second wait turns the load into a failure.
                mHandler.removeCallbacks(successRunnable);
                mHandler.post(errorRunnable);
            }

            @Override
            public void onCloseClick() {
                DebugLogUtil.d(TAG, "onCloseClick");
                super.onCloseClick();
                if (mOnEntryClickListener != null) {
                    mOnEntryClickListener.handleClickClose("douyin");
                }
            }

            @Override
            public boolean onItemClick(int position) {
                DebugLogUtil.d(TAG, "onItemClick position:%d", position);
                DebugLogUtil.consoleLog("【抖音】%s 点击卡片", TAG);
                if (mOnEntryClickListener != null) {
                    // Action, style and view are passed as 0, 0 and null, so the listener only
                    // learns that a Douyin card was clicked; the full feed opens whatever the
                    // position.
                    mOnEntryClickListener.handleFeedClick("douyin", 0, 0, null);
                }
                DouYinFeedActivity.start(mContext);
                return true;
            }

            // 回调上拉到下一页
            @Override
            public boolean onPullToFeed() {
                DebugLogUtil.d(TAG, "onPullToFeed");
                if (mOnEntryClickListener != null) {
                    mOnEntryClickListener.handleFeedClick("douyin", 0, 0, null);
                }
                DouYinFeedActivity.start(mContext);
                return true;
            }
        };

        // 1. 创建 View 对象
        ICardView cardView = buildICardView((int) mContentPosId, callback);
        // Success is reported only after a 2 second delay, giving the card time to call
        // onCardDataError first; the card view is bound to the callback through setArg.
        mHandler.postDelayed(successRunnable.setArg(cardView), 2000);
    }

    private ICardView buildICardView(int cardType, ICardViewListener callback){
        // Type 1 gives a horizontal scroll card from DouYinSDK, type 3 a standard card from
        // DouYinVideoSDK, and any other value a standard card from DouYinSDK.
        // getRealRenderItemViewType maps the same three cases to 51, 53 and 52.
        if (1 == cardType) {
            return DouYinSDK.getInstance().createVideoHozScrollCard(callback);
        } else if (3 == cardType) {
            return DouYinVideoSDK.getInstance().createVideoStdCard(2, callback);
        } else {
            return DouYinSDK.getInstance().createVideoStdCard(1, callback);
        }
    }

    private AppError subdivisionSdKInitializeError() {
        int state = DouYinSDKManager.getInstance().getCallStartState();
        if (state == 1) {
            return ErrorCodes.SDK_INITIALIZING;
        }

        if (state == 3) {
            return ErrorCodes.SDK_INITIALIZE_FAILED;
        }
        return ErrorCodes.SDK_NOT_INITIALIZED;
    }

    @Override
    public View getView() {
        // Built once. The first call that finds a loaded widget without a data error analyses its
        // view, and only a view that passes the analysis is cached. A null view or a failed
        // analysis sets mCardDataError, so every later call returns null.
        if (mCardView == null) {
            if (mCardWidget != null && !mCardDataError) {
                View view = mCardWidget.getView();
                if (view != null) {
                    mEntryViewAnalysis = new DouYinEntryViewAnalysis(TAG, view, mContentPosId);
                    if (mEntryViewAnalysis.isLoadDataError()) {
                        mCardDataError = true;
                    } else {
                        mCardView = view;
                    }
                } else {
                    mCardDataError = true;
                }
            }
        }
        return mCardView;
    }

    @Nullable
    @Override
    public Integer getRealRenderItemViewType() {
        if (1L == mContentPosId) {
            return 51;
        } else if (3L == mContentPosId) {
            return 53;
        } else {
            return 52;
        }
    }

    @Override
    public int getExpectHeight(Context context) {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void setFeedClickListener(OnEntryClickListener l) {
        mOnEntryClickListener = l;
    }

    @Override
    public void relayoutViews(Context context, View v, View view, TextSize textSize) {
        DebugLogUtil.d(TAG, "relayoutViews %s", view);
        DouYinEntryViewAnalysis analysis = mEntryViewAnalysis;
        DebugLogUtil.d(TAG, "relayoutViews 分析抖音视频卡片view布局 %s", analysis);
        // The analysis is created by getView; before getView has looked at a card view, there is
        // nothing to resize.
        if (analysis == null) {
            return;
        }

        // Found views are cast to TextView and sized in raw pixels from the dimension resources;
        // the textSize argument is not used.
        if (!CommonUtils2.isEmpty(analysis.getTitleViews())) {
            for (int i = 0; i < analysis.getTitleViews().size(); ++i) {
                ((TextView) analysis.getTitleViews().get(i)).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.smart_info_card_item_title_text_size));
            }
        }

        if (!CommonUtils2.isEmpty(analysis.getLabelViews())) {
            for (int i = 0; i < analysis.getLabelViews().size(); ++i) {
                ((TextView) analysis.getLabelViews().get(i)).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.smart_info_card_item_label_text_size));
            }
        }
    }

    private boolean isDestroyed() {
        return mIsDestroyed;
    }

    @Override
    public void destroy() {
        // Clearing every message drops pending retries, the delayed success post and any queued
        // error, so the callback is not called after destroy.
        mHandler.removeCallbacksAndMessages(null);
        mIsDestroyed = true;
    }

    /**
     * Implements both SDK card interfaces so one listener can be passed to either card factory.
     * Subclasses override the int onItemClick, and the no-argument form forwards to it with
     * position 0.
     */
    public static class ICardViewListener implements IVideoStdCard, IVideoHozScrollCard {
        public void onCardDataError() {}

        public void onCloseClick() {}

        public boolean onItemClick(int position) {
            return false;
        }

        public boolean onPullToFeed() {
            return false;
        }

        public final boolean onItemClick() {
            return onItemClick(0);
        }
    }

}

/*
 * Base RecyclerView adapter that lays out header views first, then the data list, then an optional
 * load-more row that appears only while data is non-empty. Adapter positions differ from data
 * positions by the header count. toAdapterPosition, toDataPosition, getItemViewType, getItemId and
 * getItemCount all follow this layout. Subclasses supply data view types and holders through
 * getViewType and onItemCreateViewHolder; otherwise the base class falls back to header, load-more
 * or zero-height holders. Holders are tracked so that onPause, onResume and onDestroy can be
 * forwarded to them. Per-item updates need setRecyclerView to have been called first.
 */
package com.smart.system.commonlib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.system.commonlib.CommonUtils2;

import logging.Logger2;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMultiItemAdapter extends RecyclerView.Adapter<BaseViewHolder<Object>> {
    protected String TAG = "BaseMultiItemAdapter";
    protected List<Object> mData = new ArrayList<>();
    /**
     * Holders that are currently bound and not yet recycled; these receive onPause and onResume.
     */
    protected List<BaseViewHolder<Object>> mAddedViewHolders = new ArrayList<>();
    /**
     * Every holder ever created; only onDestroy empties it, after calling onDestroy on each one.
     */
    protected List<BaseViewHolder<Object>> mAllViewHolders = new ArrayList<>();
    protected LayoutInflater layoutInflater;
    protected Context mContext;
    protected RecyclerView mRecyclerView;
    private OnRvItemEventListener mOnRvItemEventListener;
    /**
     * Header view types are 100000 plus the header's index in insertion order; the load-more row
     * uses 200000.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 100000;
    private static final int BASE_ITEM_TYPE_LOAD_MORE = 200000;
    private SparseArray<View> mHeaderViews = new SparseArray<>();
    /**
     * Created only when load-more is supported in the constructor; otherwise it stays null.
     */
    private @Nullable LoadMoreView mLoadMoreView;
    private final boolean mSupportLoadMore;

    public BaseMultiItemAdapter(Context context) {
        this(context, false);
    }

    public BaseMultiItemAdapter(Context context, boolean supportLoadMore) {
        // Replaced by the runtime class name, so log lines name the concrete subclass.
        TAG = getClass().getSimpleName();
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
        mSupportLoadMore = supportLoadMore;
        if(supportLoadMore) {
            mLoadMoreView = new LoadMoreView(mContext);
            mLoadMoreView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(@Nullable List<?> data) {
        Logger2.log(TAG, "setData  :" + CommonUtils2.sizeOf(data));
        // Replaces all data and redraws every row, headers included.
        mData.clear();
        CommonUtils2.addAll(mData, data);
        notifyDataSetChanged();
    }

    /**
     * 通知平台某个item有变化
     */
    public void notifyItemChanged(@Nullable Object item) {
        Logger2.log(TAG, "notifyItemChanged item:" + item);
        // Does nothing until setRecyclerView has supplied the list, or when the item is not in the
        // data. The lookup uses equals through indexOf.
        if(item != null && mRecyclerView != null) {
            int index = mData.indexOf(item);
            Logger2.log(TAG, "notifyItemChanged index:" + index);
            if(index != -1) {
                // RecyclerView rejects change notifications while it computes layout, so this
                // retries after 200 ms. The retry repeats until layout is done and looks the index
                // up again each time.
                if(mRecyclerView.isComputingLayout()) {
                    mRecyclerView.postDelayed(()-> {
                        notifyItemChanged(item);
                    }, 200);
                } else {
                    // Shifts the data index by the header count; for example, index 2 with 1
                    // header notifies position 3.
                    notifyItemChanged(toAdapterPosition(index));
                }
            }
        }
    }

    public void removeItem(@Nullable Object item) {
        Logger2.log(TAG, "removeItem item:" + item);

        // Same preconditions and the same 200 ms retry during layout as notifyItemChanged.
        if(item != null && mRecyclerView != null) {
            int index = mData.indexOf(item);
            Logger2.log(TAG, "removeItem index:" + index);
            if(index != -1) {
                if(mRecyclerView.isComputingLayout()) {
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeItem(item);
                        }
                    }, 200);
                } else {
                    // remove(Object) drops the first equal element, which is the one indexOf
                    // found. The data shrinks before notifying, so counts agree. The last data
                    // item takes the load-more row, right after it, along.
                    mData.remove(item);
                    notifyItemRangeRemoved(toAdapterPosition(index), mSupportLoadMore && mData.isEmpty() ? 2 : 1);
                }
            }
        }
    }

    public void addData(@Nullable List<?> data) {
        Logger2.log(TAG, "addData  :" + CommonUtils2.sizeOf(data));
        if(!CommonUtils2.isEmpty(data)) {
            // New rows start after the headers and the existing data. Any load-more row shifts
            // down behind them; the first data also brings the load-more row in, right after it.
            int positionStart = mData.size() + getHeadersCount();
            int itemCount = data.size();
            // Example: with 1 header, no data and load-more on, adding 3 items inserts 4 rows
            // starting at position 1.
            if(mSupportLoadMore && mData.isEmpty()) {
                itemCount += 1;
            }
            mData.addAll(data);
            notifyItemRangeInserted(positionStart, itemCount);
        }
    }

    public final void setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Empty hook that subclasses may override.
     */
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

    }

    @Override
    public long getItemId(int position) {
        // Header ids hash the header's view type together with its view's hashCode. Data ids come
        // from getItemStableId with a data position. The load-more row hashes 200000 with its
        // view's hashCode, or with 0 when there is no view.
        int headersCount = getHeadersCount();
        int dataCount = mData.size();
        if (position < headersCount) {
            View item = mHeaderViews.valueAt(position);
            return (mHeaderViews.keyAt(position) + "-" + item.hashCode()).hashCode();
        } else if(position < headersCount + dataCount) {
            return getItemStableId(position - headersCount);
        } else {
            if(mLoadMoreView != null) {
                return ("200000-" + mLoadMoreView.hashCode()).hashCode();
            } else {
                return ("200000-" + 0).hashCode();
            }
        }
    }

    protected long getItemStableId(int dataPosition) {
        // Default of NO_ID; subclasses override this to give data rows stable ids.
        return RecyclerView.NO_ID;
    }

    public int toAdapterPosition(int dataPosition) {
        // Adds the header count; for example, data position 0 with 2 headers is adapter position
        // 2.
        return dataPosition + getHeadersCount();
    }

    public int toDataPosition(int adapterPosition) {
        int headersCount = getHeadersCount();
        int dataSize = mData.size();
        int itemCount = getItemCount();
        // Returns -1 for an empty list, or for the last row when load-more is on; the decrement
        // only turns the count into the last index. Example: 2 headers, 3 items and load-more give
        // 6 rows, so position 5 returns -1 and position 3 returns 1. Header positions give
        // negative values.
        if(dataSize == 0 || (mSupportLoadMore && adapterPosition == --itemCount)) {
            return -1;
        }
        return adapterPosition - headersCount;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearAllData() {
        // Unlike removeItem, this needs no RecyclerView. It also drops the load-more row, since
        // that row shows only while there is data.
        mData.clear();
        notifyDataSetChanged();
    }

    public final List<Object> getData() {
        // Returns the live list itself, so changing it directly sends no notifications.
        return mData;
    }

    public void addHeaderView(View headerView) {
        // The key grows with each header; for example, the second header gets 100001. No
        // notification is sent, so a header added after rows are shown appears only after a later
        // refresh.
        mHeaderViews.put(mHeaderViews.size() + BASE_ITEM_TYPE_HEADER, headerView);
    }

    private int getHeadersCount() {
        return mHeaderViews.size();
    }

    @Override
    public final int getItemViewType(int position) {
        int headersCount = getHeadersCount();
        int dataCount = mData.size();
        // Header rows report their stored key, data rows report the subclass view type, and any
        // position past them reports the load-more type.
        if (position < headersCount) {
            return mHeaderViews.keyAt(position);
        } else if(position < headersCount + dataCount){
            return getViewType(position - headersCount);
        } else {
            return BASE_ITEM_TYPE_LOAD_MORE;
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder<Object> holder, int position) {
        // Every bound holder is recorded and given this adapter and the listener, including header
        // and load-more rows.
        CommonUtils2.add(mAddedViewHolders, holder);
        holder.setAdapter(this);
        holder.setOnRvItemEventListener(mOnRvItemEventListener);
        int dataPosition = toDataPosition(position);
        // Header and load-more positions map to negative data positions. Subclass binding runs
        // only when the lookup returns an item.
        Object item = CommonUtils2.get(mData, dataPosition);
        if(item != null) {
            onItemBindViewHolder(holder, item, dataPosition);
        }
    }

    @Override
    public final @NonNull BaseViewHolder<Object> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The subclass hook is asked first for every type, headers included. A null result falls
        // back to the header view, then the load-more view, then a zero-height Space for unhandled
        // types.
        View headerView = mHeaderViews.get(viewType);
        BaseViewHolder<Object> viewHolder = onItemCreateViewHolder(parent, viewType);
        if(viewHolder == null) {
            if(headerView != null) {
                viewHolder = new BaseViewHolder<>(mContext, headerView);
            } else if(viewType == BASE_ITEM_TYPE_LOAD_MORE) {
                viewHolder = new BaseViewHolder<>(mContext, mLoadMoreView);
            } else {
                Space space = new Space(mContext);
                space.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                viewHolder = new BaseViewHolder<>(mContext, space);
            }
        }
        // Recorded before returning, so onDestroy also reaches holders that were never bound.
        mAllViewHolders.add(viewHolder);
        return viewHolder;
    }

    /**
     * 如果需要支持多样式，需要重写这个方法
     * @param position 数据位置
     */
    protected int getViewType(int position) {
        return -1;
    }

    protected void onItemBindViewHolder(@NonNull BaseViewHolder<Object> holder, Object item, int position) {
        holder.onBindViewHolder(item, position);
    }

    /**
     * 如果需要支持多样式，需要重写这个方法
     * @param viewType 返回的viewType参数就是 {@link #getViewType(int)} 参数
     */
    protected BaseViewHolder<Object> onItemCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public int getItemCount() {
        int itemCount = mData.size();
        // Example: 2 headers, 3 items and load-more give 3 + 1 + 2 = 6 rows; with no items the
        // count is just the 2 headers.
        if(mSupportLoadMore && itemCount > 0) {
            itemCount += 1;
        }
        return itemCount + getHeadersCount();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder<Object> holder) {
        super.onViewAttachedToWindow(holder);
        holder.onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder<Object> holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onViewDetachedFromWindow();
    }

    public void onDestroy() {
        // Also clears the list afterwards, so a second call finds nothing to destroy.
        for(int i=0; i<mAllViewHolders.size(); i++) {
            mAllViewHolders.get(i).onDestroy();
        }
        mAllViewHolders.clear();
    }

    public void onPause() {
        // Only holders that are bound and not yet recycled are paused or resumed.
        for(int i=0; i<mAddedViewHolders.size(); i++) {
            mAddedViewHolders.get(i).onPause();
        }
    }

    public void onResume() {
        for(int i=0; i<mAddedViewHolders.size(); i++) {
            mAddedViewHolders.get(i).onResume();
        }
    }

    public void setOnRvItemEventListener(OnRvItemEventListener onRvItemEventListener) {
        mOnRvItemEventListener = onRvItemEventListener;
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder<Object> holder) {
        super.onViewRecycled(holder);
        // Removes the holder from the bound list before its own recycle hook runs.
        mAddedViewHolders.remove(holder);
        holder.onViewRecycled();
    }

    public LoadMoreCallback getLoadMoreUIHandler() {
        // Null when load-more was not enabled in the constructor.
        return mLoadMoreView;
    }
}

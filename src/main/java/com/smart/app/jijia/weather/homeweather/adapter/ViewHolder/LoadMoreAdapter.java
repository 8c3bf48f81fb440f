/*
 * Wraps an inner RecyclerView adapter and appends extra rows after the inner items, one row per
 * entry in a SparseArray keyed by view type. Positions below the inner count go to the inner
 * adapter. Positions at or past it map by offset to an extraViews entry, whose key becomes the
 * view type and whose factory builds the row. When attached to a RecyclerView, it makes extra rows
 * span the full width in grid and staggered-grid layouts, and it watches scrolling to detect when
 * the list reaches its last row. Extra keys must not match any inner view type, because
 * onCreateViewHolder checks extraViews first.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.jetbrains.annotations.NotNull;

public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RecyclerView.Adapter innerAdapter;
    /**
     * SparseArray keeps its keys sorted ascending, so the extra rows appear in ascending order of
     * their view-type keys, not in insertion order.
     */
    private SparseArray<ExtraViewFactory> extraViews;

    public LoadMoreAdapter(RecyclerView.Adapter innerAdapter, SparseArray<ExtraViewFactory> extraViews) {
        this.innerAdapter = innerAdapter;
        this.extraViews = extraViews;
    }

    // 从未设置加载更多回调，始终为 null
    private LoadMoreCallback getLoadMoreCallback() {
        return null;
    }

    private int getExtraCount() {
        return extraViews.size();
    }

    private int getInnerItemCount() {
        return innerAdapter.getItemCount();
    }


    /**
     * Example: with 10 inner items and 2 extras, positions 10 and 11 are extra rows and 0 to 9
     * belong to the inner adapter.
     */
    private boolean isExtraPosition(int position) {
        return position >= getInnerItemCount();
    }

    @Override
    public int getItemCount() {
        return getExtraCount() + getInnerItemCount();
    }

    @Override
    public final int getItemViewType(int position) {
        if (isExtraPosition(position)) {
            // With 10 inner items, position 11 gives offset 1, which is the second-smallest key in
            // extraViews.
            return extraViews.keyAt(position - getInnerItemCount());
        } else {
            return innerAdapter.getItemViewType(position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The existing lookup is captured before it is replaced, so inner items keep their own
            // span sizes. Without a lookup, they default to 1.
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    // Extra view types take the whole row, whatever span count the grid uses.
                    if (extraViews.get(viewType) != null) {
                        return gridLayoutManager.getSpanCount();
                    }
                    return spanSizeLookup != null ? spanSizeLookup.getSpanSize(position) : 1;

                }
            });
        }


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // The layout manager is the one captured at attach time; with none, scrolling is
                // ignored.
                if (layoutManager == null) return;
                int lastVisibleItemPosition = -1;
                // GridLayoutManager extends LinearLayoutManager, so grid layouts also take this
                // branch.
                if (layoutManager instanceof LinearLayoutManager) {
                    final LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) layoutManager);
                    lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    linearLayoutManager.getItemCount();

                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    final StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    final int[] lastVisibleItemPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(new int[staggeredGridLayoutManager.getSpanCount()]);
                    // Uses the largest of the entries returned.
                    for (int p : lastVisibleItemPositions) {
                        lastVisibleItemPosition = Math.max(lastVisibleItemPosition, p);
                    }
                }

                // The total includes the extra rows, so "last item" means the last extra row when
                // any extras exist.
                final int itemTotalCount = layoutManager.getItemCount();
                // 已滑到底部且最后一条可见
                if (!recyclerView.canScrollVertically(1)
                        && recyclerView.canScrollVertically(-1)
                        && lastVisibleItemPosition == itemTotalCount - 1) {
                    getLoadMoreCallback();
                }
            }
        });

    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();

        // With staggered-grid params, an extra row is set to full span, and an inner row has full
        // span cleared and its params reapplied.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            if (isExtraPosition(position)) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                // Extra rows are never bound; their content comes entirely from the view the
                // factory created.
                return;
            } else {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(false);
                holder.itemView.setLayoutParams(lp);
            }
        } else if (isExtraPosition(position)) {
            return;
        }

        // The position is passed unchanged because inner items occupy the leading positions.
        innerAdapter.onBindViewHolder(holder, position);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (extraViews.get(viewType) != null) {
            return new ExtraViewHolder(extraViews.get(viewType).createView(parent));
        } else {
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }

    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Full span is set again when an extra row attaches, not only at bind time.
        if (isExtraPosition(holder.getLayoutPosition())) {
            final ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    private static class ExtraViewHolder extends RecyclerView.ViewHolder {
        ExtraViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Called once per created extra holder. The parent is supplied for inflating the view with
     * proper layout params.
     */
    public interface ExtraViewFactory {
        View createView(ViewGroup parent);
    }

    public interface LoadMoreCallback {
    }
}

/*
 * A RecyclerView scroll listener that, each time scrolling settles, reads the visible item
 * positions and calls onLoadMore once the list is near its end. getRvVisiblePosition fills an
 * ItemPosition from a grid, linear or staggered layout manager. onScrollStateChanged reuses the
 * single mItemPosition on every idle event and passes it to the onLoadMore and onScrollStateIdle
 * hooks, which subclasses override.
 */
package com.smart.system.commonlib.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    static final String TAG = "EndlessRecyclerOnScrollListener";
    protected ItemPosition mItemPosition = new ItemPosition();
    private RecyclerView mRv;

    public EndlessRecyclerOnScrollListener(RecyclerView recyclerView) {
        this.mRv = recyclerView;
    }

    /**
     * Static, so other code can fill its own ItemPosition from any RecyclerView.
     */
    public static void getRvVisiblePosition(RecyclerView rv, ItemPosition output) {
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        // With no layout manager, output keeps its earlier values.
        if (lm == null) {
            return;
        }
        // GridLayoutManager extends LinearLayoutManager, so both branches fill all four fields the
        // same way.
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            output.setFirstVisible(glm.findFirstVisibleItemPosition()).setLastVisible(glm.findLastVisibleItemPosition())
                    .setFirstCompletelyVisible(glm.findFirstCompletelyVisibleItemPosition())
                    .setLastCompletelyVisible(glm.findLastCompletelyVisibleItemPosition());
        } else if (lm instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) lm;
            output.setFirstVisible(llm.findFirstVisibleItemPosition()).setLastVisible(llm.findLastVisibleItemPosition())
                    .setFirstCompletelyVisible(llm.findFirstCompletelyVisibleItemPosition())
                    .setLastCompletelyVisible(llm.findLastCompletelyVisibleItemPosition());
        } else if (lm instanceof StaggeredGridLayoutManager) {
            // Staggered grids report one position per span: the last visible is the largest of
            // those, the first visible the smallest. Example with spans {9, 10}: lastVisible 10.
            // The array is reused for the first positions, and the completely visible fields are
            // not set in this branch.
            StaggeredGridLayoutManager slm = (StaggeredGridLayoutManager) lm;
            int[] last = new int[slm.getSpanCount()];
            slm.findLastVisibleItemPositions(last);
            int lastVisibleItemPosition = com.smart.system.commonlib.CommonUtils2.max(last);
            output.setLastVisible(lastVisibleItemPosition);

            slm.findFirstVisibleItemPositions(last);
            int firstVisibleItemPosition = com.smart.system.commonlib.CommonUtils2.min(last);
            output.setFirstVisible(firstVisibleItemPosition);
        }
    }

    protected void onLoadMore() {

    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            getRvVisiblePosition(recyclerView, mItemPosition);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                int displayChildCount = layoutManager.getChildCount(); //当前显示的Item数
                int totalItemCount = layoutManager.getItemCount();  //Item的总数

                // Fires when one of the last four items is visible. Example: 20 items gives a
                // threshold of 16. For an empty list the threshold is -4, so the child-count check
                // keeps a -1 position from firing it. Each idle event near the end calls
                // onLoadMore again.
                if (displayChildCount > 0 && mItemPosition.getLastVisible() >= totalItemCount - 4) {
                    onLoadMore();
                }
            }
            // Runs on every idle event, even when there is no layout manager.
            onScrollStateIdle(mItemPosition);
        }
    }

    protected void onScrollStateIdle(ItemPosition itemPosition) {

    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}

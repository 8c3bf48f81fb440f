/*
 * Drag-to-reorder callback for the managed-region list. A drag reorders the list in place and
 * notifies the adapter as the item passes each slot; when the item is dropped, the whole adapter
 * is refreshed. Both setters must be called before dragging, or moves are refused.
 */
package com.smart.app.jijia.weather.city.management.sort;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.bean.AddedRegion;

import java.util.Collections;
import java.util.List;

/**
 * 城市管理页地区列表的拖拽排序回调：上下拖动交换列表中的位置（不支持侧滑删除）。
 * 拖动只改动传入的列表，保存顺序由页面在退出编辑时完成。
 */
public class RegionListItemTouchHelperCallback extends ItemTouchHelper.Callback {
    /**
     * The same list the adapter displays, reordered in place.
     */
    private List<AddedRegion> regions;
    private RecyclerView.Adapter<?> adapter;

    public void setRegions(List<AddedRegion> regions) {
        this.regions = regions;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Up and down drags only; no swipe directions, so onSwiped is not triggered by gestures.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        if (regions == null || adapter == null) {
            return false;
        }
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // A holder that is pending or removed reports -1, and any position outside the list
        // rejects the move.
        if (from < 0 || to < 0 || from >= regions.size() || to >= regions.size()) {
            return false;
        }
        // Swapping adjacent items shifts the range instead of exchanging two items: moving index 1
        // to 3 in [A,B,C,D] gives [A,C,D,B], which matches notifyItemMoved.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(regions, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(regions, i, i - 1);
            }
        }
        // Notified with the original positions, as RecyclerView expects for a move.
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /**
     * 拖动由排序按钮触发（InterestedRegionsAdapter 调用 startDrag），不用长按。
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // 拖动结束后刷新各项的位置序号
        adapter.notifyDataSetChanged();
    }
}

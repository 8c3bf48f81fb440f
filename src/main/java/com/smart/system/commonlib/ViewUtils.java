/*
 * Small view helpers. addView detaches the child first, so a view that already has a parent can be
 * moved. dip2px forwards to DensityUtils. getRvVisiblePosition reports the visible adapter
 * positions of a RecyclerView; for staggered grids the per-span positions are reduced with
 * CommonUtils2.min and max.
 */
package com.smart.system.commonlib;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * View 小工具：加入父布局、dp 换算、列表可见位置。
 */
public class ViewUtils {

    /** 先从原父布局移除，再按 index 加入 parent（index 超出子 View 数时加在末尾）。 */
    public static void addView(ViewGroup parent, View child, ViewGroup.LayoutParams params, int index) {
        if (parent == null || child == null) {
            return;
        }
        // ViewGroup.addView throws when the child still has a parent, so the child is removed from
        // its current parent first.
        DensityUtils.removeFromParent(child);
        // A negative index becomes -1, which ViewGroup treats as appending. An index past the end
        // is clamped, so index 7 with 3 children becomes 3, which is also the end.
        int i = index < 0 ? -1 : Math.min(index, parent.getChildCount());
        parent.addView(child, i, params);
    }

    public static int dip2px(Context context, float dp) {
        return DensityUtils.dip2px(context, dp);
    }

    /**
     * 列表的可见位置 {第一个可见, 最后一个可见, 第一个完全可见, 最后一个完全可见}，取不到为 -1。
     * out 为长度至少 4 的数组时写入并返回它，否则新建。
     */
    public static int[] getRvVisiblePosition(RecyclerView rv, int[] out) {
        // Reuses the caller's array when it has room, to save an allocation. All four slots are
        // reset to -1 first, so a null RecyclerView or a layout manager of another kind returns
        // four -1 values.
        int[] result = out != null && out.length >= 4 ? out : new int[4];
        result[0] = result[1] = result[2] = result[3] = -1;
        RecyclerView.LayoutManager lm = rv == null ? null : rv.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) lm;
            result[0] = llm.findFirstVisibleItemPosition();
            result[1] = llm.findLastVisibleItemPosition();
            result[2] = llm.findFirstCompletelyVisibleItemPosition();
            result[3] = llm.findLastCompletelyVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager slm = (StaggeredGridLayoutManager) lm;
            // The find...Positions calls need one slot per span; they fill this array and return
            // it. One array is reused for all four queries, and each result is reduced before the
            // next call overwrites it.
            int[] spans = new int[slm.getSpanCount()];
            // The smallest first-visible position and the largest last-visible position across
            // spans give the overall range: first positions {4, 5} and last positions {9, 8} yield
            // 4 and 9.
            result[0] = CommonUtils2.min(slm.findFirstVisibleItemPositions(spans));
            result[1] = CommonUtils2.max(slm.findLastVisibleItemPositions(spans));
            result[2] = CommonUtils2.min(slm.findFirstCompletelyVisibleItemPositions(spans));
            result[3] = CommonUtils2.max(slm.findLastCompletelyVisibleItemPositions(spans));
        }
        return result;
    }
}

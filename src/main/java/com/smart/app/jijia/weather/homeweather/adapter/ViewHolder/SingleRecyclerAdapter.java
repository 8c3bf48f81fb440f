/*
 * Generic adapter in which every row inflates the same layoutId and subclasses fill rows through
 * bindItem with the item at that position. Row click, row long-click and the listed child clicks
 * get their handlers once, when each holder is created.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;

public abstract class SingleRecyclerAdapter<D> extends RecyclerView.Adapter<SingleRecyclerAdapter.BaseSingleRecyclerVH> {
    /**
     * Held by reference, so changes to the list must be followed by notify calls. A null list
     * yields zero rows.
     */
    private List<D> data;
    private int layoutId;
    /**
     * Must be non-null, and each id must exist in the layout, because findViewById's result is
     * used without a check.
     */
    private HashSet<Integer> childClickIds;

    public SingleRecyclerAdapter(List<D> data, int layoutId, HashSet<Integer> childClickIds) {
        this.data = data;
        this.layoutId = layoutId;
        this.childClickIds = childClickIds;
    }

    // 从未设置以下监听器，始终为 null
    private OnItemClickListener<D> getItemClickListener() {
        return null;
    }

    private OnItemLongClickListener getItemLongClickListener() {
        return null;
    }

    private OnChildClickListener getChildClickListener() {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseSingleRecyclerVH holder, int position) {
        bindItem(holder, data.get(position), position);
    }

    @NonNull
    @Override
    public BaseSingleRecyclerVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseSingleRecyclerVH holder = new BaseSingleRecyclerVH(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getItemClickListener();
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                getItemLongClickListener();
                // Returning false leaves the long press unconsumed, so a normal click can still
                // follow.
                return false;
            }
        });

        // Handlers are attached per holder rather than per bind, so recycled rows reuse them.
        for (int id : childClickIds) {
            holder.itemView.findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getChildClickListener();
                }
            });
        }
        return holder;
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public abstract void bindItem(BaseSingleRecyclerVH holder, D data, int position);

    public static class BaseSingleRecyclerVH extends RecyclerView.ViewHolder {
        public  BaseSingleRecyclerVH(@NonNull View itemView) {
            super(itemView);
        }

        private SparseArray<View> views = new SparseArray<>();
    }


    public interface OnItemClickListener<D> {
    }

    public interface OnItemLongClickListener {
    }

    public interface OnChildClickListener {
    }
}

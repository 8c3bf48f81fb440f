/*
 * Base for adapters whose rows are arbitrary objects, each bound by a BaseViewHolder that receives
 * the item, its position, this adapter and a shared ActionCallback. Holders are collected in
 * holders when bound and dropped when recycled, so onPause, onResume and onDestroy pass the host's
 * lifecycle to the holders that currently show data. Subclasses supply view types and holders by
 * overriding getItemViewType and onCreateViewHolder. setData refreshes the view, setDataOnly
 * leaves refreshing to the caller, and removeItem only works after setRecyclerView has been
 * called.
 */
package com.smart.app.jijia.weather.homeweather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.system.commonlib.CommonUtils2;

import java.util.ArrayList;
import java.util.List;

import weather.ActionCallback;

public abstract class BaseMultiItemAdapter extends RecyclerView.Adapter<BaseViewHolder<Object>> {
    protected RecyclerView recyclerView;
    /**
     * The adapter's own list. setData and setDataOnly clear it and refill it through
     * CommonUtils2.addAll instead of replacing the reference, so getData keeps returning the same
     * list object.
     */
    protected List<Object> data = new ArrayList<>();
    /**
     * Holders bound since their last recycle; the lifecycle methods below walk this list.
     */
    protected List<BaseViewHolder<Object>> holders = new ArrayList<>();
    protected Context context;
    protected LayoutInflater inflater;

    public BaseMultiItemAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<Object> holder, int position, @NonNull List<Object> payloads) {
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<Object> holder, int position) {
        // Registration and wiring happen on every bind and before the holder's own bind, so the
        // adapter and listener are already set when its onBindViewHolder runs.
        CommonUtils2.add(holders, holder);
        holder.setAdapter(this);
        // The current listener value is handed over at bind time, so a holder bound before
        // setListener keeps the older value until it is bound again.
        holder.setListener(listener);
        holder.onBindViewHolder(data.get(position), position);
    }

    @NonNull
    @Override
    public BaseViewHolder<Object> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    private ActionCallback listener;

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

    public List getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder<Object> holder) {
        super.onViewRecycled(holder);
        // Dropping the holder here keeps lifecycle calls away from holders that no longer show
        // data.
        holders.remove(holder);
        holder.onViewRecycled();
    }

    /**
     * 设置数据，不刷新
     *
     * @param sourceData 数据
     */
    public void setDataOnly(@Nullable List sourceData) {
        DebugLogUtil.d("BaseMultiItemAdapter", "setDataOnly  :" + CommonUtils2.size(sourceData));
        data.clear();
        CommonUtils2.addAll(data, sourceData);
    }

    /**
     * @param sourceData 数据
     */
    public void setData(@Nullable List sourceData) {
        DebugLogUtil.d("BaseMultiItemAdapter", "setData  :" + CommonUtils2.size(sourceData));
        data.clear();
        CommonUtils2.addAll(data, sourceData);
        // A full refresh: every visible row is bound again and no item animations run.
        notifyDataSetChanged();
    }

    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    /**
     * Each tracked holder gets onDestroy, then the list is emptied; holders bound afterwards are
     * tracked again.
     */
    public void onDestroy() {
        for (int i = 0; i < holders.size(); i++) {
            holders.get(i).onDestroy();
        }
        holders.clear();
    }

    public void onPause() {
        for (int i = 0; i < holders.size(); i++) {
            holders.get(i).onPause();
        }
    }

    public void onResume() {
        for (int i = 0; i < holders.size(); i++) {
            holders.get(i).onResume();
        }
    }

    public final void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Finds the first element equal to item and animates its removal. Nothing happens if item is
     * null, no RecyclerView was set, or the item is not in data.
     */
    public final void removeItem(@Nullable final Object item) {
        DebugLogUtil.d("BaseMultiItemAdapter", "removeItem item:" + item);
        if (item == null || recyclerView == null) return;
        int index = data.indexOf(item);
        DebugLogUtil.d("BaseMultiItemAdapter", "removeItem index:" + index);
        if (index == -1) return;
        RecyclerView recyclerView = this.recyclerView;
        // RecyclerView rejects change notifications while it computes layout, so the removal is
        // retried every 200 ms until layout is done. The index is looked up again on each retry,
        // so a retry stops at -1 if the item is already gone.
        if (recyclerView.isComputingLayout()) {
            // 布局计算中不能移除，稍后重试
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeItem(item);
                }
            }, 200);
        } else {
            // remove(Object) drops the first equal element, which is the one at index, so the
            // notified position matches the removed row.
            data.remove(item);
            notifyItemRemoved(index);
        }
    }

}

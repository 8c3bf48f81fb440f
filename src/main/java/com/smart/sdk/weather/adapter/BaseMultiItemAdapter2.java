/*
 * Generic RecyclerView adapter that keeps a flat list of mixed items and hands each one to a
 * BaseViewHolder2. Binding links the holder to this adapter and to the shared WeatherCallback
 * before calling bind. RecyclerView's attach, detach and recycle callbacks are forwarded to the
 * holder's onAttach, onDetach and onRecycle hooks. Subclasses choose which holder to build for
 * each view type.
 */
package com.smart.sdk.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.sdk.weather.WeatherLogger;
import com.smart.sdk.weather.adapter.holder.BaseViewHolder2;
import com.smart.system.commonlib.CommonUtils2;
import app.weather3.WeatherCallback;

import java.util.ArrayList;
import java.util.List;

public class BaseMultiItemAdapter2 extends RecyclerView.Adapter<BaseViewHolder2<Object>> {

    protected Context context;
    protected LayoutInflater inflater;
    protected RecyclerView recyclerView;
    /**
     * Backing list, read by position in onBindViewHolder and getItemCount; only setData replaces
     * its contents, and subclasses read it to pick view types.
     */
    protected List<Object> items = new ArrayList<>();
    private WeatherCallback listener;

    public BaseMultiItemAdapter2(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public BaseViewHolder2 <Object> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    public final void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder2 <Object> holder) {
        super.onViewAttachedToWindow(holder);
        holder.onAttach();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 <Object> holder, int position) {
        // Owner and listener are set on every bind because holders are reused across positions;
        // setting them before bind means both bind and later clicks reach the current listener.
        holder.setOwner(this);
        holder.setListener(listener);
        holder.bind(items.get(position), position);
    }

    public void setData(@Nullable List data) {
        WeatherLogger.debug("BaseMultiItemAdapter", "setData  :" + CommonUtils2.getSize(data));
        // Clearing first means no old entry survives a refresh, and notifyDataSetChanged then
        // rebinds every visible row instead of animating individual changes.
        items.clear();
        CommonUtils2.addAll(items, data);
        notifyDataSetChanged();
    }

    public void setListener(WeatherCallback listener) {
        this.listener = listener;
    }


    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder2 <Object> holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onDetach();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder2 <Object> holder) {
        super.onViewRecycled(holder);
        holder.onRecycle();
    }
}

/*
 * Base holder that stores the bound item and its position, tracks whether it has been recycled,
 * and reports to an optional WeatherCallback. bind clears the recycled flag and onRecycle sets it,
 * so subclasses can tell whether asynchronous work still belongs to the current binding. Clicks on
 * the item view and calls from subclasses reach the listener together with the bound data and
 * position.
 */
package com.smart.sdk.weather.adapter.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.sdk.weather.WeatherLogger;
import com.smart.sdk.weather.adapter.BaseMultiItemAdapter2;

import app.weather3.WeatherCallback;

public class BaseViewHolder2 <T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * The hash suffix tells apart log lines from different holder instances of the same class.
     */
    protected final String logTag = getClass().getSimpleName() + "-" + Integer.toHexString(hashCode());
    /**
     * Captured at bind time and not updated if the item later moves without a rebind.
     */
    protected int position;
    protected T data;
    private BaseMultiItemAdapter2 owner;
    private Context context;
    private int viewType;
    private boolean recycled;
    private WeatherCallback listener;

    public BaseViewHolder2(Context context, @NonNull View itemView, int viewType) {
        super(itemView);
        this.context = context;
        this.viewType = viewType;
        itemView.setOnClickListener(this);
    }

    public void setOwner(BaseMultiItemAdapter2 owner) {
        this.owner = owner;
    }

    public void bind(T data, int position) {
        this.data = data;
        this.position = position;
        // Cleared on every bind, so isRecycled checks made after a rebind see the holder as live
        // again.
        recycled = false;
        WeatherLogger.debug(logTag, "onBindViewHolder " + data + ", position:" + position);
    }

    public void setListener(WeatherCallback listener){
        this.listener = listener;
    }

    protected final void notifyItemAction() {
        if (listener != null) {
            // Does nothing while no listener is set; otherwise reports the current item and its
            // bind-time position.
            listener.onData(getData(), position);
        }
    }

    protected final void notifyClick(boolean longClick) {
        if (listener != null) {
            listener.onDataFlagged(longClick, getData(), position);
        }
    }

    public final Context getContext() {
        return context;
    }

    public final T getData() {
        return data;
    }

    public void onAttach() {
        WeatherLogger.debug(logTag, "onViewAttachedToWindow position:" + position + ", itemViewType:" + viewType);
    }


    @Override
    public void onClick(View v) {
        // Only the root item view counts, and it is always reported as a normal click, never a
        // long click.
        if (v == this.itemView) {
            notifyClick(false);
        }
    }

    public void onDetach() {
        WeatherLogger.debug(logTag, "onViewDetachedFromWindow position:" + position + ", itemViewType:" + viewType);
    }

    public void onRecycle() {
        WeatherLogger.debug(logTag, "onViewRecycled " + data + ", position:" + position + ", itemViewType:" + viewType);
        recycled = true;
    }

    public final boolean isRecycled() {
        return recycled;
    }
}

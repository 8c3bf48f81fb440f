/*
 * Base holder for one banner page. It keeps the item last bound, the event listener handed down by
 * BannerAdapter, and a selected flag. The adapter calls dispatchPageSelected, which fires
 * onSelectedChanged only when the flag actually flips, so subclasses get one callback per change.
 * onDestroy and onViewRecycled are empty hooks for subclasses.
 */
package com.smart.app.jijia.weather.ui.voiceBroadcast.banner;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.DebugLogUtil;

import app.event.CustomEventListener;

import logging.Logger2;

public class BannerViewHolder<T> extends RecyclerView.ViewHolder {
    private String tag = "BannerViewHolder";
    private T item;
    protected CustomEventListener listener;
    /**
     * Starts false, so the first dispatch with true fires onSelectedChanged and a first dispatch
     * with false does not.
     */
    private boolean selected = false;
    private Context context;

    public BannerViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        Logger2.log("BannerViewHolder", "itemView:" + itemView);
        this.context = context;
    }

    /**
     * Final so subclasses cannot bypass the change filter; position is only used for logging.
     */
    final void dispatchPageSelected(boolean active, int position) {
        if (selected != active) {
            selected = active;
            DebugLogUtil.logFormat(tag, "onPageSelectedChanged %s, position:%d", active, position);
            onSelectedChanged(active);
        }
    }

    public final Context getContext() {
        return context;
    }

    public T getItem() {
        return item;
    }

    /**
     * Called only on a real change of the selected flag, never twice in a row with the same value.
     */
    protected void onSelectedChanged(boolean selected) {

    }

    public void setListener(CustomEventListener listener) {
        this.listener = listener;
    }

    /**
     * Subclasses that override this must call super to keep getItem current.
     */
    public void onBindViewHolder(T data, int position) {
        this.item = data;
        DebugLogUtil.logFormat(tag, "onBindViewHolder %s, position:%d", data, position);
    }


    /**
     * 负责释放资源
     */
    public void onDestroy() {

    }

    /**
     * Called from BannerAdapter.onViewRecycled after RecyclerView has handled the recycle.
     */
    public void onViewRecycled() {

    }


}

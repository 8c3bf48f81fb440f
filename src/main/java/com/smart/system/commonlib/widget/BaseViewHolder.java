/*
 * Base RecyclerView holder that remembers the bound item and position, and tracks whether its view
 * is attached and whether it has been recycled. It forwards click, custom and exposure events to
 * an OnRvItemEventListener. BaseMultiItemAdapter drives it: each bind hands over the adapter and
 * listener, onBindViewHolder stores the data, and the adapter delivers the attach, detach,
 * recycle, pause, resume and destroy hooks.
 */
package com.smart.system.commonlib.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import logging.Logger2;

import java.util.Map;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected T mItem;
    protected String TAG;
    protected Context mContext;
    protected OnRvItemEventListener mOnRvItemEventListener;
    private BaseMultiItemAdapter mAdapter;
    protected int mPosition;
    private boolean mIsViewAttachedToWindow;
    private boolean mIsViewRecycled;

    public BaseViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        // Appends the instance hash in hex, so log lines from different holders of one class can
        // be told apart.
        TAG = getClass().getSimpleName() + "-" + Integer.toHexString(hashCode());
        Logger2.log(TAG, "itemView:" + itemView);
        mContext = context;
    }

    public final Context getContext() {
        return mContext;
    }

    public final boolean isViewAttachedToWindow() {
        return mIsViewAttachedToWindow;
    }

    public final boolean isViewRecycled() {
        return mIsViewRecycled;
    }

    public final boolean isHidden() {
        // Only GONE counts as hidden; an INVISIBLE view still returns false.
        return itemView.getVisibility() == View.GONE;
    }

    /**
     * 获取当前viewHolder所对应的position，和onBindViewHolder中的position是一样的
     */
    public final int getViewHolderPosition() {
        return mPosition;
    }

    protected final void notifyItemClick(Map<String, Object> data) {
        // All three notify methods do nothing without a listener. They report the item, position
        // and view type that are current at call time.
        if(mOnRvItemEventListener != null) {
            mOnRvItemEventListener.onItemClick(itemView, getItem(), mPosition, getItemViewType(), data);
        }
    }

    protected final void notifyCustomEvent(String event, Map<String, Object> data) {
        if(mOnRvItemEventListener != null) {
            mOnRvItemEventListener.onCustomEvent(event, itemView, getItem(), mPosition, getItemViewType(), data);
        }
    }

    protected final void notifyItemExposure(Map<String, Object> data) {
        if(mOnRvItemEventListener != null) {
            mOnRvItemEventListener.onItemExposure(itemView, getItem(), mPosition, getItemViewType(), data);
        }
    }

    @Override
    public void onClick(View view) {
        // Reacts only to clicks on the whole item view and reports them with null extra data. It
        // fires only if this holder was set as that view's click listener.
        if(view == itemView) {
            notifyItemClick(null);
        }
    }

    public void setOnRvItemEventListener(OnRvItemEventListener onRvItemEventListener) {
        mOnRvItemEventListener = onRvItemEventListener;
    }

    public void setAdapter(BaseMultiItemAdapter adapter) {
        mAdapter = adapter;
    }

    public BaseMultiItemAdapter getAdapter() {
        return mAdapter;
    }

    public final T getItem() {
        return mItem;
    }

    public void onBindViewHolder(T data, int position) {
        mItem = data;
        mPosition = position;
        // Binding clears the recycled flag, so a reused holder reads as live again. The stored
        // position is the one the adapter passes, which is a data position under
        // BaseMultiItemAdapter.
        mIsViewRecycled = false;
        Logger2.logFormat(TAG, "onBindViewHolder position:%d, mIsViewAttachedToWindow[%s], itemView:%s r[%d,%d], %s", position, mIsViewAttachedToWindow, itemView, itemView.getTop(), itemView.getBottom(), data);
    }

    public void onViewAttachedToWindow() {
        Logger2.logFormat(TAG, "onViewAttachedToWindow position:%d", mPosition);
        mIsViewAttachedToWindow = true;
    }

    public void onViewDetachedFromWindow() {
        Logger2.logFormat(TAG, "onViewDetachedFromWindow position:%d", mPosition);
        mIsViewAttachedToWindow = false;
    }

    public void onViewRecycled() {
        Logger2.log(TAG, "onViewRecycled " + mItem + ", position:" + mPosition);
        // Stays true until the next bind.
        mIsViewRecycled = true;
    }

    /**
     * Empty lifecycle hooks for subclasses. The adapter calls onDestroy on every holder it
     * created, and onPause and onResume on the ones currently bound.
     */
    public void onDestroy() {

    }

    public void onPause() {

    }

    public void onResume() {

    }

}

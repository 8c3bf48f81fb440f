/*
 * Common base for the home list's holders: it stores the bound item, its position, the adapter and
 * an ActionCallback, and turns clicks on the root view into callback calls. The adapter side calls
 * setAdapter and setListener, then onBindViewHolder or onPartialBind, and later the lifecycle
 * hooks (attach, detach, pause, resume, destroy, recycle). Here those hooks only log and keep the
 * recycled flag. Subclasses override them and call super first.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.homeweather.adapter.BaseMultiItemAdapter;

import java.util.List;

import weather.ActionCallback;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Context context;
    protected T item;

    private BaseMultiItemAdapter adapter;

    private ActionCallback listener;

    /**
     * Set false by each bind and true by onViewRecycled.
     */
    private boolean recycled;

    protected int position;
    private int itemViewType;
    protected String logTag;

    public BaseViewHolder(Context context, @NonNull View view, int itemViewType) {
        super(view);
        try {
            // Adds the identity hash in hex so log lines from different holders of the same class
            // can be told apart; on any exception only the class name is used.
            logTag = getClass().getSimpleName() + "-" + Integer.toHexString(hashCode());
        } catch (Exception e) {
            logTag = getClass().getSimpleName();
        }
        this.context = context;
        this.itemViewType = itemViewType;
        // Every holder starts as the root's click listener; subclasses may replace it with their
        // own listener on the same view.
        view.setOnClickListener(this);
    }

    public BaseMultiItemAdapter getAdapter() {
        return adapter;
    }

    public final Context getContext() {
        return context;
    }

    public final T getItem() {
        return item;
    }

    public ActionCallback getListener() {
        return listener;
    }

    protected final void notifyItemClick(boolean main) {
        // Read into a local once so the null check and the call see the same callback even if
        // setListener changes the field in between.
        ActionCallback listener = this.listener;
        if (listener != null) {
            listener.onSuccess(main, getItem(), position);
        }
    }

    protected final void notifyChildClick(boolean main, View childView) {
        ActionCallback listener = this.listener;
        if (listener != null) {
            listener.onViewAction(main, getItem(), position, childView);
        }
    }

    protected final void notifyItemAttached() {
        ActionCallback listener = this.listener;
        if (listener != null) {
            // Attachment is reported through the callback's onFailure with the current item and
            // position.
            listener.onFailure(getItem(), position);
        }
    }

    /**
     * Same bookkeeping as onBindViewHolder for payload-based partial binds; the payloads are not
     * used here.
     */
    public void onPartialBind(T item, int position, List<Object> payloads) {
        this.item = item;
        this.position = position;
        this.recycled = false;
        DebugLogUtil.debug(logTag, "onBindViewHolder have update value" + item + ", position:" + position);
    }

    public void setAdapter(BaseMultiItemAdapter adapter) {
        this.adapter = adapter;
    }

    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    public void onBindViewHolder(T item, int position) {
        this.item = item;
        this.position = position;
        this.recycled = false;
        DebugLogUtil.debug(logTag, "onBindViewHolder " + item + ", position:" + position);
    }

    @Override
    public void onClick(View v) {

        // Only clicks on the root item view are forwarded, as a non-main item click; clicks from
        // child views that reach this base version are ignored.
        if (v == itemView) {
            notifyItemClick(false);
        }
    }

    public void onDestroy() {
        DebugLogUtil.debug(logTag, "onDestroy");
    }

    public void onPause() {
        DebugLogUtil.debug(logTag, "onPause");
    }

    public void onResume() {
        DebugLogUtil.debug(logTag, "onResume");
    }

    public void onViewAttachedToWindow() {
        DebugLogUtil.debug(logTag, "onViewAttachedToWindow position:" + position + ", itemViewType:" + itemViewType);
    }

    public void onViewDetachedFromWindow() {
        DebugLogUtil.debug(logTag, "onViewDetachedFromWindow position:" + position + ", itemViewType:" + itemViewType);
    }

    public void onViewRecycled() {
        DebugLogUtil.debug(logTag, "onViewRecycled " + item + ", position:" + position + ", itemViewType:" + itemViewType);

        recycled = true;
    }

}

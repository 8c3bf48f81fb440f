/*
 * Hosts the single info-stream widget owned by InfoStreamViewManager inside a list row. Each bind
 * empties the row, stretches it to match its parent, moves the shared widget's view into it with a
 * short fade-in, and then resumes the manager. setAutoReadEnabled forwards the auto-read switch to
 * the same shared widget.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.databinding.HolderInfosteamViewBinding;
import com.smart.app.jijia.weather.homeweather.InfoStreamViewManager;
import com.smart.system.commonlib.DensityUtils;
import com.smart.system.infostream.ISmartInfoWidget;

import weather.WeatherData;

public class InfoStreamViewHolder extends BaseViewHolder<WeatherData> {

    private final HolderInfosteamViewBinding binding;

    public InfoStreamViewHolder(Context context, @NonNull View view, int i) {
        super(context, view, i);
        binding = HolderInfosteamViewBinding.bind(view);
        // Gets or creates the shared widget up front; the result is discarded because later calls
        // fetch it from the manager again.
        InfoStreamViewManager.getInstance().getOrCreateWidget(context);
    }

    private void bindInfoStream() {

        // Any previous content is removed before the shared widget is placed.
        binding.getRoot().removeAllViews();
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ISmartInfoWidget infoStreamWidget = InfoStreamViewManager.getInstance().getOrCreateWidget(getContext());
        boolean childView = DensityUtils.isChildView(binding.getRoot(), infoStreamWidget.getView());
        DebugLogUtil.debugFormat(logTag, "requestAddInfoView isChildView:%s", childView);
        if (!childView) {
            // The widget view may still sit under another parent, and a View cannot be added while
            // it has one, so it is detached first.
            DensityUtils.removeFromParent(infoStreamWidget.getView());
            DensityUtils.removeAllViews(binding.getRoot());
            // Starts transparent and fades to full opacity over 500 ms once added.
            infoStreamWidget.getView().setAlpha(0);
            binding.getRoot().addView(infoStreamWidget.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            infoStreamWidget.getView().animate().alpha(1).setDuration(500).start();
        }
        // Called on every bind, whether or not the view had to be moved.
        InfoStreamViewManager.getInstance().resume();
        if (DebugLogUtil.isDebug()) {
            DensityUtils.printViewsTree("", binding.getRoot());
        }
    }


    @Override
    public void onBindViewHolder(WeatherData item, int pos) {
        super.onBindViewHolder(item, pos);
        bindInfoStream();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        notifyItemAttached();
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
    }

    public void setAutoReadEnabled(boolean isAutoRead) {
        // Acts on the shared widget, so the setting applies wherever that widget is shown.
        InfoStreamViewManager.getInstance().getOrCreateWidget(getContext()).setAutoReadTextEnable(isAutoRead);
    }
}

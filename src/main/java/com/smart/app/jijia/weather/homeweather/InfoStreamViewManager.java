/*
 * Eager singleton that owns at most one info-stream widget. getOrCreateWidget builds and creates
 * the widget on first use, then returns that same widget until destroy. resume forwards to the
 * widget only if it exists. destroy tears the widget down and clears the field, so the next
 * getOrCreateWidget builds a fresh one.
 */
package com.smart.app.jijia.weather.homeweather;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.smart.system.infostream.ISmartInfoWidget;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.SmartInfoWidgetParams;

/**
 * 首页卡片列表中的资讯流控件只创建一个, 由各个城市页的 InfoStreamViewHolder 共用.
 * MainActivity 销毁时一起销毁.
 */
public class InfoStreamViewManager {

    private static final InfoStreamViewManager instance = new InfoStreamViewManager();

    @Nullable
    private ISmartInfoWidget widget;

    public static InfoStreamViewManager getInstance() {
        return instance;
    }

    /**
     * @param context 必须是宿主 Activity
     */
    public ISmartInfoWidget getOrCreateWidget(Context context) {
        if (widget == null) {
            // The cast throws ClassCastException if context is not an Activity, for example an
            // application context.
            widget = SmartInfoStream.getInstance().inflateView((Activity) context, SmartInfoWidgetParams.obtain()
                    .setDarkStyle(false)
                    .setPosId("YOUR_POS_ID")
                    .setSupportAdPadding(false)
                    .setImageCornerRadius(4)
                    .setDividerStyle(1));
            widget.create();
        }
        return widget;
    }

    public void resume() {
        if (widget != null) {
            widget.resume();
        }
    }

    public void destroy() {
        if (widget != null) {
            widget.destroy();
            widget = null;
        }
    }
}

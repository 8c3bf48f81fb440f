package com.smart.app.jijia.weather.widgetprovider;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.utils.DateUtils;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import java.util.List;

import app.launch.CallbackRunnable;

import app.location2.LocationService;

import app.weather.ad.AppConfigManager;

/**
 * Draws only the first added region. An empty list only hides the broadcast area and pushes
 * nothing.
 */
class RegionListCallback extends CallbackRunnable<List<AddedRegion>> {
    final RemoteViews views;
    final Context context;
    final boolean fresh;
    final AppWidgetManager manager;
    final int widgetId;

    RegionListCallback(RemoteViews views, Context context, boolean fresh, AppWidgetManager manager, int widgetId) {
        this.views = views;
        this.context = context;
        this.fresh = fresh;
        this.manager = manager;
        this.widgetId = widgetId;
    }

    @Override
    public void call(@Nullable List<AddedRegion> result) {
        if (result.size() > 0) {
            AddedRegion region = result.get(0); // 选取第 0 个 region
            DebugLogUtil.d(NowWeatherWidget.logTag, "updateAppWidget..region:" + region);

            // A cache written on an earlier day is refetched even when isCacheValid accepts its
            // age.
            String todayDate = DateUtils.getTodayCompact();
            String lastDate = DateUtils.formatCompactDate(region.dbLastUpdateTime);
                 /* weather detail setting */
            views.setOnClickPendingIntent(R.id.fresh, NowWeatherWidget.buildAlarmIntent(context));
            if (fresh) {
                // Records the tap time and swaps the button for the animation. The draw paths
                // restore the button.
                NowWeatherWidget.lastFreshTime = System.currentTimeMillis();
                views.setViewVisibility(R.id.fresh, View.GONE);
                views.setViewVisibility(R.id.fresh_anim, View.VISIBLE);
            } else {
                views.setViewVisibility(R.id.fresh, View.VISIBLE);
                views.setViewVisibility(R.id.fresh_anim, View.GONE);
            }
            // Otherwise the cached JSON is drawn without a network request.
            if (fresh || TextUtils.isEmpty(region.todayWeather) || !todayDate.equals(lastDate) || !AppConfigManager.getInstance().isCacheValid(region.dbLastUpdateTime)) {
                /* fresh or today weather is blank or today weather is out of date */
                if (NowWeatherWidget.needBackgroundLocation(fresh, region)) {
                    /* locate region */
                    LocationService locationService = new LocationService();
                    locationService.start(new LocationCallback(this, region));
                } else {
                    /* refresh not located region weather */
                    NowWeatherWidget.requestWeather(region, fresh, context, views, manager, widgetId);
                }
            } else {
                NowWeatherWidget.bindWeatherViews(context, manager, widgetId, views, region);
            }
        } else {
            views.setViewVisibility(R.id.broadcast_view, View.GONE);
        }
    }
}

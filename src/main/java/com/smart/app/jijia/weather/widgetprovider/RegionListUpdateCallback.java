/*
 * Receives the added-region list for one widget update and decides how the widget gets its
 * weather, using only the first region. It keeps the views, context, widget id and fresh flag that
 * LocationResultCallback and RegionSyncCallback later reuse.
 */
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

import app.location2.LocationService;

import app.weather.ad.AppConfigManager;

import app.launch.CallbackRunnable;

class RegionListUpdateCallback extends CallbackRunnable<List<AddedRegion>> {
    final RemoteViews views;
    final Context context;
    final boolean fresh;
    final AppWidgetManager manager;
    final int appWidgetId;

    RegionListUpdateCallback(RemoteViews views,Context context,boolean fresh,AppWidgetManager manager,int appWidgetId){
        this.views =views;
        this.context = context;
        this.fresh = fresh;
        this.manager = manager;
        this.appWidgetId = appWidgetId;
    }
    @Override
    public void call(@Nullable List<AddedRegion> data) {
        // An empty list only hides the broadcast view.
        if (data.size() > 0) {
            AddedRegion region = data.get(0);
            DebugLogUtil.debug(NowWeatherWidgetChange4_2.logTag, "updateAppWidget..region:" + region);
            String today = DateUtils.getTodayCompact();
            String lastUpdateDay = DateUtils.formatCompactDate(region.dbLastUpdateTime);
            // The refresh button fires the alarm broadcast, which carries fresh=true back into
            // onReceive.
            views.setOnClickPendingIntent(R.id.fresh, NowWeatherWidgetChange4_2.createAlarmPendingIntent(context));
            // A refresh with fresh set shows the spinner in place of the button until
            // applyWeatherResult or renderCachedWeather swaps them back.
            if (fresh) {
                NowWeatherWidgetChange4_2.lastFreshTime = System.currentTimeMillis();
                views.setViewVisibility(R.id.fresh, View.GONE);
                views.setViewVisibility(R.id.fresh_anim, View.VISIBLE);
            } else {
                views.setViewVisibility(R.id.fresh, View.VISIBLE);
                views.setViewVisibility(R.id.fresh_anim, View.GONE);
            }
            // The cache is used only for non-fresh updates when the region has weather JSON, its
            // stored update falls on today's date and AppConfigManager still accepts its age.
            // Failing any of these, the widget locates first when NowWeatherWidget asks for it,
            // and otherwise requests weather directly.
            if ((!fresh) && (!TextUtils.isEmpty(region.todayWeather)) && (today.equals(lastUpdateDay)) &&
                    (AppConfigManager.getInstance().isCacheValid(region.dbLastUpdateTime))) {
                NowWeatherWidgetChange4_2.renderCachedWeather(context, manager, appWidgetId, views, region);
            }
            else if (NowWeatherWidget.needBackgroundLocation(fresh, region)) {
                new LocationService().start(new LocationResultCallback(this, region));
            } else {
                NowWeatherWidgetChange4_2.requestWeather(region, fresh, context, views, manager, appWidgetId);
            }
        } else {
            views.setViewVisibility(R.id.broadcast_view, View.GONE);
        }
    }
}

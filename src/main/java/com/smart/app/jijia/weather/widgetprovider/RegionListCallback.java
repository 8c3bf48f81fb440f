/*
 * Receives the saved region list for one widget instance and decides, for the first region only,
 * whether to draw cached weather or fetch new data. The provider class selects one of three
 * parallel paths, for NowWeatherWidget, NowWeatherWidget4_1 and NowWeatherWidgetVivo, and each
 * path uses its provider's own helpers and lastFreshTime. A fetch happens on a manual refresh,
 * when no weather is cached, when the cache comes from an earlier calendar day, or when
 * AppConfigManager reports it invalid. Before fetching, it may locate through LocationService if
 * needBackgroundLocation allows. Each view and flag is stored under two sets of names, and the
 * location callbacks read both.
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

import app.launch.CallbackRunnable;

import app.location2.LocationService;

import app.weather.ad.AppConfigManager;

class RegionListCallback extends CallbackRunnable<List<AddedRegion>> {
    final RemoteViews views;
    final Context context;
    final boolean fresh;
    final AppWidgetManager manager;
    final int widgetId;
    // The same values under the names the NowWeatherWidgetVivo helpers read.
    final RemoteViews remoteViews;
    final boolean isfresh;
    final AppWidgetManager mAppWidgetManager;
    final int appWidgetId;
    /** The provider drawn: NowWeatherWidget, NowWeatherWidget4_1 or NowWeatherWidgetVivo. */
    final Class<?> provider;

    /**
     * Defaults to the NowWeatherWidget path.
     */
    RegionListCallback(RemoteViews views, Context context, boolean fresh, AppWidgetManager manager, int widgetId) {
        this(NowWeatherWidget.class, views, context, fresh, manager, widgetId);
    }

    RegionListCallback(Class<?> provider, RemoteViews views, Context context, boolean fresh, AppWidgetManager manager, int widgetId) {
        this.provider = provider;
        this.views = views;
        this.context = context;
        this.fresh = fresh;
        this.manager = manager;
        this.widgetId = widgetId;
        this.remoteViews = views;
        this.isfresh = fresh;
        this.mAppWidgetManager = manager;
        this.appWidgetId = widgetId;
    }

    @Override
    public void call(@Nullable List<AddedRegion> result) {
        // The provider is matched by class identity. Any class other than the two tested here,
        // including NowWeatherWidget, falls through to the default path below.
        if (provider == NowWeatherWidget4_1.class) {
            callWidget4_1(result);
            return;
        } else if (provider == NowWeatherWidgetVivo.class) {
            callVivo(result);
            return;
        }
        if (result.size() > 0) {
            AddedRegion region = result.get(0); // 选取第 0 个 region
            DebugLogUtil.d(NowWeatherWidget.logTag, "updateAppWidget..region:" + region);

            // Both dates are compact DateUtils strings, so the comparison is by calendar day. For
            // example, a cache written at 23:50 yesterday counts as stale at 00:10, even if
            // isCacheValid would still accept it.
            String todayDate = DateUtils.getTodayCompact();
            String lastDate = DateUtils.formatCompactDate(region.dbLastUpdateTime);
                 /* weather detail setting */
            views.setOnClickPendingIntent(R.id.fresh, NowWeatherWidget.buildAlarmIntent(context));
            // Recording lastFreshTime here lets WeatherResultCallback keep the spinner up for at
            // least one second after this moment.
            if (fresh) {
                NowWeatherWidget.lastFreshTime = System.currentTimeMillis();
                views.setViewVisibility(R.id.fresh, View.GONE);
                views.setViewVisibility(R.id.fresh_anim, View.VISIBLE);
            } else {
                views.setViewVisibility(R.id.fresh, View.VISIBLE);
                views.setViewVisibility(R.id.fresh_anim, View.GONE);
            }
            // Any one of these conditions triggers a fetch. Only a non-manual update with a
            // same-day, valid cache draws straight from the cache.
            if (fresh || TextUtils.isEmpty(region.todayWeather) || !todayDate.equals(lastDate) || !AppConfigManager.getInstance().isCacheValid(region.dbLastUpdateTime)) {
                /* fresh or today weather is blank or today weather is out of date */
                if (NowWeatherWidget.needBackgroundLocation(fresh, region)) {
                    /* locate region */
                    LocationService locationService = new LocationService();
                    // LocationCallback locates first; if locating fails, it falls back to fetching
                    // the stored region.
                    locationService.start(new LocationCallback(this, region));
                } else {
                    /* refresh not located region weather */
                    NowWeatherWidget.requestWeather(region, fresh, context, views, manager, widgetId);
                }
            } else {
                NowWeatherWidget.bindWeatherViews(context, manager, widgetId, views, region);
            }
        } else {
            // With no saved regions, the broadcast view is hidden and nothing is pushed from here;
            // the push in updateWidget is what sends it.
            views.setViewVisibility(R.id.broadcast_view, View.GONE);
        }
    }

    /**
     * NowWeatherWidget4_1: receives the saved region list; only the first region drives this widget.
     */
    private void callWidget4_1(@Nullable List<AddedRegion> value) {
        // Makes the same decision as call(), but with NowWeatherWidget4_1's pending intent,
        // timestamp and loaders, and LocationLookupCallback for locating.
        if (value.size() > 0) {
            AddedRegion addedRegion = value.get(0);
            DebugLogUtil.log("NowWeatherWidget1", "updateAppWidget..region:" + addedRegion);
            String currentDate = DateUtils.getTodayCompact();
            String lastUpdateDate = DateUtils.formatCompactDate(addedRegion.dbLastUpdateTime);

            views.setOnClickPendingIntent(R.id.fresh, NowWeatherWidget4_1.createUpdatePendingIntent(context));
            if (fresh) {
                NowWeatherWidget4_1.lastFreshTime = System.currentTimeMillis();
                views.setViewVisibility(R.id.fresh, View.GONE);
                views.setViewVisibility(R.id.fresh_anim, View.VISIBLE);
            } else {
                views.setViewVisibility(R.id.fresh, View.VISIBLE);
                views.setViewVisibility(R.id.fresh_anim, View.GONE);
            }

            // 没手动操作刷新需求、有天气数据，当天天气数据、在有效期内 则不走刷情流程
            if (!fresh
                    && !TextUtils.isEmpty(addedRegion.todayWeather)
                    && currentDate.equals(lastUpdateDate)
                    && AppConfigManager.getInstance().isCacheValid(addedRegion.dbLastUpdateTime)) {
                NowWeatherWidget4_1.bindRegionViews(context, manager, widgetId, views, addedRegion);
            } else {
                if (NowWeatherWidget.needBackgroundLocation(fresh, addedRegion)) {
                    new LocationService().start(new LocationLookupCallback(this, addedRegion));
                } else {
                    NowWeatherWidget4_1.loadWeatherForRegion(addedRegion, fresh, context, views, manager, widgetId);
                }
            }
        } else {
            views.setViewVisibility(R.id.broadcast_view, View.GONE);
        }
    }

    /**
     * NowWeatherWidgetVivo: receives the saved region list and decides whether to show cached
     * weather or fetch new weather. Only the first region is used for the widget.
     */
    private void callVivo(@Nullable List<AddedRegion> regions) {
        // Unlike the other two paths, an empty list leaves the views unchanged.
        if (regions.size() > 0) {
            AddedRegion region = regions.get(0);
            DebugLogUtil.debug(NowWeatherWidgetVivo.logTag, "updateAppWidget..region:"+region);


            String today = DateUtils.getTodayCompact();
            String lastUpdate = DateUtils.formatCompactDate(region.dbLastUpdateTime);
            remoteViews.setOnClickPendingIntent(R.id.fresh, NowWeatherWidgetVivo.buildAlarmIntent(context));
            if (isfresh) {
                NowWeatherWidgetVivo.lastFreshTime = System.currentTimeMillis();
                remoteViews.setViewVisibility(R.id.fresh, View.GONE);
                remoteViews.setViewVisibility(R.id.fresh_anim, View.VISIBLE);
            } else {
                remoteViews.setViewVisibility(R.id.fresh, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.fresh_anim, View.GONE);
            }
            if (isfresh || TextUtils.isEmpty(region.todayWeather) || !today.equals(lastUpdate)
                    || !AppConfigManager.getInstance().isCacheValid(region.dbLastUpdateTime)) {
                if (NowWeatherWidget.needBackgroundLocation(isfresh, region)) {
                    // LocationCallback recognises the Vivo provider on this callback and sends
                    // both its success and failure outcomes to the NowWeatherWidgetVivo helpers.
                    new LocationService().start(new LocationCallback(this,region));
                } else {
                    NowWeatherWidgetVivo.requestWeather(region, isfresh, context, remoteViews, mAppWidgetManager,appWidgetId);
                }
            } else {
                NowWeatherWidgetVivo.bindWeatherViews(context, mAppWidgetManager, appWidgetId, remoteViews, region);
            }
        }
    }
}

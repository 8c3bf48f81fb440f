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
 * Receives the saved region list; only the first region drives this widget.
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
    public void call(@Nullable List<AddedRegion> value) {
        if (value.size() > 0) {
            // The first region in the list is the one shown.
            AddedRegion addedRegion = value.get(0);
            DebugLogUtil.log("NowWeatherWidget1", "updateAppWidget..region:" + addedRegion);
            String currentDate = DateUtils.getTodayCompact();
            String lastUpdateDate = DateUtils.formatCompactDate(addedRegion.dbLastUpdateTime);

            // The refresh button sends the update broadcast, which carries fresh = true.
            views.setOnClickPendingIntent(R.id.fresh, NowWeatherWidget4_1.createUpdatePendingIntent(context));
            if (fresh) {
                // Stamped before the request so WeatherLoadCallback can enforce the one-second
                // minimum spinner time.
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
                // Cached path: not a manual refresh, stored JSON present, saved on today's compact
                // date and still valid per the app config. Failing any one triggers a network
                // load.
                NowWeatherWidget4_1.bindRegionViews(context, manager, widgetId, views, addedRegion);
            } else {
                // Locates first when needBackgroundLocation says so; otherwise loads the stored
                // region directly.
                if (NowWeatherWidget.needBackgroundLocation(fresh, addedRegion)) {
                    new LocationService().start(new LocationLookupCallback(this, addedRegion));
                } else {
                    NowWeatherWidget4_1.loadWeatherForRegion(addedRegion, fresh, context, views, manager, widgetId);
                }
            }
        } else {
            // With no regions there is nothing to broadcast.
            views.setViewVisibility(R.id.broadcast_view, View.GONE);
        }
    }
}

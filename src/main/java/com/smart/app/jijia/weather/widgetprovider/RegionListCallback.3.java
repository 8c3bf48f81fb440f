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
 * Receives the saved region list and decides whether to show cached weather or fetch new weather.
 * Only the first region is used for the widget.
 */
class RegionListCallback extends CallbackRunnable<List<AddedRegion>> {
    final RemoteViews remoteViews;
    final Context context;
    final boolean isfresh;
    final AppWidgetManager mAppWidgetManager;
    final int appWidgetId;

    RegionListCallback(RemoteViews remoteViews, Context context, boolean isfresh, AppWidgetManager mAppWidgetManager, int appWidgetId){
        this.remoteViews = remoteViews;
        this.context = context;
        this.isfresh = isfresh;
        this.mAppWidgetManager = mAppWidgetManager;
        this.appWidgetId = appWidgetId;
    }

    @Override
    public void call(@Nullable List<AddedRegion> regions) {
        if (regions.size() > 0) {
            AddedRegion region = regions.get(0);
            DebugLogUtil.debug(NowWeatherWidgetVivo.logTag, "updateAppWidget..region:"+region);


            String today = DateUtils.getTodayCompact();
            String lastUpdate = DateUtils.formatCompactDate(region.dbLastUpdateTime);
            // The refresh button sends the alarm broadcast, which carries fresh=true and forces a
            // full reload.
            remoteViews.setOnClickPendingIntent(R.id.fresh, NowWeatherWidgetVivo.buildAlarmIntent(context));
            // On a forced refresh, the button is swapped for the animation and the start time is
            // recorded for WeatherCallback.
            if (isfresh) {
                NowWeatherWidgetVivo.lastFreshTime = System.currentTimeMillis();
                remoteViews.setViewVisibility(R.id.fresh, View.GONE);
                remoteViews.setViewVisibility(R.id.fresh_anim, View.VISIBLE);
            } else {
                remoteViews.setViewVisibility(R.id.fresh, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.fresh_anim, View.GONE);
            }
            // Fetches again when forced, when nothing is cached, when the last stored update is
            // not from today, or when AppConfigManager deems the cache expired.
            if (isfresh || TextUtils.isEmpty(region.todayWeather) || !today.equals(lastUpdate)
                    || !AppConfigManager.getInstance().isCacheValid(region.dbLastUpdateTime)) {
                if (NowWeatherWidget.needBackgroundLocation(isfresh, region)) {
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

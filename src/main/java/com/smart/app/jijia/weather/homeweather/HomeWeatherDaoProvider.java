/*
 * Opens the weather.db database through UpgradeHelper on first use and keeps one greenDAO session
 * for the whole process; getInstance is only another name for getDaoSession.
 */
package com.smart.app.jijia.weather.homeweather;

import com.smart.app.jijia.weather.WeatherApplication;

import database.UpgradeHelper;
import database.WeatherDaoMaster;
import database.WeatherDaoSession;

/**
 * 提供已添加地区数据库（weather.db）的 greenDAO 会话，进程内只打开一次。
 */
public class HomeWeatherDaoProvider {
    private static volatile WeatherDaoSession daoSession;

    public static WeatherDaoSession getDaoSession() {
        // Double-checked locking: the volatile field plus the second null test inside the lock
        // keep two threads from both opening the database.
        if (daoSession == null) {
            synchronized (HomeWeatherDaoProvider.class) {
                if (daoSession == null) {
                    UpgradeHelper helper = new UpgradeHelper(WeatherApplication.getInstance(), "weather.db", null);
                    daoSession = new WeatherDaoMaster(helper.getWritableDb()).newSession();
                }
            }
        }
        return daoSession;
    }

    public static WeatherDaoSession getInstance() {
        return getDaoSession();
    }
}

/*
 * Compares a version code fixed in the code with the one stored in preferences and treats the
 * launch as a downgrade, the same version, or an upgrade; on upgrade it runs the version-gated
 * steps and then stores the new code.
 */
package com.smart.app.jijia.weather.utils;

import android.content.Context;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.utils.database.AreaDatabaseUtil;

import app.launch.PreferenceHelper;
import task.BackgroundTask;
import task.TaskExecutor;

public class AppUpgradeUtils {
    /**
     * 检查应用程序是否更新，并处理升级逻辑
     * @param context  application context
     */
    public static void checkAndUpgrade(Context context) {
        int currentVersionCode = 10000003;
        // Zero is the default when nothing is stored yet, so a first install takes the upgrade
        // branch.
        int lastVersionCode = PreferenceHelper.getInt("last_app_version_code_for_upgrade", 0);
        if (lastVersionCode > currentVersionCode) {
            // 当前版本号比上次记录的版本号还小，被覆盖安装了旧版本
            throw new IllegalStateException("Can't downgrade application from version " + lastVersionCode + " to " + currentVersionCode);
        } else if (lastVersionCode == currentVersionCode) {
            DebugLogUtil.logInfo("AppUpgradeUtils", "application is update to date, version " + currentVersionCode);
        } else {
            AppUpgradeUtils.upgradeFrom(context, lastVersionCode, currentVersionCode);
        }
    }

    private static void upgradeFrom(Context context, int lastVersionCode, int currentVersionCode) {
        // With the current code 10000003 the first test is false, so this path runs no migration.
        if (currentVersionCode > 10000010 && lastVersionCode <= 10000010) {
            // 从10000010及以下版本升级到更高版本时迁移数据库
            migrateDatabase(context);
        }
        DebugLogUtil.logInfo("AppUpgradeUtils", "upgrade application from version " + lastVersionCode + " to " + currentVersionCode);
        // This write is asynchronous and follows a migration that was only queued, so the new code
        // can be stored before the database work finishes.
        PreferenceHelper.putIntAsync("last_app_version_code_for_upgrade", currentVersionCode);
    }


    private static void migrateDatabase(Context context) {
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            protected void doWork() {
                AreaDatabaseUtil.initAreaDatabase(context);
            }
        });
    }
}

/*
 * Decides when to offer the desktop-widget dialog and carries out the user's choice.
 * shouldShowPinDialog() checks three conditions: no widget of three provider classes is placed,
 * one-tap pinning is available, and a popup throttle kept in preferences allows it.
 * showPinDialog() then opens PinDesktopWidgetDialog and routes the selection to
 * handlePinConfirmClick(). That method asks the launcher to pin the widget, or falls back to a
 * toast, the app settings page or DesktopWidgetPinGuidanceActivity. showPinDialog() must run
 * before any selection is handled, because it stores the Activity that those toasts and intents
 * use.
 */
package com.smart.app.jijia.weather.mine.desktop.widget;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.utils.PhoneBrandUtil;
import com.smart.app.jijia.weather.utils.ToastUtils;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget4_1;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget4_3;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetChange4_2;
import com.smart.system.commonlib.CommonLibPlatformUtils;
import com.smart.system.commonlib.analysis.DataMap;

import app.activeupload.EventReporter;

import java.lang.reflect.Method;

import app.launch.PreferenceHelper;

public class DesktopWidgetPinHelper {
    /**
     * Set by showPinDialog() and null until then; handlePinConfirmClick() and openAppSettings()
     * dereference it.
     */
    Activity activity;
    PinDesktopWidgetDialog pinDialog;
    private final Context context;
    private final AppWidgetManager widgetManager;
    private boolean alreadyEnquired = false;

    public DesktopWidgetPinHelper(Context context) {
        this.context = context;
        widgetManager = AppWidgetManager.getInstance(context);
        alreadyEnquired = PreferenceHelper.getBoolean2("already_enquire_pin_widget", false);
    }

    public boolean isPinSupported() {
        // The brand matched by PhoneBrandUtil.isVivo() is treated as unsupported on any OS
        // version. Other devices need API 26 or later and a launcher that reports pin support.
        if (PhoneBrandUtil.isVivo()) {
            return false;
        }
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && AppWidgetManager.getInstance(WeatherApplication.getInstance()).isRequestPinAppWidgetSupported());
    }

    public void dismissDialog() {
        if (pinDialog != null) pinDialog.dismiss();
    }

    public String requestPinWidget(Class<?> widgetClass, String appWidgetProviderName) {
        // Kept as the result whenever the launcher refuses or any exception is thrown, since the
        // empty catch returns it unchanged.
        String resultDesc = "launcher_notsupport";
        try {
            ComponentName ackPinWidget = new ComponentName(context, widgetClass);
            Intent pinnedWidgetCallbackIntent = new Intent(context, widgetClass);
            pinnedWidgetCallbackIntent.setAction("com.smart.app.zhangzhong.listenPreciseWeather.PIN_APPWIDGET_RESULT");
            int flag;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From API 31 a PendingIntent must declare its mutability. It is made mutable so
                // the system can add its extras when it sends the pin result to the provider.
                flag = PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
            } else {
                flag = PendingIntent.FLAG_UPDATE_CURRENT;
            }
            PendingIntent successCallback = PendingIntent.getBroadcast(context, 0, pinnedWidgetCallbackIntent,
                    flag);
            // true only means the launcher accepted the request and will show its own
            // confirmation; it does not mean the user placed the widget.
            boolean result = widgetManager.requestPinAppWidget(ackPinWidget, null, successCallback);
            DebugLogUtil.info(appWidgetProviderName, "attemptPinWidget...result:" + result);
            if (result) {
                resultDesc = "success";
            }
        } catch (Exception e) {
        }
        return resultDesc;
    }

    public boolean shouldShowPinDialog() {
        // Only NowWeatherWidget, NowWeatherWidget4_1 and NowWeatherWidget4_3 are checked. If any
        // one of them already has an instance, the dialog is skipped.
        if (!(isWidgetNotPinned(NowWeatherWidget.class) && isWidgetNotPinned(NowWeatherWidget4_1.class) && isWidgetNotPinned(NowWeatherWidget4_3.class))) {
            DebugLogUtil.warn("DesktopWidgetPinHelper", "should not show dialog, widget already pinned");
            return false;
        }
        if (!isPinSupported()) {
            DebugLogUtil.warn("DesktopWidgetPinHelper", "should not show dialog, 不支持一键添加");
            return false;
        }
        // A missing timestamp reads as 0, which makes the elapsed time huge, so the first check
        // passes at once.
        long lastPopupTime = PreferenceHelper.getLong3("pin_widget_dialog_last_popup_time", 0L);
        int popupCount = PreferenceHelper.getInt3("pin_widget_dialog_popup_count", 0);
        // The first three popups need 3 days between them, and later ones need 7. For example,
        // with count 2 and the last popup 4 days ago, 4 >= 3, so the current time and count 3 are
        // stored and true is returned; the next popup then needs 7 days. A true result records a
        // popup even if the caller never shows the dialog.
        if (popupCount < 3) {
            // 3 天
            if (System.currentTimeMillis() - lastPopupTime >= 259200000L) {
                PreferenceHelper.putLongAsync("pin_widget_dialog_last_popup_time", System.currentTimeMillis());
                PreferenceHelper.putIntAsync("pin_widget_dialog_popup_count", popupCount + 1);
                return true;
            }
        } else if (System.currentTimeMillis() - lastPopupTime >= 604800000L) {
            // 7 天
            PreferenceHelper.putLongAsync("pin_widget_dialog_last_popup_time", System.currentTimeMillis());
            PreferenceHelper.putIntAsync("pin_widget_dialog_popup_count", popupCount + 1);
            return true;
        }
        DebugLogUtil.warn("DesktopWidgetPinHelper", "should not show dialog, count：" + popupCount);
        return false;
    }

    public void showPinDialog(Activity activity) {
        this.activity = activity;
        // situation records which picker list variant is in use, chosen by
        // WeatherApplication.vivoOs12.
        EventReporter.onEvent(WeatherApplication.getInstance(), "desktop_popup_exp",
                DataMap.create().putString("situation", WeatherApplication.vivoOs12 ? "yuanzi" : "default"));
        // The dialog is built on the helper's stored Context and reports the chosen provider class
        // and name back through handlePinConfirmClick().
        pinDialog = new PinDesktopWidgetDialog(context, (widgetClass, widgetName) -> {
            handlePinConfirmClick(widgetClass, widgetName);
        });
        pinDialog.show();
        alreadyEnquired = true;
        PreferenceHelper.putBooleanAsync("already_enquire_pin_widget", true);
    }

    private void handlePinConfirmClick(Class<?> widgetClass, String widgetName) {
        // The guidance page opens unless a branch below clears this flag. Those branches are: the
        // launcher accepts the pin request, the widget is already placed, or the shortcut
        // permission is missing and the user is sent to settings.
        boolean jumpToGuide = true;
        // Analytics label taken from widgetName; any name not matched below keeps this 4*1 label.
        String situation = "yuanshengComponentsToday4*1";
        if (NowWeatherWidget.logTag.equals(widgetName)) {
            situation = "yuanshengComponentsTwodays4*2";
        } else if ("NowWeatherWidget3".equals(widgetName)) {
            situation = "yuanshengComponentsFourdays4*3";
        } else if (NowWeatherWidgetChange4_2.logTag.equals(widgetName)) {
            situation = "yuanshengComponentsTimely4*2";
        }

        EventReporter.onEvent(WeatherApplication.getInstance(), "desktop_popup_click",
                DataMap.create().putString("action", "add")
                        .putString("situation", situation));
        // A fresh helper on the same Context performs the pinned check and the pin request.
        DesktopWidgetPinHelper helper = new DesktopWidgetPinHelper(context);
        if (PhoneBrandUtil.isVivo()) {
            DebugLogUtil.info("DesktopWidgetPinHelper", "handlePinWidgetDialogConfirmClickEvent isVivoBrand");
        } else if (helper.isWidgetNotPinned(widgetClass)) {
            if (Build.VERSION.SDK_INT < 26 || !AppWidgetManager.getInstance(context).isRequestPinAppWidgetSupported()) {
                // 不支持一键添加
            } else if (PhoneBrandUtil.isXiaomi()) {
                try {
                    AppOpsManager appOpsMgr = (AppOpsManager) activity.getApplicationContext().getSystemService(Context.APP_OPS_SERVICE);
                    String pkg = activity.getApplicationContext().getApplicationContext().getPackageName();
                    int uid = activity.getApplicationContext().getApplicationInfo().uid;
                    // The op is read through reflection on AppOpsManager. Any lookup or invoke
                    // failure goes to the catch below, which only logs, so the guidance page
                    // opens.
                    Class appOpsCls = Class.forName(AppOpsManager.class.getName());
                    Class[] argsClass = new Class[3];
                    argsClass[0] = int.class;
                    argsClass[1] = int.class;
                    argsClass[2] = String.class;
                    // 通过反射查询 10017 号 op（桌面快捷方式权限），0 表示允许
                    Method opPostNotificationValue = appOpsCls.getDeclaredMethod("checkOpNoThrow", argsClass);
                    int result = (int) opPostNotificationValue.invoke(appOpsMgr, 10017, uid, pkg);
                    if (result == 0) {
                        String pinWidgetResult = helper.requestPinWidget(widgetClass, widgetName);
                        if (pinWidgetResult.equals("success")) {
                            jumpToGuide = false;
                            EventReporter.onEvent(WeatherApplication.getInstance(), "desktop_add_components_click",
                                    DataMap.create().putString("result", "systmDialog")
                                            .putString("situation", situation)
                                            .putString("sence", "default"));
                        }
                    } else {
                        // When the permission is denied, the user is sent to this app's settings
                        // page instead of the guide.
                        ToastUtils.showToast(activity, "请在权限设置中允许桌面快捷方式", Toast.LENGTH_LONG);
                        openAppSettings();
                        jumpToGuide = false;
                    }
                } catch (Exception e) {
                    DebugLogUtil.debug("DesktopWidgetPinHelper", e.getMessage());
                }
            } else {
                String pinWidgetResult = helper.requestPinWidget(widgetClass, widgetName);
                if (pinWidgetResult.equals("success")) {
                    jumpToGuide = false;
                }
            }
        } else {
            // The chosen provider already has an instance, so no request is made.
            ToastUtils.showToast(activity, "已成功添加过该桌面小组件", Toast.LENGTH_LONG);
            jumpToGuide = false;
        }

        if (jumpToGuide) {
            activity.startActivity(new Intent(activity, DesktopWidgetPinGuidanceActivity.class));
        }
    }


    private void openAppSettings() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package:<name> URI selects this app's details page in system settings.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    public boolean isWidgetNotPinned(Class<?> providerClass) {
        final ComponentName widgetComponent = new ComponentName(context, providerClass);
        // An empty id array means no instance of this provider exists on any host.
        final int[] ids = widgetManager.getAppWidgetIds(widgetComponent);
        return ids.length == 0;
    }

    /**
     * Reports pin capability as a label. It returns build_version_low below API 26. On the six
     * brands recognised by CommonLibPlatformUtils, it returns system_support or system_notsupport
     * depending on the launcher. Any other device gets phone_notsupport.
     */
    public String getPinSupportStatus() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return "build_version_low";
        }
        if (CommonLibPlatformUtils.isFirstPinBrand()
                || CommonLibPlatformUtils.isSecondPinBrand()
                || CommonLibPlatformUtils.isThirdPinBrand()
                || CommonLibPlatformUtils.isFourthPinBrand()
                || CommonLibPlatformUtils.isFifthPinBrand()
                || CommonLibPlatformUtils.isSixthPinBrand()) {
            if (widgetManager.isRequestPinAppWidgetSupported()) {
                return "system_support";
            } else {
                return "system_notsupport";
            }
        }
        return "phone_notsupport";
    }
}

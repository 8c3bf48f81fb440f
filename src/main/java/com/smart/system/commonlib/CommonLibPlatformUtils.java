/*
 * Detects the device brand from Build fields. Every public check reduces to matches with one or
 * more lowercase names, and the numbered Pin-brand methods and isNotificationSupported only alias
 * those checks.
 */
package com.smart.system.commonlib;

import android.os.Build;

/**
 * 手机品牌判断。制造商、品牌、型号转小写后任一字段包含品牌名即算命中。
 */
public class CommonLibPlatformUtils {

    /**
     * Build is read again on every call and tested by plain substring, so a name matches anywhere
     * in any of the three fields. A model string that contains the name counts even when the
     * manufacturer differs. Names must be passed in lowercase, because only the device fields are
     * lowered.
     */
    private static boolean matches(String... names) {
        String manufacturer = lower(Build.MANUFACTURER);
        String brand = lower(Build.BRAND);
        String model = lower(Build.MODEL);
        for (String name : names) {
            if (manufacturer.contains(name) || brand.contains(name) || model.contains(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null Build fields become empty text, which contains no non-empty name.
     */
    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase();
    }

    public static boolean isVivo() {
        return matches("vivo");
    }

    public static boolean isVivoDevice() {
        return isVivo();
    }

    public static boolean isHuawei() {
        return matches("huawei");
    }

    public static boolean isHuaweiDevice() {
        return isHuawei();
    }

    public static boolean isHonor() {
        return matches("honor");
    }

    public static boolean isXiaomi() {
        // Either of the two strings counts, so both are grouped under one check.
        return matches("xiaomi", "redmi");
    }

    public static boolean isOppo() {
        return matches("oppo");
    }

    /** OPPO 的子品牌 realme。 */
    public static boolean isOppoSubBrand() {
        return matches("realme");
    }

    /** 与 OPPO 同系的一加。 */
    public static boolean isOppoAffiliate() {
        return matches("oneplus");
    }

    /**
     * 常驻通知能否由应用直接发出。vivo 上 WidgetService 不进入前台，通知由应用直接发出；
     * 其他机型由 WidgetService 的前台通知承担。
     */
    public static boolean isNotificationSupported() {
        return isVivo();
    }

    // 支持桌面小组件固定请求（requestPinAppWidget）的品牌
    public static boolean isFirstPinBrand() {
        return isHuawei();
    }

    public static boolean isSecondPinBrand() {
        return isHonor();
    }

    public static boolean isThirdPinBrand() {
        return isXiaomi();
    }

    /**
     * True when any of the three related name checks matches.
     */
    public static boolean isFourthPinBrand() {
        return isOppo() || isOppoSubBrand() || isOppoAffiliate();
    }

    public static boolean isFifthPinBrand() {
        return isVivo();
    }

    public static boolean isSixthPinBrand() {
        return matches("meizu");
    }
}

/*
 * Helpers for the ad-free feature. They format prices given in fen as yuan strings and find the
 * latest expiry among a user's packages. From that expiry they derive an expired flag and
 * formatted dates. Small day comparisons and an app restart helper complete the set.
 */
package com.smart.system.infostream.adless;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.DateUtils;
import com.smart.system.commonlib.TimeUtils;
import com.smart.system.infostream.adless.bean.UserComboBean;
import com.smart.system.infostream.adless.bean.UserInfoBean;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdlessUtils {

    //微信支付
    public static final int PAY_TYPE_WX = 1;
    //支付宝支付
    public static final int PAY_TYPE_ZFB = 2;

    /**
     * Float division by 100f, so 1999 fen becomes 19.99 yuan.
     */
    private static float toYuan(int fen) {
        return (fen / 100f);
    }

    /**
     * Trims trailing zeros: 1000 gives "10", 1050 gives "10.5" and 1234 gives "12.34". Formatting
     * uses the device default locale, so the decimal separator follows it.
     */
    public static String toYuanFormat(int fen) {
        String format = "%.2f";
        if (fen % 100 == 0) {
            format = "%.0f";
        } else if (fen % 10 == 0) {
            format = "%.1f";
        }

        Locale LOCALE_CHINA = Locale.getDefault();
        return String.format(LOCALE_CHINA, format, toYuan(fen));
    }

    /**
     * Any scale other than 0 or 1 gives two decimals. Rounding comes from String.format, so 1299
     * fen with scale 0 gives "13".
     */
    public static String toYuanFormat(int fen, int scale) {
        String format = "%.2f";
        if (scale == 0 ) {
            format = "%.0f";
        } else if (scale == 1) {
            format = "%.1f";
        }

        Locale LOCALE_CHINA = Locale.getDefault();
        return String.format(LOCALE_CHINA, format, toYuan(fen));
    }

    /**
     * 获取套餐列表的最晚到期时间
     */
    @Nullable
    public static Date getExpirationDate(List<UserComboBean> userComboBeanList) {
        // A result of 0 means no package had a parseable expiry, which maps to null.
        long time = getExpirationTime(userComboBeanList);
        if (time > 0){
            return new Date(time);
        }
        return null;
    }

    @Nullable
    public static String getExpirationDateString(@Nullable List<UserComboBean> userComboBeanList) {
        // Returns null both when there is no usable expiry and when formatting throws.
        long time = getExpirationTime(userComboBeanList);
        if (time > 0) {
            try {
                return DateUtils.DATE_FORMAT.get().format(DateUtils.toDate(time));
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Keeps the maximum parsed expireDate, in milliseconds, across all packages. A null list, an
     * empty list, or entries whose expireDate is null or malformed contribute nothing, leaving 0.
     */
    public static long getExpirationTime(@Nullable List<UserComboBean> userComboBeanList) {
        long maxExpireTime = 0; //套餐到期时间
        //获取最晚的到期时间为准
        if (userComboBeanList != null && !userComboBeanList.isEmpty()){
            for (UserComboBean userComboBean : userComboBeanList) {
                try {
                    long currentComboExpireTime = DateUtils.DATE_TIME_FORMAT.get().parse(userComboBean.expireDate).getTime();
                    if (currentComboExpireTime > maxExpireTime) {
                        maxExpireTime = currentComboExpireTime;
                    }
                } catch (Exception e) {
                    // 格式错误， 忽略它
                }
            }
        }

        return maxExpireTime;
    }

    /**
     * 判断是否过期
     * @return true: 过期， false: 未过期
     */
    public static boolean isExpired(UserInfoBean userInfoBean) {
        // A null user, no parseable expiry, or an expiry at or before the current time all count
        // as expired.
        if (userInfoBean != null) {
            long expirationTime = getExpirationTime(userInfoBean.getUserComboBeans());
            if (expirationTime > 0 && expirationTime > TimeUtils.currentTimeMillis()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Compares year, month and day in the default time zone, using TimeUtils' clock rather than
     * the system clock.
     */
    public static boolean isToday(long timestamp) {
        Calendar now = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(timestamp);
        now.setTimeInMillis(TimeUtils.currentTimeMillis());
        return now.get(Calendar.YEAR) == target.get(Calendar.YEAR)
                && now.get(Calendar.MONTH) == target.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) == target.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Subtracts whole-day buckets counted from the epoch in UTC rather than local days. For
     * example, time1 = 172800000 and time2 = 86399999 give 2 − 0 = 2, although the gap is only
     * just over one day.
     */
    public static long getDiffDays(long time1, long time2) {
        // 86400000 毫秒 = 1 天
        long diffDays = (time1 / 86400000L) - (time2 / 86400000L);
        return diffDays;
    }

    /**
     * Adds FLAG_ACTIVITY_CLEAR_TASK to this package's launch intent and starts it from the given
     * activity.
     */
    public static void restartLaunchActivity(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}

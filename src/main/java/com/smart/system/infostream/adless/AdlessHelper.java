/*
 * Decides whether to show a once-a-day renewal reminder and opens the purchase screen once the
 * user and package data are loaded. checkExpirationReminder checks two SmartInfoPrefs keys first:
 * the last payment time and the last reminder date. It then fetches user info and shows
 * ExpirationReminderDialog when the latest expiry is at most two days away. Choosing "continue" in
 * that dialog leads to showAdlessDialog. showAdlessDialog loads user info, then the package list,
 * and starts PayAdlessActivity. A failure in either load shows a retry dialog that runs
 * showAdlessDialog again.
 */
package com.smart.system.infostream.adless;

import android.app.Activity;
import android.content.Context;

import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.CommonLibConfig;
import com.smart.system.commonlib.DateUtils;
import com.smart.system.commonlib.ResultCallback;
import com.smart.system.commonlib.TimeUtils;
import com.smart.system.infostream.R;
import com.smart.system.infostream.adless.bean.ComboInfoBean;
import com.smart.system.infostream.adless.bean.UserComboBean;
import com.smart.system.infostream.adless.bean.UserInfoBean;
import com.smart.system.infostream.adless.dialog.CommonDialog;
import com.smart.system.infostream.adless.dialog.ExpirationReminderDialog;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.data.InfoDataModel;
import com.smart.system.infostream.data.SmartInfoPrefs;

import java.util.List;

import listener.DialogClickListener;

public class AdlessHelper {

    static final String TAG = "AdlessHelper";

    //检测到期时间
    public static void checkExpirationReminder(final Activity activity, ResultCallback<Boolean> result) {

        long lastPayComboTime = SmartInfoPrefs.get().getLong(CommonLibConfig.getContext(), "last_pay_combo_time", 0L);

        DebugLogUtil.d(TAG, "checkExpirationReminder 上次付款时间:%d", lastPayComboTime);
        // A payment made earlier today suppresses the reminder, so a user who just renewed is not
        // asked again.
        if (lastPayComboTime > 0 && AdlessUtils.isToday(lastPayComboTime)) {
            DebugLogUtil.d(TAG, "checkExpirationReminder 今天付款");
            ResultCallback.call(result, false);
            return;
        }

        String lastReminderDate = SmartInfoPrefs.get().getString(CommonLibConfig.getContext(), "last_expiration_reminder_date", null);
        // The same formatted day string is stored at the point of showing, so comparing strings
        // here limits the reminder to once per calendar day.
        String nowDate = DateUtils.DATE_FORMAT.get().format(DateUtils.toDate(TimeUtils.currentTimeMillis()));
        DebugLogUtil.d(TAG, "checkExpirationReminder 当前日期:%s, 上次提醒日期:%s", nowDate, lastReminderDate);
        if (nowDate.equals(lastReminderDate)) {
            DebugLogUtil.d(TAG, "checkExpirationReminder 今天已经提醒过了");
            ResultCallback.call(result, false);
            return;
        }

        InfoDataModel.getUserInfoModel().fetchIfNeed("checkExpirationReminder", false, new ResultCallback<UserInfoBean>() {
            @Override
            public void call(UserInfoBean userInfoBean) {
                DebugLogUtil.d(TAG, "checkExpirationReminder 用户信息:%s", userInfoBean);
                if (userInfoBean == null) {
                    ResultCallback.call(result, false);
                    return;
                }

                // The fetch is asynchronous, so the activity may have finished before the callback
                // runs; a dialog must not be attached to it then.
                if (!CommonUtils2.isActivityRunning(activity)) {
                    ResultCallback.call(result, false);
                    return;
                }

                // Without a package list the purchase screen would have nothing to offer, so no
                // renewal prompt is shown.
                if (InfoDataModel.getComboModel().isEmptyCombo()) {
                    DebugLogUtil.d(TAG, "checkExpirationReminder 没有套餐列表数据，不提醒续费");
                    ResultCallback.call(result, false);
                    return;
                }

                List<UserComboBean> list = userInfoBean.getUserComboBeans();

                long expirationTime = AdlessUtils.getExpirationTime(list);    //到期时间
                long currentTime = TimeUtils.currentTimeMillis(); //当前时间
                // Counts whole 86400000 ms buckets, e.g. an expiry at 3×86400000+1000 and a
                // current time of 86400000+5000 give 3−1 = 2, which is still inside the reminder
                // window.
                long days  = AdlessUtils.getDiffDays(expirationTime, currentTime); //相差天数
                DebugLogUtil.d(TAG, "checkExpirationReminder 当前时间:%d, 套餐到期时间:%d, diffDays:%d", currentTime, expirationTime, days);

                //到期提醒： 在到期天数2天内(2天前,1天前,当天)，到期时间必须大于当前系统时间
                boolean showExpirationReminder = expirationTime > 0 && expirationTime > currentTime && days >= 0 && days <= 2;

                if (showExpirationReminder) {
                    String dateStr = DateUtils.DATE_FORMAT.get().format(DateUtils.toDate(expirationTime));
                    DebugLogUtil.d(TAG, "checkExpirationReminder 展示到期提醒弹框 dateStr:%s", dateStr);
                    // The date is saved before the dialog appears, so a second call later the same
                    // day stops at the date check even if the dialog was dismissed.
                    SmartInfoPrefs.get().putString(CommonLibConfig.getContext(), "last_expiration_reminder_date", nowDate);
                    AdlessStatsUtils.no_ad_renew_popup_exp(days);
                    // Both click handlers capture days so that the click event reports the same
                    // remaining-day count as the exposure event.
                    ExpirationReminderDialog.show(activity, dateStr, new DialogClickListener() {
                        @Override
                        public void onNegativeClick() {
                            super.onNegativeClick();
                            DebugLogUtil.d(TAG, "checkExpirationReminder 点击【再想想】");
                            AdlessStatsUtils.no_ad_renew_popup_click(days, "cancel");
                            AdlessManager.getInstance().handleThinkAgain();
                        }

                        @Override
                        public void onPositiveClick() {
                            super.onPositiveClick();
                            DebugLogUtil.d(TAG, "checkExpirationReminder 点击【继续购买】");
                            AdlessStatsUtils.no_ad_renew_popup_click(days, "continue");
                            showAdlessDialog(activity, "renew_popup");
                        }
                    });
                    ResultCallback.call(result, true);
                    return;
                }
                ResultCallback.call(result, false);
            }
        });
    }

    /**
     * Runs two fetches in sequence, user info first and then the package list, and opens the
     * purchase screen only if both return non-null data.
     */
    public static void showAdlessDialog(final Activity activity, final String from) {
        InfoDataModel.getUserInfoModel().fetchIfNeed("show_adless_dialog", false, new ResultCallback<UserInfoBean>() {
            @Override
            public void call(UserInfoBean userInfoBean) {
                DebugLogUtil.d(TAG, "showAdlessDialog 用户信息：%s", userInfoBean);
                // The activity check comes before the null check, so no retry dialog is shown on
                // an activity that is no longer running.
                if (!CommonUtils2.isActivityRunning(activity)) {
                    DebugLogUtil.d(TAG, "showAdlessDialog !activityIsRunning");
                    return;
                }

                if (userInfoBean == null) {
                    showRetryDialog(activity, from);
                    return;
                }

                InfoDataModel.getComboModel().fetchIfNeed("show_adless_dialog", false, new ResultCallback<ComboInfoBean>() {
                    @Override
                    public void call(ComboInfoBean listBean) {
                        DebugLogUtil.d(TAG, "showAdlessDialog 套餐信息：%s", listBean);
                        if (!CommonUtils2.isActivityRunning(activity)) {
                            return;
                        }

                        // A null package list is treated like a network failure and offers a retry
                        // instead of opening an empty purchase screen.
                        if (listBean == null) {
                            showRetryDialog(activity, from);
                            return;
                        }

                        PayAdlessActivity.start(activity, from);
                    }
                });

            }
        });

    }

    /**
     * Only an Activity can host the dialogs, so for any other Context nothing happens and the
     * click is not reported either.
     */
    public static void showDialogWhenClickBtnAdless(final Context context, final String from) {
        if (context instanceof Activity) {
            showAdlessDialog((Activity) context, from);
            //点击上报
            AdlessStatsUtils.no_ad_click(from);
        }

    }

    /**
     * Choosing "刷新重试" restarts the whole showAdlessDialog chain, so each retry fetches again and
     * can lead to another retry dialog.
     */
    private static void showRetryDialog(final Activity activity, final String from) {
        CommonDialog.show(activity, "网络异常", "请刷新重试", "刷新重试", R.drawable.smart_info_adless_img_open_fail, new DialogClickListener() {
            @Override
            public void onPositiveClick() {
                showAdlessDialog(activity, from);
            }
        });
    }

}

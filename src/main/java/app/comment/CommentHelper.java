/*
 * Decides whether the user may be asked to rate the app in a phone store, and opens that store's
 * review page. requestComment turns the request down if the user was asked before, has been active
 * fewer than five days, or AliveDaysUtils reports an even day. Otherwise it picks a store strategy
 * by device brand and falls back to the app channel. showCommentDialog and startCommentActivity
 * use the strategy that requestComment stored, so a successful requestComment must come first.
 */
package app.comment;

import android.content.ActivityNotFoundException;
import android.widget.Toast;

import app.analytics.AliveDaysUtils;
import app.dialog2.CommentDialog;
import app.launch.PreferenceHelper;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.utils.ToastUtils;

public class CommentHelper {
    private static final String TAG = "CommentHelper";
    /**
     * 是否已经询问过用户关于评论的事宜
     */
    private boolean alreadyEnquired;
    /**
     * Null until requestComment finds a matching store, and stays null when none matches.
     */
    private CommentStrategyFactory.CommentStrategy strategy;

    public CommentHelper() {
        // Read from preferences, so once the user has been asked the answer holds across restarts.
        alreadyEnquired = PreferenceHelper.getBoolean2("already_enquire_comment", false);
    }

    /**
     * 检测当前如果能够从品牌商店（xiaomi，vivo，huawei，oppo）或者渠道商店（oppo，vivo，xiaomi，huawei）跳出去评论，则creatre strategy ，并检测strategy是否可用
     * @param activity
     * @return 是否可以评论
     */
    public boolean requestComment(BaseActivity activity) {
        if (alreadyEnquired) {
            DebugLogUtil.debug(TAG, "should not comment, already comment");
            return false;
        }
        // For example, an alive-day count of 4 stops here and returns false.
        if (AliveDaysUtils.getAliveDays() < 5) {
            DebugLogUtil.debug(TAG, "should not comment, alive days < 5");
            return false;
        }
        if (AliveDaysUtils.isEvenDay()) {
            DebugLogUtil.debug(TAG, "should not comment, active days is even");
            return false;
        }
        // The brand check wins. The channel name is tried only when no brand store is available.
        strategy = CommentStrategyFactory.createBrandStrategy();
        if (strategy != null) {
            return checkMarketSupport(activity);
        }
        DebugLogUtil.debug(TAG, "create comment by brand failed, continue");
        String channel = WeatherApplication.getChannel();
        strategy = CommentStrategyFactory.createChannelStrategy(channel);
        DebugLogUtil.debug(TAG, "create comment by channel " + channel);
        if (strategy != null) {
            return checkMarketSupport(activity);
        }
        DebugLogUtil.debug(TAG, "do not support comment");
        return false;
    }

    /**
     * Marks the user as asked, both in memory and in an async preference write, whether or not the
     * market version is supported. A device with a store too old to use is therefore never asked
     * again.
     */
    private boolean checkMarketSupport(BaseActivity activity) {
        boolean supported = strategy.isSupported(activity);
        DebugLogUtil.debug(TAG, "check market version support : " + supported);
        alreadyEnquired = true;
        PreferenceHelper.putBooleanAsync("already_enquire_comment", true);
        return supported;
    }

    public void showCommentDialog(BaseActivity activity) {
        // The callback given to CommentDialog tries to open the store and shows a failure toast if
        // that does not work.
        new CommentDialog(activity, () -> launchMarketOrToast(activity)).show();
    }

    private void launchMarketOrToast(BaseActivity activity) {
        if (!startCommentActivity(activity)) {
            ToastUtils.showToast(activity, "自动启动应用商店失败", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Needs a non-null strategy from an earlier requestComment. A missing store activity is caught
     * and reported as false; other exceptions from the strategy propagate.
     */
    public boolean startCommentActivity(BaseActivity activity) {
        boolean success = false;
        try {
            success = strategy.openMarketComment(activity);
        } catch (ActivityNotFoundException e) {
            DebugLogUtil.warn(TAG, "startCommentActivity() Activity not found ");
        }
        return success;
    }
}

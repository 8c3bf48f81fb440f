/*
 * Helpers that turn a PushMessage into an activity start: a named activity in this app, a URL
 * view, or the app's own launch entry. Each copies the message extras into string intent extras
 * and adds FLAG_ACTIVITY_NEW_TASK, which a start from a non-activity context needs. Start failures
 * are logged as warnings, not thrown.
 */
package app.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import pushcore.PushLogger;

import com.smart.system.commonlib.CommonUtils2;

import java.util.Map;

public class NotifyUtils {

    public static boolean isPushSupported() {
        return CommonUtils2.hasClass("")
                && CommonUtils2.hasClass("com.umeng.message.PushAgent");
    }

    public static boolean isNotificationEnabled(Context context) {
        return CommonUtils2.isNotificationEnabled(context);
    }

    public static void openActivity(Context context, PushMessage msg) {
        // A null, empty or whitespace-only class name means no activity is started.
        if (msg.activityClassName == null || TextUtils.isEmpty(msg.activityClassName.trim())) {
            return;
        }
        Intent i = new Intent();
        applyExtras(i, msg);
        // The class name is resolved inside this app's own package, taken from the context.
        i.setClassName(context, msg.activityClassName);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(i);
        } catch (Exception e) {
            PushLogger.warn("Utils", "openActivity err " + e);
        }
    }

    public static void openUrl(Context context, PushMessage msg) {
        // A blank URL starts nothing; otherwise whichever app handles ACTION_VIEW for that Uri is
        // opened.
        if (msg.url == null || TextUtils.isEmpty(msg.url.trim())) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(msg.url));
        applyExtras(i, msg);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(i);
        } catch (Exception e) {
            PushLogger.warn("Utils", "openUrl err " + msg.url);
        }
    }

    public static void launchApp(Context context, PushMessage msg) {
        PackageManager manager = context.getPackageManager();

        // Null when the app has no launch entry, in which case nothing is started.
        Intent i = manager.getLaunchIntentForPackage(context.getPackageName());
        if (i != null) {
            // Clears the package restriction the launch intent carries; its component stays set.
            i.setPackage(null);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            applyExtras(i, msg);
            try {
                context.startActivity(i);
            } catch (Exception e) {
                PushLogger.warn("Utils", "launchApp err " + e);
            }
        }
    }

    public static Intent applyExtras(Intent intent, PushMessage msg) {
        // Returns the intent unchanged when there is nothing to copy; entries with a null key are
        // skipped, while null values are still put.
        if(intent == null || msg == null || msg.extras == null) return intent;
        for(Map.Entry<String, String> entry : msg.extras.entrySet()) {
            String k = entry.getKey();
            String v = entry.getValue();
            if(k != null)
                intent.putExtra(k, v);
        }
        return intent;
    }
}

/*
 * Creates the app's notification channel and checks whether notifications are enabled. Channel
 * creation runs only on Android O and above, and it registers through the application instance
 * rather than a caller's context. Below Android O, the enabled check asks
 * NotificationManagerCompat with the given context. From O on, it delegates to
 * NotificationSettings, which asks the same compat API using the application instance.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.smart.app.jijia.weather.WeatherApplication;

public class NotificationHelper {

    private void createChannel(String channelId, String name, String desc, int importance) {
        // Notification channels exist only from Android O; on older systems this is a no-op.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(channelId, name, importance);
        channel.setDescription(desc);
        final Context context = WeatherApplication.getInstance();
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }

    public boolean isNotificationEnabled(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            NotificationManagerCompat notificationCompat = NotificationManagerCompat.from(context);
            return notificationCompat.areNotificationsEnabled();
        }

        // From Android O the caller's context is ignored, and the application instance is queried
        // through NotificationSettings.
        return NotificationSettings.isSystemNotificationEnabled();
    }

    public void createPreciseWeatherChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        // The guard repeats the one in createChannel. The channel uses low importance, so its
        // weather updates do not make sound.
        createChannel("com.smart.app.zhangzhong.listenPreciseWeather", "天气通知",
                "实时天气提醒", NotificationManager.IMPORTANCE_LOW);
    }
}

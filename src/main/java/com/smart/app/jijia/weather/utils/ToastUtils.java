/*
 * Shows a text message in a toast built from a custom layout, at the bottom center, 130dp above
 * the edge. showToast wraps this and swallows any exception, so a failure just shows nothing.
 */
package com.smart.app.jijia.weather.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

public class ToastUtils {
    // dp转px
    private static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Multiplies dp by the density and rounds; 130dp at density 2.75 gives 357.5, which rounds
        // to 358 px.
        return Math.round(dp * displayMetrics.density);
    }

    public static void showToast(@NonNull Context context, @NonNull String tip, int duration) {
        try {
            showCustomToast(context, tip, duration);
        } catch (Exception e) {
        }
    }

    public static void showCustomToast(@NonNull Context context, @NonNull String tip, int duration) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_toast_layout, null);

        // The views are looked up with ids from another library's R class, so the layout has to
        // declare those ids. A missing text id leaves textView null, and setText then throws,
        // which showToast swallows.
        TextView textView = layout.findViewById(com.kwad.sdk.R.id.text);
        ImageView imageView = layout.findViewById(com.kwad.sdk.R.id.image);

        textView.setText(tip);

        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(layout);

        // 设置位置
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, dpToPx(context, 130)); // 距离底部130dp
        toast.show();
    }
}

/*
 * Builds a themed Dialog around a caller-supplied view. Builder setters are chained, and create()
 * applies content, cancelability and key listener, then sizes the window. The window is either
 * centered with an adjustable side margin or anchored to the bottom. create() does not show the
 * dialog.
 */
package com.smart.app.jijia.weather.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.utils.DeviceUtils2;
import com.smart.app.jijia.weather.utils.ScreenUtil;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public class CustomViewDialog extends Dialog {
    public CustomViewDialog(@NonNull Context context) {
        super(context);
    }

    public CustomViewDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private View contentView;
        private boolean cancelable;
        private DialogInterface.OnKeyListener keyListener;
        /**
         * Defaults give a centered dialog with no side margin, which is the full screen width in
         * pixels.
         */
        private boolean centered = true;
        private boolean fullWidth = true;
        private int horizontalMarginDp = 0;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Takes a boxed Boolean, so passing null throws NullPointerException when it is unboxed.
         */
        public Builder setCentered(Boolean centered) {
            this.centered = centered;
            return this;
        }

        public Builder setFullWidth(boolean fullWidth) {
            this.fullWidth = fullWidth;
            return this;
        }

        public Builder setHorizontalMarginDp(int horizontalMarginDp) {
            this.horizontalMarginDp = horizontalMarginDp;
            return this;
        }

        public CustomViewDialog create() {
            CustomViewDialog dialog = new CustomViewDialog(context, R.style.Dialog);
            // The content view must be set before the window attributes are read, so the sizing
            // below applies to the final layout.
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            dialog.setOnKeyListener(keyListener);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attr = window.getAttributes();
            if (!centered) {
                window.setGravity(Gravity.BOTTOM);
                // The bottom-anchored, not-full-width case always uses a fixed 10dp margin,
                // whatever horizontalMarginDp holds.
                if (fullWidth) {
                    attr.width = WindowManager.LayoutParams.MATCH_PARENT;
                } else {
                    int screenWidth = ScreenUtil.getScreenWidth(context);
                    final int dialogMarginPx = DeviceUtils2.dpToPx(context, 10);
                    attr.width = screenWidth - dialogMarginPx * 2;
                }
            } else {
                int screenWidth = ScreenUtil.getScreenWidth(context);
                // For example, horizontalMarginDp 16 at density 3 is 48px, so a 1080px screen
                // gives 1080 - 96 = 984px.
                final int dialogMarginPx = DeviceUtils2.dpToPx(context, horizontalMarginDp);
                attr.width = screenWidth - dialogMarginPx * 2;
            }
            attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Changes to attr only take effect once they are written back here.
            window.setAttributes(attr);
            return dialog;
        }
    }
}

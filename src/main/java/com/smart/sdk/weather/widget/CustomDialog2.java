/*
 * Builds a dialog with the Dialog theme around a view the caller supplies. The builder collects
 * the view, then create applies cancelability, key handling and window size.
 */
package com.smart.sdk.weather.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.smart.sdk.weathere.R;

import com.smart.app.jijia.weather.utils.DisplayUtils;
import com.smart.app.jijia.weather.utils.ScreenUtil;

public class CustomDialog2 extends Dialog {
    public CustomDialog2(Context context, int theme) {
        super(context, theme);
    }

    public static class DialogBuilder {
        private Context context;
        /**
         * True by default. When false, create pins the window to the bottom at full width.
         */
        private boolean centered = true;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        private View contentView;

        public DialogBuilder setContentView(View customView) {
            this.contentView = customView;
            return this;
        }

        /**
         * Defaults to false, so unless it is changed inside the builder, back presses and outside
         * taps do not dismiss the dialog.
         */
        private boolean cancelable;

        private OnKeyListener keyListener;

        public CustomDialog2 create() {
            CustomDialog2 dialog = new CustomDialog2(context, R.style.Dialog);
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            dialog.setOnKeyListener(keyListener);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (!centered) {
                dialogWindow.setGravity(Gravity.BOTTOM);
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                // The centered width leaves 30dp on each side. For example, a 1080 px screen at
                // density 3 gives 1080 - 90 * 2 = 900 px.
                lp.width = ScreenUtil.getScreenWidth(context) - DisplayUtils.dpToPx(context, 30) * 2;
            }
            // Height is set to match the parent in both modes.
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            return dialog;
        }
    }
}

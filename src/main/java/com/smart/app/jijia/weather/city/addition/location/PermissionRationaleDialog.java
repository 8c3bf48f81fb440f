/*
 * Shows a permission rationale as a borderless panel pinned near the top of the screen. Each of
 * the three constructors repeats the same window setup and then inflates the same binding: full
 * width, content height, top gravity pushed down 100 dp, and a transparent background. They differ
 * only in the description: the layout's own text, a caller string that can also reveal a widget or
 * notification image, or the storage rationale string resource. Touching outside never closes the
 * panel.
 */
package com.smart.app.jijia.weather.city.addition.location;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.smart.app.jijia.weather.databinding.CityDialogLocationPermissionRationaleBinding;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.jijia.weather.utils.ScreenUtil;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public class PermissionRationaleDialog extends Dialog {
    /**
     * Keeps whatever description text the layout already contains.
     */
    public PermissionRationaleDialog(Context context) {
        super(context);
        Window window = this.getWindow();
        ScreenUtil.getScreenWidth(context);
        // Clearing the decor view's padding lets the MATCH_PARENT width reach the screen edges
        // instead of being inset by that padding.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        lp.horizontalMargin = 100;
        lp.gravity = Gravity.TOP;
        // Gravity TOP makes y a downward offset from the top edge, so the panel sits 100 dp below
        // it.
        lp.y = DensityUtils.dp2px(context, 100);
        window.setAttributes(lp);
        // Transparent, so only the inflated layout's own background is visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        CityDialogLocationPermissionRationaleBinding binding = CityDialogLocationPermissionRationaleBinding.inflate(getLayoutInflater());
        this.setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
    }

    /**
     * desc must not be null, since contains is called on it below.
     */
    public PermissionRationaleDialog(Context context, String desc) {
        super(context);
        Window window = this.getWindow();
        ScreenUtil.getScreenWidth(context);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        lp.horizontalMargin = 100;
        lp.gravity = Gravity.TOP;
        lp.y = DensityUtils.dp2px(context, 100);
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        CityDialogLocationPermissionRationaleBinding binding = CityDialogLocationPermissionRationaleBinding.inflate(getLayoutInflater());
        binding.description.setText(desc);
        // The two checks are independent, so a text mentioning both 小组件 and 通知 reveals both
        // images; neither image is hidden again here.
        if (desc.contains("小组件")) {
            binding.widgetImage.setVisibility(View.VISIBLE);
        }
        if (desc.contains("通知")) {
            binding.notificationImage.setVisibility(View.VISIBLE);
        }
        this.setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
    }

    public PermissionRationaleDialog(Context context, boolean b) {
        super(context);
        Window window = this.getWindow();
        ScreenUtil.getScreenWidth(context);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        lp.horizontalMargin = 100;
        lp.gravity = Gravity.TOP;
        lp.y = DensityUtils.dp2px(context, 100);
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        CityDialogLocationPermissionRationaleBinding binding = CityDialogLocationPermissionRationaleBinding.inflate(getLayoutInflater());
        // Replaces the layout's description with the storage permission rationale string.
        binding.description.setText(R.string.storage_permission_rationale);
        this.setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
    }
}

/*
 * Builds and shows a modal card with a title, description, image and one positive button, then
 * returns the shown dialog so the caller can dismiss it. The content is inflated through view
 * binding and styled with generated drawables. It is wrapped in a CustomViewDialog that ignores
 * outside touches but stays cancelable, and click handlers are attached after show(). Both buttons
 * dismiss the dialog first and then notify the optional listener, so any dialog the listener opens
 * appears after this one is gone.
 */
package com.smart.system.infostream.adless.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;

import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.commonlib.DensityUtils;
import com.smart.system.infostream.databinding.SmartInfoAdlessCommonDialogBinding;
import com.smart.system.uikit.dialog.CustomViewDialog;

import listener.DialogClickListener;

public class CommonDialog {
    public static Dialog show(Activity activity, String title, String desc, String positiveText, @DrawableRes int resid, DialogClickListener listener) {
        SmartInfoAdlessCommonDialogBinding binding = SmartInfoAdlessCommonDialogBinding.inflate(LayoutInflater.from(activity));
        // White panel with 10dp corners and a 1dp translucent white border; the dp conversion
        // keeps the stroke the same physical width on any screen density.
        DrawableCreater.create(activity).setCornerRadiusDp(10).setSolidColor(0xffffffff).setStrokeWidth(DensityUtils.dp2px(activity, 1)).setStrokeColor(0xccffffff).applyTo(binding.panel);
        // The largest int as corner radius is larger than any button side, so the ends are drawn
        // fully round.
        DrawableCreater.create(activity).setCornerRadius(Integer.MAX_VALUE).setSolidColor(0xffea3636).applyTo(binding.btnOk);
        binding.tvTitle.setText(title);
        binding.tvDesc.setText(desc);
        binding.image.setImageResource(resid);
        binding.btnOk.setText(positiveText);

        CustomViewDialog dialog = new CustomViewDialog.Builder(activity)
                .setContentView(binding.getRoot())
                .setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .build();
        dialog.show();
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The listener may be null; the close button then only dismisses.
                if (listener != null) {
                    listener.onNegativeClick();
                }
            }
        });
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Confirm maps to onPositiveClick, mirroring close mapping to onNegativeClick
                // above.
                if (listener != null) {
                    listener.onPositiveClick();
                }
            }
        });

        return dialog;
    }

}

/*
 * Shows a reminder with the given expiry date and a cancel and a confirm button, and returns the
 * shown dialog. setCancelable(false) and ignored outside touches leave two ways to close it: the
 * two buttons, or a caller's dismiss() on the returned dialog. Each button dismisses first and
 * then calls the matching listener method if a listener was given. Cancel maps to onNegativeClick
 * and confirm maps to onPositiveClick.
 */
package com.smart.system.infostream.adless.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.commonlib.DensityUtils;
import com.smart.system.infostream.databinding.SmartInfoAdlessExpirationReminderBinding;
import com.smart.system.uikit.dialog.CustomViewDialog;

import listener.DialogClickListener;

public class ExpirationReminderDialog {
    public static Dialog show(@NonNull Context context, String expiredDate, DialogClickListener listener) {
        SmartInfoAdlessExpirationReminderBinding binding = SmartInfoAdlessExpirationReminderBinding.inflate(LayoutInflater.from(context));
        DrawableCreater.create(context).setCornerRadius(Integer.MAX_VALUE).setSolidColor(0xffea3636).applyTo(binding.btnOk);
        DrawableCreater.create(context).setCornerRadiusDp(16).setSolidColor(0xffffffff).applyTo(binding.panel);
        // The cancel button is an outlined white pill with a 1dp gray stroke, set against the
        // solid red confirm pill styled above.
        DrawableCreater.create(context).setCornerRadius(Integer.MAX_VALUE).setSolidColor(0xffffffff).setStrokeWidth(DensityUtils.dp2px(context, 1)).setStrokeColor(0xff707070).applyTo(binding.btnCancel);

        // expiredDate is inserted exactly as given, with no formatting; string concatenation turns
        // a null value into the text "null" after the label.
        binding.tvDate.setText("到期时间：" + expiredDate);

        CustomViewDialog dialog = new CustomViewDialog.Builder(context)
                .setContentView(binding.getRoot())
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .build();
        dialog.show();

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onNegativeClick();
                }
            }
        });

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the listener never sees this dialog still
                // on screen.
                dialog.dismiss();
                if (listener != null) {
                    listener.onPositiveClick();
                }
            }
        });

        return dialog;
    }

}

/*
 * Shows a progress indicator inflated from a layout and returns the dialog, so the caller can
 * dismiss it when its work finishes. The one-argument overload always asks for a dimmed
 * background. A key listener consumes every key event, so no key closes the dialog. The caller
 * must keep the returned Dialog in order to close it.
 */
package com.smart.system.infostream.adless.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.smart.system.infostream.R;
import com.smart.system.uikit.dialog.CustomViewDialog;

public class ProgressBarDialog {
    public static Dialog show(@NonNull Context context) {
        return show(context, true);
    }

    public static Dialog show(@NonNull Context context, boolean bgDim) {
        // Inflating with a null parent means the root's layout_ attributes are not applied; the
        // dialog's content view decides the size.
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.smart_info_dialog_progress_bar, null);
        Dialog dialog = new CustomViewDialog.Builder(context)
                .setContentView(view)
                .setCanceledOnTouchOutside(true)
                .setStyle(bgDim ? R.style.SmartInfoDialog : R.style.SmartInfoDialogBgDimDisabled)
                .setCancelable(false)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .build();
        // Consume every key event so the dialog cannot be dismissed by keys
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true marks each key, BACK included, as handled before the dialog can
                // act on it.
                return true;
            }
        });
        dialog.show();

        return dialog;
    }

}

// Stand-in for the Sigmob WindAd SDK (com.sigmob.windad): a plain local substitute, no network, no revenue;
// loads answer with placeholder ads built from the placement id.
package com.sigmob.windad;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The placeholder the stand-in shows: the placement id on a solid colour, with a close button. */
public final class WindPlaceholder {
    private WindPlaceholder() {
    }

    public static FrameLayout view(android.content.Context context, String placementId, String closeText,
                                   View.OnClickListener onClick, View.OnClickListener onClose) {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.rgb(0xC6, 0x28, 0x28));
        TextView title = new TextView(context);
        title.setText(placementId + "\n占位广告（本地替身，无网络）");
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText(closeText);
        close.setTextColor(Color.WHITE);
        close.setPadding(24, 8, 24, 8);
        close.setOnClickListener(onClose);
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        root.setOnClickListener(onClick);
        return root;
    }

    /** Shows a placeholder full screen; onShown runs when it is on screen, onClose after it closed. */
    public static Dialog showFullScreen(Activity activity, String placementId, String closeText, View.OnClickListener onClick,
                                        final Runnable onClose, final Runnable onShown) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view(activity, placementId, closeText, onClick, v -> {
            dialog.dismiss();
            onClose.run();
        }));
        dialog.setCancelable(false);
        dialog.setOnShowListener(d -> onShown.run());
        dialog.show();
        return dialog;
    }
}

// Stand-in for the Sigmob ToBid / WindMill ad SDK (com.windmill.sdk): a plain local substitute, no network,
// no revenue; loads answer with placeholder ads built from the placement id.
package com.windmill.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The placeholder the stand-in shows: a solid-colour view titled with the placement id. */
public final class WMPlaceholder {
    private WMPlaceholder() {
    }

    /** A placeholder view; the close text calls onClose, a tap on the body calls onClick. */
    public static FrameLayout view(android.content.Context context, String placementId, String closeText,
                                   View.OnClickListener onClick, View.OnClickListener onClose) {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.rgb(0x8E, 0x24, 0xAA));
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

    /** Shows a placeholder full screen over the activity; onShown runs when it is on screen. */
    public static Dialog showFullScreen(Activity activity, String placementId, View.OnClickListener onClick,
                                        final View.OnClickListener onClose, final Runnable onShown) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout view = view(activity, placementId, "关闭", onClick, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onClose.onClick(v);
            }
        });
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setOnShowListener(d -> onShown.run());
        dialog.show();
        return dialog;
    }
}

/*
 * A footer row for paged lists with a loading indicator and a status line, driven through
 * LoadMoreCallback. loadingMoreStart shows the indicator and text; endLoadingMore hides the
 * indicator and shows optional text, which can fade out on its own. Both first cancel any running
 * fade on the text, so an earlier fade's end action cannot hide text shown later.
 */
package com.smart.system.commonlib.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.R;
import com.smart.system.commonlib.databinding.CommonlibLoadMoreBinding;

import logging.Logger2;

public class LoadMoreView extends LinearLayout implements LoadMoreCallback {
    private CommonlibLoadMoreBinding binding;

    public LoadMoreView(Context context) {
        this(context, null);
    }

    public LoadMoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.commonlib_loadMore_height));
        // Passing this as the parent adds the inflated row straight into this layout.
        binding = CommonlibLoadMoreBinding.inflate(LayoutInflater.from(context), this);
    }

    @Override
    public void endLoadingMore(String text, boolean autoDismiss) {
        Logger2.debug("LoadMoreView", "loadingMoreEnd %s, autoDismiss:%s", text, autoDismiss);
        binding.loadingView.setVisibility(GONE);
        if (!TextUtils.isEmpty(text)) {
            binding.textView.setVisibility(VISIBLE);
            // A cancelled fade can leave the text partly transparent, so alpha is reset to 1.
            binding.textView.animate().cancel();
            binding.textView.setAlpha(1f);
            binding.textView.setText(text);
            if (autoDismiss) {
                // Text stays for 2 s, fades over 200 ms, then is set GONE.
                binding.textView.animate().alpha(0f).setDuration(200).setStartDelay(2000).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        binding.textView.setVisibility(GONE);
                    }
                }).start();
            }
        } else {
            // Empty or null text hides the status line altogether.
            binding.textView.setVisibility(GONE);
        }
    }

    @Override
    public void loadingMoreEnd(String text) {
        // Ends loading with text that stays until the next call.
        endLoadingMore(text, false);
    }

    @Override
    public void loadingMoreStart(String text) {
        Logger2.debug("LoadMoreView", "loadingMoreStart %s", text);
        binding.loadingView.setVisibility(VISIBLE);
        binding.textView.animate().cancel();
        binding.textView.setVisibility(VISIBLE);
        binding.textView.setText(text);
        binding.textView.setAlpha(1f);
    }

    public void setTextColor(int color) {
        binding.textView.setTextColor(color);
    }
}

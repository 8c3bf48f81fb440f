/*
 * Shows a confirmation dialog pinned to the bottom of the screen at full width. Its layout binding
 * calls back into confirm() or cancel(). confirm() runs the caller's ConfirmListener and then
 * closes the dialog, while cancel() only closes it.
 */
package com.smart.app.jijia.weather.mine;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.databinding.MineDialogConfirmOpenQqBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public class ConfirmOpenQqDialog extends Dialog {
    /**
     * Must be non-null, because confirm() calls it without a check.
     */
    private final ConfirmListener listener;

    public ConfirmOpenQqDialog(@NonNull Context context, ConfirmListener listener) {
        super(context, R.style.customDialog);
        this.listener = listener;
    }

    public void confirm() {
        listener.onClick();
        dismiss();
    }

    /**
     * Outside taps and the back key reach cancel(). Because this override only calls dismiss(),
     * the dialog just closes and the listener is not told.
     */
    @Override
    public void cancel() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final MineDialogConfirmOpenQqBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.mine_dialog_confirm_open_qq, null, false);
        setContentView(binding.getRoot());

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 高度设置为 WRAP_CONTENT，自适应内容高度
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // The layout's click handlers call confirm() and cancel() on this dialog object.
        binding.setCallback(this);
        setCanceledOnTouchOutside(true);
    }

    public interface ConfirmListener {
        void onClick();
    }
}

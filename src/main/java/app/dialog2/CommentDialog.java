/*
 * Comment prompt that shows itself as soon as it is constructed and spans the screen width minus
 * 10dp per side. confirm notifies the listener and then dismisses; close only dismisses.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.databinding.CommentDialogCommentBinding;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.jijia.weather.utils.ScreenUtil;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

/**
 * 评论弹窗
 */
public class CommentDialog extends Dialog {
    private final CommentListener listener;

    public CommentDialog(@NonNull Context context, CommentListener listener) {
        super(context, R.style.customDialog);
        this.listener = listener;
        // Callers need not call show(), because initView already does.
        this.initView(context);
    }

    /**
     * 初始化弹窗UI
     */
    private void initView(Context context) {
        CommentDialogCommentBinding binding = CommentDialogCommentBinding.inflate(getLayoutInflater());
        binding.setCommentListener(this);
        setContentView(binding.getRoot());
        // show() runs before the width is set, so the layout attributes are applied to a window
        // that is already visible.
        show();
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtil.getScreenWidth(context)-DensityUtils.dp2px(context,10)*2;
        window.setAttributes(lp);
    }

    /**
     * 关闭
     */
    public void close() {
        this.dismiss();
    }

    /**
     * 确认
     */
    public void confirm() {
        if (listener != null) {
            listener.onConfirm();
        }

        this.dismiss();
    }

    public interface CommentListener {

        void onConfirm();
    }
}

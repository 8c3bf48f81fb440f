/*
 * Dialog shown when a reward fails, offering a retry. Unlike most sibling dialogs, it does not
 * show itself, so the caller must call show(). Retrying closes the window through Dialog's own
 * dismiss and calls onClick. Any other close goes through the override and calls the listener's
 * dismiss, so each close reaches the listener through one of the two.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.databinding.DialogRewardFailBinding;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.jijia.weather.utils.ScreenUtil;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public class RewardFailDialog extends Dialog {
    private final RewardFailListener listener;

    public RewardFailDialog(@NonNull Context context, RewardFailListener listener) {
        super(context, R.style.customDialog);
        // initView runs before listener is assigned, so it must not use listener.
        this.initView(context);
        this.listener = listener;
    }

    /**
     * 初始化弹窗UI
     */
    private void initView(Context context) {
        DialogRewardFailBinding binding = DialogRewardFailBinding.inflate(getLayoutInflater());
        binding.setCallback(this);
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtil.getScreenWidth(context)-DensityUtils.dp2px(context,10)*2;
        window.setAttributes(lp);
    }

    public void onRetry() {
        // super.dismiss bypasses the override, so a retry does not also trigger listener.dismiss.
        super.dismiss();
        listener.onClick();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        listener.dismiss();
    }

    public interface RewardFailListener {
        void onClick();

        void dismiss();
    }
}

/*
 * Payment success dialog that shows itself on construction and displays the entitlement expiry
 * from the timer helper's user info. Confirming closes through Dialog's own dismiss and calls
 * onClick. Any other close uses the override and calls the listener's dismiss.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.weather.ad.AppConfigManager;
import com.smart.app.jijia.weather.databinding.DialogRewardOkBinding;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.jijia.weather.utils.ScreenUtil;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public class RewardOkDialog extends Dialog {
    private final RewardOkListener listener;

    public RewardOkDialog(@NonNull Context context, RewardOkListener listener) {
        super(context, R.style.customDialog);
        this.initView(context);
        this.listener = listener;
    }

    /**
     * 初始化弹窗UI
     */
    private void initView(Context context) {
        DialogRewardOkBinding binding = DialogRewardOkBinding.inflate(getLayoutInflater());
        binding.setListener(this);
        setContentView(binding.getRoot());
        show();
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtil.getScreenWidth(context)-DensityUtils.dp2px(context,10)*2;
        window.setAttributes(lp);
        // Calls getMaxYYMMDD on getUserInfo() directly, so the user info must already be loaded
        // when the dialog is built.
        binding.descriptionText.setText("权益到期时间:" + AppConfigManager.getTimerHelper().getUserInfo().getMaxYYMMDD());
    }

    public void onConfirm() {
        // super.dismiss bypasses the override, so confirming does not also trigger
        // listener.dismiss.
        super.dismiss();
        listener.onClick();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        listener.dismiss();
    }

    public interface RewardOkListener {
        void onClick();

        void dismiss();
    }
}

/*
 * Payment network-error dialog that shows itself on construction and lets the user query the
 * account again. The first retry asks the listener to show loading and refreshes user info. It
 * then reports onResult and switches the view to a success or failure state. Once either state is
 * set, later taps only forward action code 1 for success or 2 for failure. Every dismissal also
 * calls the listener's dismiss.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.launch.CallbackRunnable;
import app.weather.ad.AppConfigManager;
import com.smart.app.jijia.weather.databinding.DialogRewardNetErrorBinding;
import com.smart.app.jijia.weather.reward.beans.UserInfo;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.jijia.weather.utils.ScreenUtil;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

/**
 * 支付网络异常弹窗，重试时查询用户权益并显示支付结果
 */
public class RewardNetErrorDialog extends Dialog {
    DialogRewardNetErrorBinding binding;
    /**
     * Set after a refresh returns at least one combo. It is checked before payFailed, so success
     * takes priority.
     */
    boolean paid = false;

    /**
     * Set when a refresh returns an empty combo list.
     */
    boolean payFailed = false;
    private final RewardNetErrorListener listener;
    String source;

    public RewardNetErrorDialog(@NonNull Context context, RewardNetErrorListener listener) {
        super(context, R.style.customDialog);
        this.initView(context);
        this.listener = listener;
    }

    /**
     * 初始化弹窗UI
     */
    private void initView(Context context) {
        binding = DialogRewardNetErrorBinding.inflate(getLayoutInflater());
        binding.setListener(this);
        setContentView(binding.getRoot());
        show();
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtil.getScreenWidth(context)-DensityUtils.dp2px(context,10)*2;
        window.setAttributes(lp);
    }

    public void retryPay() {
        if (paid) {
            listener.onAction(1);
            return;
        }
        if (payFailed) {
            listener.onAction(2);
            return;
        }
        listener.onLoading();
        // Passes false to refreshUserInfo and receives a nullable UserInfo in the callback.
        AppConfigManager.getTimerHelper().refreshUserInfo(false, new CallbackRunnable<UserInfo>() {
            @Override
            public void call(@Nullable UserInfo info) {
                listener.onResult();
                // A null info matches neither branch, so the flags and text stay as they were and
                // the next tap queries again.
                if (info != null && info.userComboList.size() > 0) {
                    paid = true;
                    binding.titleText.setText("支付成功");
                    binding.retryButton.setText("我知道了");
                    binding.imageView.setImageResource(R.drawable.img_open_success);
                    binding.descriptionText.setText("权益到期时间:" + info.getMaxYYMMDD());
                } else if (info != null && info.userComboList.size() == 0) {

                    payFailed = true;
                    binding.titleText.setText("支付失败");
                    binding.retryButton.setText("重新支付");
                    binding.descriptionText.setText("网络异常,清稍后再试");
                    binding.imageView.setImageResource(R.drawable.img_pay_fail);
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        listener.dismiss();
    }

    /**
     * Same as the two-argument constructor, but also stores a source string.
     */
    public RewardNetErrorDialog(@NonNull Context context, RewardNetErrorListener listener, String source) {
        super(context, R.style.customDialog);
        this.initView(context);
        this.listener = listener;
        this.source = source;
    }

    public interface RewardNetErrorListener {
        void onResult();

        void onLoading();

        void onAction(int paid);

        void dismiss();
    }
}

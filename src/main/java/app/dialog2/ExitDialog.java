/*
 * Exit confirmation dialog that shows itself on construction and reports an exposure event. For
 * users without the no-ad entitlement, it loads an ad into its container after layout. Confirming
 * reports the confirmExit action and calls onExit. Cancelling reports continue; through Dialog
 * this also covers outside touches and the back key. Both paths dismiss.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.activeupload.EventReporter;
import com.smart.app.jijia.weather.ad.AdLoading;
import com.smart.app.jijia.weather.ad.CommonLoadingAdHelper;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.databinding.DialogExitApplicationBinding;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.jijia.weather.utils.ScreenUtil;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import reward.NoAdManager;

/**
 * 退出应用确认弹窗
 */
public class ExitDialog extends Dialog {
    private DialogExitApplicationBinding binding;
    private final ExitListener listener;
    /**
     * Created once per dialog and used only by loadAd.
     */
    private final CommonLoadingAdHelper adLoader;

    public ExitDialog(@NonNull Context context, ExitListener listener) {
        super(context, R.style.customDialog);
        this.listener = listener;
        this.adLoader = new CommonLoadingAdHelper();
        this.initView(context);
        EventReporter.onEvent("exit_popup_exp");
    }

    /**
     * 初始化弹窗UI
     */
    private void initView(Context context) {
        binding = DialogExitApplicationBinding.inflate(getLayoutInflater());
        binding.setDialogListener(this);
        setContentView(binding.getRoot());
        show();
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtil.getScreenWidth(context)-DensityUtils.dp2px(context,10)*2;
        window.setAttributes(lp);
        // 非免广告用户才加载广告
        if (!NoAdManager.getInstance().isNoAd()) {
            // Posting defers loading to a later turn of the message loop, after the content view
            // is attached.
            binding.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    loadAd(context);
                }
            });
        }
    }

    private void loadAd(Context context) {
        AdLoading adLoading = new AdLoading("E1355", "exit_application_dialog", "top_img_bottom_txt", null);
        // Relies on binding already being set, which holds because initView assigns it before
        // posting.
        adLoader.loadExitDialogAd(context, binding.adContainer, adLoading,10, true);
    }

    /**
     * 确认退出
     */
    public void confirmExit() {
        EventReporter.onEvent("exit_popup_click", DataMap.create().putString("action", "confirmExit"));
        // listener must be non-null, and it is called before the dialog dismisses.
        listener.onExit();
        this.dismiss();
    }

    @Override
    public void cancel() {
        EventReporter.onEvent("exit_popup_click", DataMap.create().putString("action", "continue"));
        this.dismiss();
    }

    public interface ExitListener {
        void onExit();
    }
}

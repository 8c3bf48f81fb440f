/*
 * A dialog with two text blocks. The first holds fixed text with two bracketed titles that open
 * the agreement page and the privacy page. The second holds caller-supplied text, alongside a
 * caller-labelled button. The Builder collects content, button text and listener in a
 * DialogParams, then build() creates the dialog and applies them through the public setters.
 * Confirm and cancel clicks notify the optional listener first and then dismiss the dialog.
 */
package com.smart.app.jijia.weather.experience.mode;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.databinding.ExperienceDialogExitExperienceModeBinding;
import com.smart.app.jijia.weather.utils.PrivacyPageUtil;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public class ExitExperienceModeDialog extends Dialog {
    private final ExperienceDialogExitExperienceModeBinding binding;
    private ExitDialogListener mListener;

    public interface ExitDialogListener {
        void onCancel();

        void onConfirm();
    }

    /**
     * Plain holder for Builder values. Defaults are empty strings and a null listener, so build()
     * works even if a setter is skipped.
     */
    private static class DialogParams {
        public String content = "";
        public String buttonText = "";
        public ExitDialogListener listener = null;
        public Context context = null;
    }

    public static class Builder {

        private final DialogParams mParams;

        public Builder(Context context) {
            mParams = new DialogParams();
            mParams.context = context;
        }

        public Builder setContentText(String content) {
            mParams.content = content;
            return this;
        }

        public Builder setButtonText(String buttonText) {
            mParams.buttonText = buttonText;
            return this;
        }

        public Builder setListener(ExitDialogListener listener) {
            mParams.listener = listener;
            return this;
        }

        /**
         * The dialog's view is fully inflated in the constructor, so the setters called here write
         * straight into views that already exist.
         */
        public ExitExperienceModeDialog build() {
            ExitExperienceModeDialog dialog = new ExitExperienceModeDialog(mParams.context);
            dialog.setContentText(mParams.content);
            dialog.setButtonText(mParams.buttonText);
            dialog.setListener(mParams.listener);
            return dialog;
        }
    }

    public ExitExperienceModeDialog(@NonNull Context context) {
        super(context, R.style.customDialog);
        binding = ExperienceDialogExitExperienceModeBinding.inflate(getLayoutInflater());
        // Hands this dialog to the generated binding, so layout expressions can reach it.
        binding.setDialog(this);
        setContentView(binding.getRoot());
        // 判断点击外部弹窗是否消失
        setCanceledOnTouchOutside(true);
        // 设置点击监听
        setupClickableText(context);
    }

    /**
     * Links the first 《…》 pair to the agreement page and the last pair to the privacy page. The
     * string must contain both brackets: with no 《, indexOf gives -1 and setSpan rejects the
     * range. With only one pair, both spans cover the same text.
     */
    private void setupClickableText(Context context) {
        // 超链接字串
        String content = context.getString(R.string.experience_exit_mode_content_common);
        // 设置可点击超链接
        SpannableString spanContent = new SpannableString(content);
        // Read once and captured by both spans so the two links share one colour.
        final int colorAccent = context.getResources().getColor(com.ssui.appupgrade.sdk.R.color.colorAccent);
        // Define a clickable span
        ClickableSpan common_clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyPageUtil.openAgreementPage(context);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(colorAccent);// Set the color
                ds.setUnderlineText(false);
            }
        };
        int commonStart = content.indexOf("《");
        // The +1 makes the exclusive end include the closing bracket. If 《 is at 3 and 》 at 8, the
        // span covers 3..9, brackets included.
        int commonEnd = content.indexOf("》") + 1;
        // Define a clickable span
        ClickableSpan customized_clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyPageUtil.openPrivacyPage(context);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(colorAccent);// Set the color
                ds.setUnderlineText(false);
            }
        };
        int customizedStart = content.lastIndexOf("《");
        int customizedEnd = content.lastIndexOf("》") + 1;
        // 分别给要点击的文字加上超链接
        spanContent.setSpan(common_clickableSpan, commonStart, commonEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanContent.setSpan(customized_clickableSpan, customizedStart, customizedEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.commonContentView.setText(spanContent);
        // 去除点击时TextView的灰色背景
        binding.commonContentView.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
        binding.commonContentView.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
    }

    /**
     * The listener runs before dismiss. A null listener still closes the dialog.
     */
    public void onConfirmClick() {
        if (mListener != null) {
            mListener.onConfirm();
        }
        this.dismiss();
    }

    public void onCancelClick() {
        if (mListener != null) {
            mListener.onCancel();
        }
        this.dismiss();
    }

    public void setButtonText(String text) {
        // Goes to the left button only. The other button's text comes from the layout.
        binding.leftButton.setText(text);
    }

    public void setContentText(String text) {
        // Fills the second text view, separate from commonContentView which holds the linked text.
        binding.customizedContentView.setText(text);
    }

    public void setListener(ExitDialogListener listener) {
        mListener = listener;
    }
}

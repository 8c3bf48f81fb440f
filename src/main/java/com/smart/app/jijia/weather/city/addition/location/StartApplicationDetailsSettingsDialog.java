/*
 * Asks the user to open this app's system settings page. Whether message is null picks one of two
 * modes. With a message, it becomes the title and the location-settings introduction is shown;
 * without one, the application-settings introduction is used. Both introductions get the app name
 * substituted and their quoted part colored. Confirm opens the app details screen, dismisses, then
 * resets a flag chosen by the mode; cancel only dismisses.
 */
package com.smart.app.jijia.weather.city.addition.location;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.databinding.CityDialogStartApplicationDetailsSettingsBinding;
import com.smart.app.jijia.weather.mine.MineFragment;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.launch.PreferenceHelper;

public class StartApplicationDetailsSettingsDialog extends Dialog {
    private CityDialogStartApplicationDetailsSettingsBinding binding;
    /**
     * Set only by the second constructor and read both when content is built and when confirm is
     * tapped, so one mode drives both.
     */
    String message;

    public StartApplicationDetailsSettingsDialog(@NonNull Context context) {
        super(context, R.style.customDialog);
    }

    public StartApplicationDetailsSettingsDialog(@NonNull Context context, String message) {
        super(context, R.style.customDialog);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is inflated in onCreate, so the views exist only once the dialog is first shown.
        binding = CityDialogStartApplicationDetailsSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        bindContent();
    }

    private void bindContent() {
        Context context = getContext();
        if (message != null) {
            binding.title.setText(message);
            // The app name fills the format argument of the introduction string.
            String introduction = context.getString(R.string.locate_settings_introduction, context.getString(R.string.jijia_app_name));
            binding.cityPermissionTvIntroduction.setText(buildHighlightedText(context, introduction));
        } else {
            String introduction = context.getString(R.string.city_application_settings_introduction, context.getString(R.string.jijia_app_name));
            binding.cityPermissionTvIntroduction.setText(buildHighlightedText(context, introduction));
        }
        binding.cityPermissionBtnCancel.setOnClickListener(this::onCloseClicked);
        binding.cityPermissionBtnConfirm.setOnClickListener((v) -> openAppSettings(context, v));
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    private void openAppSettings(Context context, View v) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // A package-scheme URI carrying this app's package name makes the settings action open
        // this app's own details page.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
        dismiss();
        // In message mode the pending request flag on MineFragment is cleared; otherwise the
        // stored "deny_location_permission_forever" preference is written as false,
        // asynchronously.
        if (message != null) {
            MineFragment.permissionRequestPending = false;
        } else {
            PreferenceHelper.putBooleanAsync("deny_location_permission_forever", false);
        }
    }

    private SpannableString buildHighlightedText(Context context, String text) {
        SpannableString ss = new SpannableString(text);

        // The span runs from the opening “ through the closing ”, both marks included: in a“bc”d,
        // from is 1 and to is 4 + 1 = 5, coloring “bc”.
        int from = text.indexOf("“");
        int to = text.indexOf("”") + 1;

        int color = context.getResources().getColor(com.ssui.appupgrade.sdk.R.color.colorAccent);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        ss.setSpan(colorSpan, from, to, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return ss;
    }
}

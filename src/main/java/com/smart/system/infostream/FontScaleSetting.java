/*
 * Keeps the app's selected font-scale level and turns it into scale factors, Baidu page font sizes
 * and web view text zoom, all read from the current FontScaleParams. The level is read lazily,
 * clamped, and cached in memory. showDialog lets the user preview a level; a changed choice opens
 * a second, confirmation dialog. Confirming saves the level on a background thread and then kills
 * the process, so the new scale applies on restart; cancelling restores the old scale through the
 * listener, and each path records a stats event.
 */
package com.smart.system.infostream;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.smart.system.commonlib.BackgroundTaskRunner;
import com.smart.system.commonlib.DeviceInfo;
import com.smart.system.commonlib.DisplayUtils;
import com.smart.system.commonlib.ResultCallback;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.stats.SmartInfoStatsUtils;
import com.smart.system.infostream.ui.widget.DraggableRadioGroup;
import com.smart.system.uikit.dialog.CustomDialog;

/**
 * 字体大小设置
 * 提供更换字号弹窗并保存
 * 提供字体大小对应比例
 */
public class FontScaleSetting {

    private static final String TAG = "FontScaleSetting";

    /**
     * Created eagerly, so every caller shares one cached level and one params object.
     */
    private static FontScaleSetting INSTANCE = new FontScaleSetting();

    public static FontScaleSetting getInstance() {
        return INSTANCE;
    }

    /**
     * Scene tags passed through to the toggle_font_scale stats event.
     */
    public static final String SCENE_BROWSER = "browser";
    public static final String SCENE_BROWSER_SUSPENDED = "browser_suspended";
    public static final String SCENE_SETTING = "setting";

    public interface OnFontScaleChangedListener {
        void onFontScaleChanged(float fontScale);
    }

    @NonNull
    private FontScaleParams mFontScaleParams = FontScaleParams.obtain();

    /**
     * Null until the first read. changeFontScale sets it before the process is killed, so reads in
     * between already see the new level.
     */
    @IntRange(from = 0, to = 3)
    private Integer mFontScaleLevel;

    /**
     * Null is ignored. Replacing params does not clear an already cached level.
     */
    public void setFontScaleParams(FontScaleParams fontScaleParams) {
        if (fontScaleParams != null) {
            mFontScaleParams = fontScaleParams;
        }
    }

    public void showDialog(Activity activity, String scene, OnFontScaleChangedListener listener) {
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        View contentView = View.inflate(activity, R.layout.smart_info_dialog_font_size, null);
        DraggableRadioGroup radioGroup = contentView.findViewById(R.id.radioGroup);

        int lastFontScaleIndex = getFontScaleLevel(activity);
        // One-element array so the anonymous listeners below can update the selection that
        // onDismiss reads.
        final int[] selectIndex = new int[]{lastFontScaleIndex};
        radioGroup.setSelectIndex(lastFontScaleIndex);
        radioGroup.setOnSelectChangedListener(new DraggableRadioGroup.OnSelectChangedListener() {
            @Override
            public void onChanged(int index) {
                selectIndex[0] = index;
                if (listener != null) {
                    // Live preview: with the default values, index 2 sends 1.2f.
                    listener.onFontScaleChanged(mFontScaleParams.getFontScaleValues()[index]);
                }
            }
        });
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        Dialog dialog = builder.setView(contentView).create();
        // Every way the dialog closes ends here, so the comparison below sees the final selection.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface ignore) {
                // A changed selection defers stats to the confirmation dialog; an unchanged one is
                // logged here as not confirmed.
                boolean fontScaleChanged = selectIndex[0] != lastFontScaleIndex;
                String lastFontScaleDesc = mFontScaleParams.getFontScaleDesc()[lastFontScaleIndex];
                String selectFontScaleDesc = mFontScaleParams.getFontScaleDesc()[selectIndex[0]];

                if (fontScaleChanged) {
                    showDialog2(activity, scene, lastFontScaleIndex, selectIndex[0], listener);
                } else {
                    statsToggleFontScale(activity, scene, lastFontScaleDesc, selectFontScaleDesc, false);
                }
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Cancel reverts the preview by sending the old scale and logs confirm false; OK logs confirm
     * true, then saves and restarts. The message itself is rendered at the new scale.
     */
    private void showDialog2(Activity activity, String scene, int lastFontScaleIndex, int newFontScaleIndex, OnFontScaleChangedListener listener) {
        float newFontScale = mFontScaleParams.getFontScaleValues()[newFontScaleIndex];
        float oldFontScale = mFontScaleParams.getFontScaleValues()[lastFontScaleIndex];
        String lastFontScaleDesc = mFontScaleParams.getFontScaleDesc()[lastFontScaleIndex];
        String selectFontScaleDesc = mFontScaleParams.getFontScaleDesc()[newFontScaleIndex];
        DebugLogUtil.d(TAG, "showDialog2 fontScale:" + newFontScale + ", lastFontScale:" + oldFontScale);
        new CustomDialog.Builder(activity)
                .setMessage("字号调整后需要重启" + DeviceInfo.getAppName(activity)
                        + "才能生效")
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onFontScaleChanged(oldFontScale);
                    }
                    statsToggleFontScale(activity, scene, lastFontScaleDesc, selectFontScaleDesc, false);
                })
                .setPositiveButton("确定", (dialog, which) -> {
                    statsToggleFontScale(activity, scene, lastFontScaleDesc, selectFontScaleDesc, true);
                    dialog.dismiss();
                    changeFontScale(activity, newFontScaleIndex);
                })
                .setFontScale(newFontScale)
                .create()
                .show();
    }

    private void statsToggleFontScale(Activity activity, String scene, String lastFontScaleDesc, String selectFontScaleDesc, boolean confirm) {
        SmartInfoStatsUtils.toggle_font_scale(scene, lastFontScaleDesc, selectFontScaleDesc, confirm);
    }

    /**
     * Caches the level first, then persists it off the main thread. The kill runs only in the
     * result callback, so the write finishes before the process ends.
     */
    private void changeFontScale(final Activity curActivity, final int fontScaleLevel) {
        mFontScaleLevel = fontScaleLevel;
        BackgroundTaskRunner.execute(fontScaleLevel, new DisplayUtils<Integer, Object>() {
            @Override
            public Object apply(Integer level) {
                mFontScaleParams.writeFontScaleLevel(curActivity, fontScaleLevel);
                return null;
            }
        }, new ResultCallback<Object>() {
            @Override
            public void call(Object o) {
                RestartService.killPid(curActivity, android.os.Process.myPid());
            }
        });
    }

    @IntRange(from = 0, to = 3)
    public int getFontScaleLevel(Context ctx) {
        if (mFontScaleLevel == null) {
            if (mFontScaleParams.isSupportFontScaleSetting()) {
                mFontScaleLevel = Math.max(0, Math.min(mFontScaleParams.readFontScaleLevel(ctx), mFontScaleParams.getFontScaleValues().length - 1));
            } else {
                mFontScaleLevel = mFontScaleParams.getDefaultFontScaleLevel();
            }
        }
        return mFontScaleLevel;
    }

    /**
     * Exact float match against the configured values. An unmatched scale such as 1.1f falls back
     * to level 1.
     */
    private int getFontScaleLevel(float fontScale) {
        float[] fontScaleValues = mFontScaleParams.getFontScaleValues();
        for (int i = 0; i < fontScaleValues.length; i++) {
            if (fontScale == fontScaleValues[i]) return i;
        }
        return 1;
    }

    public CpuLpFontSize getWebDetailBaiduFontScale() {
        if (mFontScaleParams.isSupportFontScaleSetting()) {
            int level = getFontScaleLevel(SmartInfoStream.getAppCtx());
            // Level 0 gives REGULAR and level 3 gives XX_LARGE with the default four entries.
            return CPU_LP_FONT_SIZE[level];
        } else {
            return mFontScaleParams.getWebDetailBaiduFontScale();
        }
    }

    /**
     * Without setting support this is always 1f, whatever the default level.
     */
    public float getFontScale(Context ctx) {
        if (mFontScaleParams.isSupportFontScaleSetting()) {
            return mFontScaleParams.getFontScaleValues()[getFontScaleLevel(ctx)];
        } else {
            return 1f;
        }
    }

    public String getFontScaleDesc(float fontScale) {
        return mFontScaleParams.getFontScaleDesc()[getFontScaleLevel(fontScale)];
    }

    /**
     * Same lookup as getFontScaleDesc, but returns "" instead of throwing when the level falls
     * outside the description array.
     */
    public String getFontScaleDes(float fontScale) {
        int fontScaleLevel = getFontScaleLevel(fontScale);
        String[] fontScaleDesc = mFontScaleParams.getFontScaleDesc();
        if (fontScaleLevel >= 0 && fontScaleLevel < fontScaleDesc.length) {
            return fontScaleDesc[fontScaleLevel];
        }
        return "";
    }

    /**
     * 基础缩放值加上当前字号比例相对 100% 的偏移
     */
    public int getWebDetailHtmlTextZoom() {
        int textZoom = mFontScaleParams.getWebViewBaseTextZoom();
        if (mFontScaleParams.isSupportFontScaleSetting()) {
            // Example: base 100 and scale 1.2f give 120, so the zoom is 100 + 20 = 120; scale 0.8f
            // gives 80.
            int level = (int) (getFontScale(SmartInfoStream.getAppCtx()) * 100);
            textZoom += (level - 100);
        }
        return textZoom;
    }

    public boolean isSupportFontScaleSetting() {
        return mFontScaleParams.isSupportFontScaleSetting();
    }

    /**
     * Indexed by font-scale level 0 to 3, parallel to the default fontScaleValues.
     */
    public static final CpuLpFontSize[] CPU_LP_FONT_SIZE = {CpuLpFontSize.REGULAR, CpuLpFontSize.LARGE, CpuLpFontSize.EXTRA_LARGE, CpuLpFontSize.XX_LARGE};

    public static Context createConfigurationContext(String tag, Context baseCtx, float fontScale) {
        // Copies the configuration so the base context's resources are left unchanged; only the
        // returned context uses the new fontScale.
        Configuration config = new Configuration(baseCtx.getResources().getConfiguration());
        Log.d(TAG, tag+", createConfigurationContext config.fontScale=" + config.fontScale + ", fontScale:" + fontScale);
        config.fontScale = fontScale;
        Context newCtx = baseCtx.createConfigurationContext(config);
        Log.d(TAG, tag+", createConfigurationContext baseCtx:" + baseCtx + ", newCtx:" + newCtx);
        return newCtx;
    }

    /**
     * Changes the given Resources in place, and skips the update when the scale already matches.
     */
    public static void updateConfigFontScale(Resources resources, float fontScale) {
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != fontScale) {
            configuration.fontScale = fontScale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}

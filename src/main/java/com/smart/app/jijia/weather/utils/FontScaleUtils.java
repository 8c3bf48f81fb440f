/*
 * Builds contexts or updates resources so that text uses a chosen font scale, and holds fixed
 * tables of scale levels, their labels and SDK font sizes. getFontScale and getDefaultFontScale
 * both return the constant 1.0, whatever context is passed.
 */
package com.smart.app.jijia.weather.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.smart.app.jijia.weather.WeatherApplication;

/**
 * 字体大小设置
 */
public class FontScaleUtils {

    public static Context createFontScaleContext(String who, Context baseContext, float fontScale) {
        // Copying the configuration leaves the base context's resources untouched; only the
        // returned context sees the new fontScale.
        Configuration config = new Configuration(baseContext.getResources().getConfiguration());
        Log.d("FontScaleSetting", who + ", createConfigurationContext config.fontScale=" + config.fontScale + ", fontScale:" + fontScale);
        config.fontScale = fontScale;

        Context newContext = baseContext.createConfigurationContext(config);
        Log.d("FontScaleSetting", who + ", createConfigurationContext baseCtx:" + baseContext + ", newCtx:" + newContext);

        return newContext;
    }

    private final static float defaultScale = Float.parseFloat("1.0");  // 默认字体大小
    private final static float[] fontScaleLevels = new float[]{1.0f, 1.2f, 1.4f, 1.6f}; // 字体大小比例
    private final static String[] fontScaleNames = new String[]{"小", "标准", "大", "超大"};
    private static float cachedFontScale = -1;

    public static float getFontScale() {
        return getDefaultFontScale(WeatherApplication.getInstance());
    }

    public static float getDefaultFontScale(Context context) {
        return defaultScale;
    }

    public static void applyFontScale(Resources resources, float fontScale) {
        Configuration configuration = resources.getConfiguration();
        // Changes the resources' own configuration in place and calls updateConfiguration only
        // when the scale differs, so passing the current value causes no refresh.
        if (configuration.fontScale != fontScale) {
            configuration.fontScale = fontScale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    public static final String[] cpuFontSizes;

    static {
        // Runs when the class loads, so loading this class requires the imported SDK's
        // CpuLpFontSize. The last two entries are both XX_LARGE.
        cpuFontSizes = new String[]{CpuLpFontSize.LARGE.getValue(), CpuLpFontSize.EXTRA_LARGE.getValue(), CpuLpFontSize.XX_LARGE.getValue(),
                CpuLpFontSize.XX_LARGE.getValue()};
    }
}

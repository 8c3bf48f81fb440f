/*
 * Holds the font-scale configuration that FontScaleSetting reads, built fluently through obtain()
 * and chained setters. Four parallel arrays map a level index to a scale factor and a label.
 * Reading and writing the chosen level goes through an optional Callback, and when none is set it
 * falls back to SmartInfoPrefs under one key.
 */
package com.smart.system.infostream;

import android.content.Context;

import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.smart.system.infostream.data.SmartInfoPrefs;

public class FontScaleParams {
    private Callback callback;
    /**
     * Index into fontScaleValues: 1 selects 1f, labelled 标准. It is used when no level is stored,
     * and by FontScaleSetting when font scaling is unsupported.
     */
    private int defaultFontScaleLevel = 1;
    /**
     * Kept index-aligned with fontScaleDesc and with FontScaleSetting.CPU_LP_FONT_SIZE, so valid
     * levels are 0 to 3 by default.
     */
    private float[] fontScaleValues = new float[]{0.8f, 1f, 1.2f, 1.4f};
    private String[] fontScaleDesc = new String[]{"小" , "标准" , "大" , "超大"};
    private CpuLpFontSize webDetailBaiduFontScale = CpuLpFontSize.REGULAR;
    /**
     * Percentage base for the web view text zoom; FontScaleSetting adds the current scale's offset
     * from 100 to it.
     */
    private int webViewBaseTextZoom = 100;
    private boolean supportFontScaleSetting = true;

    private FontScaleParams() {}

    public static FontScaleParams obtain(){
        return new FontScaleParams();
    }

    public int getDefaultFontScaleLevel() {
        return defaultFontScaleLevel;
    }

    public String[] getFontScaleDesc() {
        return fontScaleDesc;
    }

    public float[] getFontScaleValues() {
        return fontScaleValues;
    }

    public CpuLpFontSize getWebDetailBaiduFontScale() {
        return webDetailBaiduFontScale;
    }

    public int getWebViewBaseTextZoom() {
        return webViewBaseTextZoom;
    }

    public boolean isSupportFontScaleSetting() {
        return supportFontScaleSetting;
    }

    /**
     * A set callback takes precedence over preferences. The returned level is not range-checked
     * here; FontScaleSetting clamps it.
     */
    int readFontScaleLevel(Context ctx) {
        if (callback != null) {
            return callback.readFontScaleLevel(ctx);
        }
        return SmartInfoPrefs.get().getInt(ctx, "font_scale_level", defaultFontScaleLevel);
    }

    public FontScaleParams setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public FontScaleParams setDefaultFontScaleLevel(int defaultFontScaleLevel) {
        this.defaultFontScaleLevel = defaultFontScaleLevel;
        return this;
    }

    public FontScaleParams setFontScaleDesc(String[] fontScaleDesc) {
        this.fontScaleDesc = fontScaleDesc;
        return this;
    }

    public FontScaleParams setFontScaleValues(float[] fontScaleValues) {
        this.fontScaleValues = fontScaleValues;
        return this;
    }

    public FontScaleParams setSupportFontScaleSetting(boolean supportFontScaleSetting) {
        this.supportFontScaleSetting = supportFontScaleSetting;
        return this;
    }

    /**
     * A null argument keeps the previous value, REGULAR by default.
     */
    public FontScaleParams setWebDetailBaiduFontScale(CpuLpFontSize webDetailBaiduFontScale) {
        if (webDetailBaiduFontScale != null) {
            this.webDetailBaiduFontScale = webDetailBaiduFontScale;
        }
        return this;
    }

    @Deprecated
    public FontScaleParams setWebDetailHtmlFontScale(float webDetailHtmlFontScale) {
        return this;
    }

    public FontScaleParams setWebViewBaseTextZoom(int webViewBaseTextZoom) {
        this.webViewBaseTextZoom = webViewBaseTextZoom;
        return this;
    }

    /**
     * Writes to the same key that readFontScaleLevel reads. The commit() is synchronous, which is
     * why FontScaleSetting calls this from a background task.
     */
    void writeFontScaleLevel(Context ctx, int fontScaleLevel) {
        if (callback != null) {
            callback.writeFontScaleLevel(ctx, fontScaleLevel);
        } else {
            SmartInfoPrefs.get().getEditor(ctx).putInt("font_scale_level", fontScaleLevel).commit();
        }
    }

    /**
     * Lets the host app store the level elsewhere. Once set, both methods replace preference
     * access.
     */
    public interface Callback {
        /**
         * 读取字体大小级别
         */
        int readFontScaleLevel(Context ctx);

        /**
         * 写入字体大小级别
         */
        void writeFontScaleLevel(Context ctx, int fontScaleLevel);
    }
}

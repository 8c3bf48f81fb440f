// Stand-in for the Pangle (CSJ) ad SDK internals (com.bytedance.adsdk, obfuscated names kept as the code names them):
// a plain local substitute, no network, no revenue.
package com.bytedance.adsdk.lottie.v;

import android.graphics.PointF;

/** A text document of an animation, as its parser reads it. */
public class yp_2 {

    /** Justification of the text. */
    public enum dk {
        LEFT_ALIGN,
        RIGHT_ALIGN,
        CENTER
    }

    public final String text;
    public final String fontName;
    public final float size;
    public final dk justification;
    public final int tracking;
    public final float lineHeight;
    public final float baselineShift;
    public final int color;
    public final int strokeColor;
    public final float strokeWidth;
    public final boolean strokeOverFill;
    public final PointF boxPosition;
    public final PointF boxSize;

    public yp_2(String text, String fontName, float size, dk justification, int tracking, float lineHeight,
                float baselineShift, int color, int strokeColor, float strokeWidth, boolean strokeOverFill,
                PointF boxPosition, PointF boxSize) {
        this.text = text;
        this.fontName = fontName;
        this.size = size;
        this.justification = justification;
        this.tracking = tracking;
        this.lineHeight = lineHeight;
        this.baselineShift = baselineShift;
        this.color = color;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.strokeOverFill = strokeOverFill;
        this.boxPosition = boxPosition;
        this.boxSize = boxSize;
    }
}

/*
 * Builds a GradientDrawable from settings gathered through chained setters, and can set the result
 * as a view's background. Each setter stores a value in a nullable field and returns the same
 * builder. build reads those fields in a fixed order and applies only the ones that are set. Each
 * call returns a new drawable and leaves the settings unchanged. The fill choices and the corner
 * choices are each applied by priority rather than combined, and a stroke needs both its width and
 * its color.
 */
package com.smart.system.commonlib.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

import com.smart.system.commonlib.DensityUtils;

import java.util.ArrayList;

public class DrawableCreater {
    /**
     * Used by build to convert dp values to pixels and to resolve color resources.
     */
    private Context context;
    private @ColorInt Integer solidColor;
    private @ColorRes Integer bgColorRes;
    private @ColorInt int[] colors;
    private Integer cornerRadiusDp;
    private Integer cornerRadius;
    private float[] cornerRadii;
    private int[] cornerRadiiDp;
    private GradientDrawable.Orientation orientation;
    private Integer strokeWidth;
    private Integer strokeColor;
    private Integer gradientType;
    private ArrayList<Object> extraItems = null;

    public DrawableCreater(Context context){
        this.context = context;
    }

    public static DrawableCreater create(Context context) {
        return new DrawableCreater(context);
    }

    public GradientDrawable build() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Fill priority: a solid color beats the gradient colors, which beat the color resource.
        // Only the first non-null one is applied.
        if(solidColor != null) {
            gradientDrawable.setColor(solidColor);
        } else if(colors != null) {
            gradientDrawable.setColors(colors);
        } else if(bgColorRes != null) {
            gradientDrawable.setColor(context.getResources().getColor(bgColorRes));
        }
        // A stroke needs both width and color; setting only one of them draws no stroke.
        if(strokeWidth != null && strokeColor != null) {
            gradientDrawable.setStroke(strokeWidth, strokeColor);
        }
        // Corner priority: dp radius, then pixel radius, then the per-corner pixel array, then the
        // per-corner dp array converted entry by entry. For example, cornerRadiusDp 8 together
        // with cornerRadius 20 gives dp2px(8).
        if(cornerRadiusDp != null) {
            gradientDrawable.setCornerRadius(DensityUtils.dp2px(context, cornerRadiusDp));
        } else if(cornerRadius != null) {
            gradientDrawable.setCornerRadius(cornerRadius);
        } else if(cornerRadii != null) {
            gradientDrawable.setCornerRadii(cornerRadii);
        } else if(cornerRadiiDp != null) {
            float[] radiis = new float[cornerRadiiDp.length];
            for(int i=0; i<cornerRadiiDp.length; i++) {
                radiis[i] = DensityUtils.dp2px(context, cornerRadiiDp[i]);
            }
            gradientDrawable.setCornerRadii(radiis);
        }

        // Gradient type and orientation are applied after the fill and do not depend on which fill
        // was chosen.
        if(gradientType != null) {
            gradientDrawable.setGradientType(gradientType);
        }
        if(orientation != null) {
            gradientDrawable.setOrientation(orientation);
        }
        return gradientDrawable;
    }

    public DrawableCreater setSolidColor(Integer solidColor) {
        this.solidColor = solidColor;
        return this;
    }

    public DrawableCreater setColors(int[] colors) {
        this.colors = colors;
        return this;
    }

    public DrawableCreater setCornerRadiusDp(Integer cornerRadiusDp) {
        this.cornerRadiusDp = cornerRadiusDp;
        return this;
    }

    public DrawableCreater setCornerRadius(Integer cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public DrawableCreater setOrientation(GradientDrawable.Orientation orientation) {
        this.orientation = orientation;
        return this;
    }

    public DrawableCreater setStrokeColor(Integer strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public DrawableCreater setStrokeWidth(Integer strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    /**
     * A null view is ignored; otherwise every call builds a fresh drawable.
     */
    public void applyTo(View view) {
        if(view != null) {
            view.setBackground(build());
        }
    }
}

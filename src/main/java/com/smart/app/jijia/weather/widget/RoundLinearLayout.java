/*
 * A LinearLayout whose children are drawn through the clip of RoundWidgetHelper, which is built
 * from the view's XML attributes; the helper then draws its border on top.
 */
package com.smart.app.jijia.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.roundview.RoundWidgetHelper;

/** 可按 uikit_* 属性裁成圆角的 LinearLayout（插屏广告的卡片）。 */
public class RoundLinearLayout extends LinearLayout {

    private final RoundWidgetHelper helper;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new RoundWidgetHelper(context, this, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The canvas state is saved so the clip applies only to the children. After restoring, the
        // border is drawn outside the clip and is not cut by it.
        int save = canvas.save();
        helper.clip(canvas);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
        helper.drawBorderIfRounded(canvas);
    }
}

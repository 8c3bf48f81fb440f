// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from its callers: the drawing area of a chart, in pixels.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    final RectF content = new RectF();

    public void setContent(float left, float top, float right, float bottom) {
        content.set(left, top, right, bottom);
    }

    public RectF getContentRect() {
        return content;
    }

    public boolean isInBoundsLeft(float x) {
        return x >= content.left - 1f;
    }

    public boolean isInBoundsRight(float x) {
        return x <= content.right + 1f;
    }

    public boolean isInBoundsY(float y) {
        return y >= content.top - 1f && y <= content.bottom + 1f;
    }
}

/*
 * Draws a row of page dots: the current page is a wider, opaque oval and the other pages are
 * smaller, translucent dots. setTotalIndex changes the width and so triggers a new layout.
 * setCurrentIndex only redraws. onMeasure sizes the view from contentWidth plus padding, and
 * onDraw places the dots left to right at the same spacing.
 */
package com.smart.app.jijia.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * 页面指示器：一排圆点，当前页画成加长的椭圆，其余页画成半透明的小圆点。
 * 尺寸由页数决定（宽度随 setTotalIndex 变化），内边距计入尺寸。
 */
public class OvalIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int color;
    /**
     * dotSize, selectedWidth and gap are set in pixels in the constructor, as 5, 10 and 4 dp
     * scaled by the screen density.
     */
    private final float dotSize;
    private final float selectedWidth;
    private final float gap;
    private int totalIndex;
    private int currentIndex;

    /** 白色圆点，用于天气背景上。 */
    public OvalIndicator(Context context) {
        this(Color.WHITE, context);
    }

    public OvalIndicator(int color, Context context) {
        super(context);
        this.color = color;
        float density = context.getResources().getDisplayMetrics().density;
        dotSize = 5 * density;
        selectedWidth = 10 * density;
        gap = 4 * density;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setTotalIndex(int totalIndex) {
        // A negative count is stored as 0. The width depends on the count, so the layout must be
        // redone, not only the drawing.
        this.totalIndex = Math.max(0, totalIndex);
        requestLayout();
        invalidate();
    }

    public void setCurrentIndex(int currentIndex) {
        // The value is not clamped; an index outside 0..totalIndex-1 leaves every dot drawn
        // unselected.
        this.currentIndex = currentIndex;
        invalidate();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    private float contentWidth() {
        if (totalIndex <= 0) {
            return 0;
        }
        // The selected oval plus one dot and one gap for each other page; no gap follows the last
        // dot. At density 2 with 3 pages this gives 20 + 2 × (10 + 8) = 56 px.
        return selectedWidth + (totalIndex - 1) * (dotSize + gap);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) Math.ceil(contentWidth()) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(dotSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        // Centres the dots vertically in the space left inside the padding.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - dotSize) / 2f;
        for (int i = 0; i < totalIndex; i++) {
            boolean selected = i == currentIndex;
            float width = selected ? selectedWidth : dotSize;
            paint.setColor(color);
            // This must come after setColor, which also sets the alpha from the colour. 102 of 255
            // makes the unselected dots about 40% opaque.
            paint.setAlpha(selected ? 255 : 102);
            rect.set(left, top, left + width, top + dotSize);
            canvas.drawOval(rect, paint);
            left += width + gap;
        }
    }
}

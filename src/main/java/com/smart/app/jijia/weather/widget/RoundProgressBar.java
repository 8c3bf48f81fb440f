/*
 * Draws the air-quality dial. An open background ring is drawn first, then a coloured arc whose
 * length is progress / maxProgress of the ring, then three centred text lines and a label near the
 * start of the ring. Each setter stores its value, turns a null text into an empty one and
 * redraws. All sizes in onDraw are fractions of the smaller side of the view, so the dial scales
 * with its bounds.
 */
package com.smart.app.jijia.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * AQI dial of the air-quality page: an open ring whose coloured part follows the AQI value
 * (0 to 500), with the value, the quality text and the published time in the middle.
 */
public class RoundProgressBar extends View {
    private static final float MAX = 500f;
    /**
     * Android measures angles clockwise from 3 o'clock. Starting at 135° and sweeping 270° leaves
     * a 90° gap centred at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private String firstText = "";
    private String secondText = "";
    private String thirdText = "";
    /**
     * The value that fills the whole ring; it defaults to 500.
     */
    private float maxProgress = MAX;
    private int arcBgColor = 0x33FFFFFF;
    /** 0 keeps the AQI grade colours. */
    private int progressColor = 0;
    private String minText = "";

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
    }

    /** The AQI value; values above 500 fill the whole ring. */
    public void setProgress(float progress) {
        // The value is clamped to 0..maxProgress as it is stored. With the default maximum, 600
        // becomes 500 and −5 becomes 0.
        this.progress = Math.max(0f, Math.min(maxProgress, progress));
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        // The stored progress is not clamped again here, so set the maximum before the progress.
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setArcBgColor(int color) {
        arcBgColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    /** Label drawn under the start of the ring. */
    public void setMinText(String text) {
        minText = text == null ? "" : text;
        invalidate();
    }

    public void setFirstText(String text) {
        firstText = text == null ? "" : text;
        invalidate();
    }

    public void setSecondText(String text) {
        secondText = text == null ? "" : text;
        invalidate();
    }

    public void setThirdText(String text) {
        thirdText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no exact size given, the view asks for 200 dp on each side.
        int def = (int) (200 * getResources().getDisplayMetrics().density);
        int w = resolveSize(def, widthMeasureSpec);
        int h = resolveSize(def, heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 16f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is pulled in by a full stroke width, so the round-capped ring stays inside
        // the view. For a 320 px view, the stroke is 20 and the radius 140, so the outer edge sits
        // 150 px from the centre.
        float r = size / 2f - stroke;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(arcBgColor);
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, ringPaint);
        // A non-zero progressColor overrides the grade colour. The grade is chosen from the raw
        // progress, not from its share of maxProgress.
        ringPaint.setColor(progressColor != 0 ? progressColor : levelColor(progress));
        // The arc length is proportional to the value: progress 250 of 500 sweeps 135°, half the
        // ring.
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * progress / maxProgress, false, ringPaint);

        // Text sizes are 1/5, 1/12 and 1/16 of the dial size; the lines below the value sit 1/8
        // and 1/3.2 of the size below the centre.
        textPaint.setTextSize(size / 5f);
        canvas.drawText(firstText, cx, cy, textPaint);
        textPaint.setTextSize(size / 12f);
        canvas.drawText(secondText, cx, cy + size / 8f, textPaint);
        textPaint.setTextSize(size / 16f);
        canvas.drawText(thirdText, cx, cy + size / 3.2f, textPaint);
        // Placed below and left of the centre, near the start of the ring, in the smallest text
        // size.
        canvas.drawText(minText, cx - r * 0.7f, cy + r * 0.9f, textPaint);
    }

    /** Colour of the AQI grade the value falls in. */
    private static int levelColor(float aqi) {
        // Picks one colour per band, with the upper bounds 50, 100, 150, 200 and 300 inclusive;
        // anything above 300 gets the last colour. For example, 120 falls in the 101–150 band and
        // gets the third colour.
        if (aqi <= 50) {
            return 0xFF00E400;
        } else if (aqi <= 100) {
            return 0xFFFFFF00;
        } else if (aqi <= 150) {
            return 0xFFFF7E00;
        } else if (aqi <= 200) {
            return 0xFFFF0000;
        } else if (aqi <= 300) {
            return 0xFF99004C;
        }
        return 0xFF7E0023;
    }
}

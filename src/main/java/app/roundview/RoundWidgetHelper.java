/*
 * Clips a host view to a circle or rounded rectangle and strokes a rounded border, using
 * attributes read from the SmartUikitRoundWidget styleable. The constructor reads the shape,
 * border and corner sizes, then fills two eight-value radius arrays that clip and
 * drawBorderIfRounded use on each draw. The setters convert dp to pixels, rebuild the arrays and
 * invalidate the view, so the next draw picks up the change. Shape 0 clips to a circle and shape 1
 * to a rounded rectangle with a border; any other value, including the default -1, draws
 * unchanged.
 */
package app.roundview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.smart.system.uikit.R;

import java.util.Arrays;

public class RoundWidgetHelper {

    private View view;

    private int shape = -1;
    private int borderWidth;
    private int borderColor;
    private int cornerRadius;
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomLeftRadius;
    private int bottomRightRadius;

    /**
     * clipPath, borderPath, borderPaint and rectF are reset and reused on each draw rather than
     * created per call.
     */
    private Path clipPath;
    /**
     * Eight values as x/y radius pairs, in the order Path.addRoundRect expects: top-left,
     * top-right, bottom-right, bottom-left.
     */
    private float[] radii;

    private Paint borderPaint;
    private Path borderPath;
    private float[] borderRadii;
    private RectF rectF = new RectF();

    public RoundWidgetHelper(Context context, View view, AttributeSet attrs) {
        this.view = view;
        TypedArray typedArray = null;
        // Fields read before a failure keep the values they read, and the TypedArray is recycled
        // in every case.
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.SmartUikitRoundWidget);
            shape = typedArray.getInt(R.styleable.SmartUikitRoundWidget_uikit_shape, shape);
            borderColor = typedArray.getColor(R.styleable.SmartUikitRoundWidget_uikit_border_color, -855310);
            // The default border width is half a dp; at density 3.0 that is 0.5 × 3.0 + 0.5 = 2.0,
            // truncated to 2 px.
            borderWidth = typedArray.getDimensionPixelOffset(R.styleable.SmartUikitRoundWidget_uikit_border_width, dpToPx(0.5f));
            cornerRadius = typedArray.getDimensionPixelOffset(R.styleable.SmartUikitRoundWidget_uikit_corner_radius, 0);
            topLeftRadius = typedArray.getDimensionPixelSize(R.styleable.SmartUikitRoundWidget_uikit_corner_top_left_radius, 0);
            topRightRadius = typedArray.getDimensionPixelSize(R.styleable.SmartUikitRoundWidget_uikit_corner_top_right_radius, 0);
            bottomLeftRadius = typedArray.getDimensionPixelSize(R.styleable.SmartUikitRoundWidget_uikit_corner_bottom_left_radius, 0);
            bottomRightRadius = typedArray.getDimensionPixelSize(R.styleable.SmartUikitRoundWidget_uikit_corner_bottom_right_radius, 0);
        } catch (Throwable ignored) {
            // 读取失败时保留默认值
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
        // The arrays are created after reading, so updateCornerRadii fills them from the final
        // values.
        radii = new float[8];
        borderRadii = new float[8];
        borderPaint = new Paint();
        clipPath = new Path();
        borderPath = new Path();

        updateCornerRadii();
    }

    /**
     * The per-corner setter passes true to zero cornerRadius, because a positive cornerRadius
     * would otherwise override every corner.
     */
    private void resetCornerRadius(boolean isCornerRadii) {
        if (isCornerRadii) {
            cornerRadius = 0;
        }
        updateCornerRadii();
        view.invalidate();
    }

    private void clipCircle(Canvas canvas) {
        // Halves use integer division: a 101×60 view gives cx 50, cy 30 and radius 30, so the
        // circle fits the shorter side.
        int cx = view.getWidth() / 2;
        int cy = view.getHeight() / 2;
        int radius = Math.min(cx, cy);
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        // The clip affects only drawing done on this canvas after the call.
        canvas.clipPath(clipPath);
    }

    private void clipRoundRect(Canvas canvas) {
        rectF.set(0.0f, 0.0f, view.getWidth(), view.getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rectF, radii, Path.Direction.CW);
        canvas.clipPath(clipPath);
    }

    private void drawBorder(Canvas canvas) {
        rectF.set(0.0f, 0.0f, view.getWidth(), view.getHeight());
        setupBorderPaint(borderWidth, borderColor);
        borderPath.reset();
        // The stroke is centred on this outline, which runs along the view's edges.
        borderPath.addRoundRect(rectF, borderRadii, Path.Direction.CCW);
        canvas.drawPath(borderPath, borderPaint);
    }

    private void setupBorderPaint(int borderWidth, int borderColor) {
        borderPaint.reset();
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    private void updateCornerRadii() {
        // A positive uniform radius wins over the four per-corner values, which stay stored and
        // apply again once cornerRadius is 0.
        if (cornerRadius > 0) {
            Arrays.fill(radii, cornerRadius);
            Arrays.fill(borderRadii, (float) cornerRadius);
        } else {
            borderRadii[0] = borderRadii[1] = topLeftRadius;
            borderRadii[2] = borderRadii[3] = topRightRadius;
            borderRadii[4] = borderRadii[5] = bottomRightRadius;
            borderRadii[6] = borderRadii[7] = bottomLeftRadius;
            radii[0] = radii[1] = topLeftRadius;
            radii[2] = radii[3] = topRightRadius;
            radii[4] = radii[5] = bottomRightRadius;
            radii[6] = radii[7] = bottomLeftRadius;
        }
    }

    /**
     * dp转换成px
     */
    private static int dpToPx(float dpValue) {
        // Rounds to the nearest pixel by adding 0.5 before truncation, and uses the system display
        // metrics rather than the view's context.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 裁剪一个View
     *
     * @param canvas Canvas
     */
    public void clip(Canvas canvas) {
        switch (shape) {
            case 0: /* circle */
                clipCircle(canvas);
                break;

            case 1: /* round rect */
                clipRoundRect(canvas);
                break;
        }
    }

    /**
     * 如果是圆角矩形，绘制边框
     *
     * @param canvas Canvas
     */
    public void drawBorderIfRounded(Canvas canvas) {
        // Only the rounded-rectangle shape gets a border; circles are clipped without one.
        if (shape == 1) drawBorder(canvas);
    }

    /**
     * The argument is in dp; setting 0 brings back the per-corner radii.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = dpToPx(cornerRadius);
        resetCornerRadius(false);
    }

    public void setCornerRadii(int topLeftRadius, int topRightRadius, int bottomLeftRadius, int bottomRightRadius) {
        this.topLeftRadius = dpToPx(topLeftRadius);
        this.topRightRadius = dpToPx(topRightRadius);
        this.bottomLeftRadius = dpToPx(bottomLeftRadius);
        this.bottomRightRadius = dpToPx(bottomRightRadius);
        resetCornerRadius(true);
    }

    /**
     * The radius arrays are not rebuilt here because they do not depend on shape.
     */
    public void setShape(int shape) {
        this.shape = shape;
        view.invalidate();
    }


}

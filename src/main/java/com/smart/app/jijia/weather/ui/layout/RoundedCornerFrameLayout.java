/*
 * Clips the children of a FrameLayout to a rounded rectangle. Radii come from styled attributes or
 * setters; -1 means unset. Before children draw, dispatchDraw clips the canvas when any radius is
 * positive. A positive uniform radius takes priority over the four per-corner values. Stored
 * values pass through dp2px and are then halved. The layout's own background is drawn before
 * dispatchDraw, so it is not clipped.
 */
package com.smart.app.jijia.weather.ui.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.app.jijia.weather.utils.DisplayUtils;

public class RoundedCornerFrameLayout extends FrameLayout {

    /**
     * Stays -1 for views built with the one-argument constructor until a setter runs, because only
     * the attribute constructor reads XML.
     */
    private int radius = -1;

    private int topLeftRadius = -1;
    private int topRightRadius = -1;
    private int bottomRightRadius = -1;
    private int bottomLeftRadius = -1;

    public RoundedCornerFrameLayout(@NonNull Context context) {
        super(context);
    }

    public RoundedCornerFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedCornerFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 获取自定义属性
        readAttributes(context, attrs);
    }

    private void addCornerRoundRect(Path path, RectF rectF) {
        Context context = getContext();
        // Each corner is converted with dp2px and halved, and a result below zero becomes zero. At
        // density 2, a stored 20 becomes 40 and then a 20px radius; an unset -1 gives a square
        // corner.
        int topLeft = DisplayUtils.dp2px(context, topLeftRadius);
        if (topLeft < 0) {
            topLeft = 0;
        } else {
            topLeft /= 2;
        }
        int topRight = DisplayUtils.dp2px(context, topRightRadius);
        if (topRight < 0) {
            topRight = 0;
        } else {
            topRight /= 2;
        }
        int bottomRight = DisplayUtils.dp2px(context, bottomRightRadius);
        if (bottomRight < 0) {
            bottomRight = 0;
        } else {
            bottomRight /= 2;
        }
        int bottomLeft = DisplayUtils.dp2px(context, bottomLeftRadius);
        if (bottomLeft < 0) {
            bottomLeft = 0;
        } else {
            bottomLeft /= 2;
        }

        // Each corner gets equal x and y radii, listed clockwise from top-left as Path expects.
        path.addRoundRect(rectF, new float[]{topLeft, topLeft,
                topRight, topRight,
                bottomRight, bottomRight,
                bottomLeft, bottomLeft}, Path.Direction.CW);
    }

    private void addUniformRoundRect(Path path, RectF rectF) {
        // Same conversion as the corners: 20 at density 2 gives a 20px radius on all four corners.
        int radius = DisplayUtils.dp2px(getContext(), this.radius) / 2;
        path.addRoundRect(rectF, radius, radius, Path.Direction.CW);
    }

    private void clipToRoundedCorners(Canvas canvas) {
        // 创建圆角路径
        Path path = new Path();
        // Uses the measured size, so the clip covers the whole view from its top-left origin.
        RectF rectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());

        // When radius is positive, the per-corner values are ignored even if set.
        if (hasUniformRadius()) {
            addUniformRoundRect(path, rectF);
        } else {
            addCornerRoundRect(path, rectF);
        }


        // 剪裁画布
        canvas.clipPath(path, Region.Op.INTERSECT);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.RoundedCornerFrameLayout,
                0, 0);

        try {
            // 从 TypedArray 中获取属性值
            radius = (int) a.getDimension(2, -1);

            topLeftRadius = (int) a.getDimension(1, -1);
            topRightRadius = (int) a.getDimension(4, -1);
            bottomRightRadius = (int) a.getDimension(3, -1);
            bottomLeftRadius = (int) a.getDimension(0, -1);

        } finally {
            // 记得回收 TypedArray 对象
            a.recycle();
        }
    }

    private boolean hasUniformRadius() {
        return radius > 0;
    }

    private boolean hasCornerRadius() {
        return topLeftRadius > 0 || topRightRadius > 0 || bottomRightRadius > 0 || bottomLeftRadius > 0;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // 如果有圆角需求，则先对画布进行剪裁
        if (hasUniformRadius() || hasCornerRadius()) {
            // Clipping must come before super.dispatchDraw so every child is drawn inside the
            // rounded shape.
            clipToRoundedCorners(canvas);
        }

        // 然后调用父类的绘制逻辑
        super.dispatchDraw(canvas);
    }

    /**
     * None of the setters invalidate the view, so a new radius shows at the next redraw.
     */
    public void setBottomLeftRadius(int bottomLeftRadius) {
        this.bottomLeftRadius = bottomLeftRadius;
    }

    public void setBottomRightRadius(int bottomRightRadius) {
        this.bottomRightRadius = bottomRightRadius;
    }

    /**
     * Setting all five fields means a later setRadius(0) or a negative value also clears every
     * corner, which turns clipping off.
     */
    public void setRadius(int radius) {
        this.radius = radius;

        this.topLeftRadius = radius;
        this.topRightRadius = radius;
        this.bottomRightRadius = radius;
        this.bottomLeftRadius = radius;
    }

    /**
     * Has no visible effect while the uniform radius is positive, because that check comes first.
     */
    public void setTopLeftRadius(int topLeftRadius) {
        this.topLeftRadius = topLeftRadius;
    }

    public void setTopRightRadius(int topRightRadius) {
        this.topRightRadius = topRightRadius;
    }
}

/*
 * A RelativeLayout that clips what it draws to its own outline from construction on. Measuring and
 * size changes go to the parent class unchanged, and the two flags are only stored.
 */
package com.smart.app.jijia.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ExpandAnimationAdContainer extends RelativeLayout {

    private boolean showViewAnimation = true;
    private boolean expanded = true;

    public ExpandAnimationAdContainer(Context context) {
        this(context, null);
    }

    public ExpandAnimationAdContainer(Context context, AttributeSet attrs) {
        // Both shorter constructors lead into the three-argument one, so clipping is on however
        // the view is created.
        this(context, attrs, -1);
    }

    public ExpandAnimationAdContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        enableOutlineClip();
    }

    /**
     * The outline comes from the view's outline provider, by default its background, so a rounded
     * background shape also rounds the children.
     */
    private void enableOutlineClip() {
        // 设置裁剪，限制显示范围
        setClipToOutline(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setShowViewAnimation(boolean showViewAnimation) {
        this.showViewAnimation = showViewAnimation;
    }


}

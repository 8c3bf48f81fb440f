/*
 * RelativeLayout that clips itself and its children to a rounded rectangle, with the corner radius
 * taken from the round_corner attribute.
 */
package com.smart.sdk.weather.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import com.smart.sdk.weathere.R;

public class RoundViewContainer extends RelativeLayout {

    public RoundViewContainer(Context context) {
        this(context, null);
    }

    public RoundViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RoundViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundViewContainer);
        // The default of 16 is in pixels, because getDimension returns pixels and does not scale
        // its default value.
        cornerRadius = typedArray.getDimension(R.styleable.RoundViewContainer_round_corner, 16);
        setupOutline();
    }

    private float cornerRadius = 0f;

    private void setupOutline() {
        // The outline is computed from the view's current width and height each time it is
        // requested, so it follows size changes.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int w = view.getWidth();
                int h = view.getHeight();
                outline.setRoundRect(0, 0, w, h, cornerRadius);
            }
        });
        // Without clipping to the outline, children would still draw past the rounded corners.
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



    private boolean showViewAnimation = true;



    /**
     * Only stores the flag.
     */
    public void setShowViewAnimation(boolean showViewAnimation) {
        this.showViewAnimation = showViewAnimation;
    }


    private boolean clipEnabled = true;

}

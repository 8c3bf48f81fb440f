/*
 * A relative layout that lays out its children as usual but reports the full size offered by its
 * parent as its own measured size.
 */
package com.smart.app.jijia.weather.ui.voiceBroadcast;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ViewHolderItemLayout extends RelativeLayout {

    public ViewHolderItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // children are measured normally, but the layout itself always takes the full spec size
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec mode is ignored, so under AT_MOST the layout claims the whole available size
        // rather than wrapping its children.
        setMeasuredDimension(widthSize, heightSize);
    }
}

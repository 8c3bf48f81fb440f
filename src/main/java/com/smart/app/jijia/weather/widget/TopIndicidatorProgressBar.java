/*
 * A horizontal, determinate ProgressBar with a range of 0 to 100, plus a reset that shows it again
 * at 0.
 */
package com.smart.app.jijia.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** 开屏广告顶部的加载进度条（0~100）。 */
public class TopIndicidatorProgressBar extends ProgressBar {

    public TopIndicidatorProgressBar(Context context) {
        this(context, null);
    }

    public TopIndicidatorProgressBar(Context context, AttributeSet attrs) {
        // Passing the horizontal style as the default style attribute makes it draw as a flat bar
        // rather than a spinner.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        setMax(100);
    }

    /** 回到 0 并显示。 */
    public void reset() {
        setProgress(0);
        setVisibility(VISIBLE);
    }
}

/*
 * A FrameLayout that times each span during which its window stays visible. When the window stops
 * being visible, it reports the measured duration as an "interadid_duration" analytics event. The
 * timer is a single DurationBucket kept for the life of the view.
 */
package com.smart.app.jijia.weather.ad.InterstitialAd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import timing.DurationBucket;

import app.activeupload.EventReporter;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.analysis.DataMap;

public class InterstitialAdFrameLayout extends FrameLayout {


    public InterstitialAdFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InterstitialAdFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InterstitialAdFrameLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * Shared across visibility changes. markStart is called on VISIBLE and markEnd on any other
     * state, and getBucket supplies the value that is reported.
     */
    DurationBucket visibleTimer = new DurationBucket();

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only VISIBLE starts timing. Both INVISIBLE and GONE take the else branch.
        if (View.VISIBLE == visibility) {
            visibleTimer.markStart();
            DebugLogUtil.debug("InterstitialAdFrameLayout", "onWindowVisibilityChanged VISIBLE");
        } else {
            visibleTimer.markEnd();
            DebugLogUtil.debug("InterstitialAdFrameLayout", "onWindowVisibilityChanged INVISIBLE");
            // The event is sent on every non-visible change, right after markEnd, so the bucket
            // reflects the span that just ended.
            EventReporter.onEvent(WeatherApplication.getInstance(), "interadid_duration", DataMap.create().
                    putString("duration", visibleTimer.getBucket()));
        }

    }
}

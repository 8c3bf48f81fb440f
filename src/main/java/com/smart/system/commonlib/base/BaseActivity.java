/*
 * Activity base that measures how long the screen has been in the foreground and can rescale
 * fonts. onResume stamps the elapsed-realtime clock into two start fields. onPause, onStop and
 * onDestroy call addStayDuration, which folds the open interval into the running totals and zeroes
 * the starts, so a later hook adds nothing twice. The getters add the still-open interval on the
 * fly. The subtotal can be restarted while the full total keeps growing. Font scale comes from
 * getFontScale: above API 24 it is applied through a new base context, and at or below it by
 * adjusting Resources.
 */
package com.smart.system.commonlib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.smart.system.commonlib.CommonUtils2;

import com.smart.app.jijia.weather.utils.FontScaleUtils;
import logging.Logger2;

public class BaseActivity extends AppCompatActivity {
    /**
     * The hash suffix gives each instance its own log tag.
     */
    public String TAG = getClass().getSimpleName() + "-" + Integer.toHexString(hashCode());
    private long mStayDuration = 0; // 停留时长
    private long mLastResumeTime; // 上次onResume的时间
    private long mSubtotalStayDuration = 0; // 小计停留时长
    private long mSubtotalLastResumeTime; // 小计的上次onResume的时间
    private boolean mIsResumed = false; // 是否在onResume状态

    /**
     * A start of 0 means no interval is open. For example, resumed at 10000 ms and paused at 12500
     * ms adds 2500 and resets the start, so the onStop that follows adds nothing.
     */
    private void addStayDuration() {
        long nowTime = SystemClock.elapsedRealtime();
        if (mLastResumeTime != 0) {
            mStayDuration += nowTime - mLastResumeTime;
        }
        mLastResumeTime = 0;
        if (mSubtotalLastResumeTime != 0) {
            mSubtotalStayDuration += nowTime - mSubtotalLastResumeTime;
        }
        Logger2.debugFormat(TAG, "addStayDuration mStayDuration[%d], mSubtotalStayDuration[%d]", mStayDuration, mSubtotalStayDuration);
        mSubtotalLastResumeTime = 0;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Context newContext = newBase;
        // Above API 24 the scale is set in a configuration context before the activity attaches.
        // getResources handles API 24 and below, so each path covers one range.
        if (Build.VERSION.SDK_INT > 24) {
            float fontScale = getFontScale();
            if (fontScale != 1) {//字体非原始比例，则重新校准配置
                newContext = FontScaleUtils.createFontScaleContext(getClass().getSimpleName() + ".attachBaseContext", newBase, fontScale);
            }
        }
        super.attachBaseContext(newContext);
    }

    public final Activity getActivity() {
        return BaseActivity.this;
    }

    /*字体缩放比例，子类可以覆盖此方法*/
    protected float getFontScale() {
        return 1;
    }

    @Deprecated
    public final long getLengthOfStay() {
        return getStayDuration();
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (Build.VERSION.SDK_INT <= 24) {
            float fontScale = getFontScale();
            if (fontScale != 1) {
                FontScaleUtils.applyFontScale(resources, fontScale);
            }
        }
        return resources;
    }

    /**
     * Returns the total resumed time in milliseconds, including the interval still running if the
     * activity is resumed now, without changing any field.
     */
    public final long getStayDuration() {
        long nowTime = SystemClock.elapsedRealtime();

        long sessionStayDuration = 0;
        if (mLastResumeTime != 0) {
            sessionStayDuration = nowTime - mLastResumeTime;
        }
        long rightNowStayDuration = mStayDuration + sessionStayDuration;
        return rightNowStayDuration;
    }

    public final long getSubtotalStayDuration() {
        long nowTime = SystemClock.elapsedRealtime();

        long sessionStayDuration = 0;
        if (mSubtotalLastResumeTime != 0) {
            sessionStayDuration = nowTime - mSubtotalLastResumeTime;
        }
        long rightNowStayDuration = mSubtotalStayDuration + sessionStayDuration;
        return rightNowStayDuration;
    }

    public final boolean isRunning() {
        return !isDestroyed() && !isFinishing();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (Logger2.debugEnabled) {
            Logger2.debugFormat(TAG, "onCreate %s, flags:%s", intent, CommonUtils2.intentFlagsToString(intent));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger2.debug(TAG, "onDestroy");
        mIsResumed = false;
        addStayDuration();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (Logger2.debugEnabled) {
            Logger2.debugFormat(TAG, "onNewIntent %s, flags:%s", intent, CommonUtils2.intentFlagsToString(intent));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger2.debug(TAG, "onPause");
        mIsResumed = false;
        addStayDuration();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger2.debug(TAG, "onResume");
        mIsResumed = true;
        long time = SystemClock.elapsedRealtime();
        mLastResumeTime = time;
        mSubtotalLastResumeTime = time;
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger2.debug(TAG, "onStop");
        mIsResumed = false;
        addStayDuration();
    }

    /**
     * While resumed, the subtotal restarts from now, so time already spent in this resume is
     * dropped. Otherwise it waits for the next onResume to set a start.
     */
    public final void resetSubtotalStayDuration() {
        Logger2.debugFormat(TAG, "resetSubtotalStayDuration mIsResumed[%s]", mIsResumed);
        mSubtotalStayDuration = 0;
        if (mIsResumed) {
            mSubtotalLastResumeTime = SystemClock.elapsedRealtime();
        } else {
            mSubtotalLastResumeTime = 0;
        }
    }
}

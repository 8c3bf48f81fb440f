/*
 * Tracks, in one static weak reference, the video view that last started playing. Starting another
 * player, releasing all videos or pressing back all reach that view through it. The weak reference
 * lets a discarded view be collected without an explicit clear.
 */
package com.smart.system.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/**
 * 信息流视频播放器的基类。同一时间只有一个播放器在播放（最后开始播放的那个），
 * 翻页、暂停时用 {@link #releaseAllVideos()} 停掉它，返回键先交给它（退出全屏）。
 */
public abstract class SmartAbsVideoView extends FrameLayout {

    private static WeakReference<SmartAbsVideoView> sCurrent;

    public SmartAbsVideoView(Context context) {
        super(context);
    }

    public SmartAbsVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 子类开始播放时调用，之前在播的那个被释放 */
    protected void setAsCurrent() {
        SmartAbsVideoView current = sCurrent == null ? null : sCurrent.get();
        if (current != null && current != this) {
            // The old player is released before the new one is recorded, so at most one is
            // current. A repeat call from the same view does not release it.
            current.release();
        }
        sCurrent = new WeakReference<>(this);
    }

    /** 停止播放并释放播放器 */
    public abstract void release();

    /** 处理返回键（如退出全屏），处理了返回 true */
    protected boolean onBackPress() {
        return false;
    }

    public static void releaseAllVideos() {
        SmartAbsVideoView current = sCurrent == null ? null : sCurrent.get();
        // The reference is cleared before release runs, so a release that calls back into these
        // statics finds no current player.
        sCurrent = null;
        if (current != null) {
            current.release();
        }
    }

    public static boolean backPress() {
        SmartAbsVideoView current = sCurrent == null ? null : sCurrent.get();
        return current != null && current.onBackPress();
    }
}

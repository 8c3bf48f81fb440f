package com.smart.system.infostream.ui;

import com.smart.system.infostream.newscard.FnRunnable;

/**
 * 列表条目的焦点处理（自动播放、“点我听新闻”等）：列表把焦点交给条目或从条目收回。
 */
public interface IViewHolderHandle {

    /** 条目是否要拿焦点 */
    boolean onInterceptFocus();

    /** 拿到焦点；startTitleVoiceFn 用来开始播报标题。返回 true 表示已开始处理 */
    boolean handleFocusGranted(FnRunnable<Void> startTitleVoiceFn);

    /** 失去焦点；fromUser 为 true 表示是用户操作引起的 */
    void handleFocusDenied(boolean fromUser);

    /** 焦点处理是否仍在进行 */
    boolean isFocusRunning();
}

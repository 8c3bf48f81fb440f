/*
 * Base holder for news list rows; it keeps the card parameters and channel and gives empty
 * defaults for the focus and read-aloud hooks. By default it never claims focus, starts nothing
 * when focus is granted and never reports anything running. Each bind refreshes a debug text
 * overlay.
 */
package com.smart.system.infostream.ui.newscard.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.entity.MultiChannel;
import com.smart.system.infostream.newscard.FnRunnable;
import com.smart.system.infostream.ui.IViewHolderHandle;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.ui.UiUtils;
import com.smart.system.infostream.ui.widget.IDebugMsgLayout;

/**
 * 资讯新闻列表条目基类
 */
public class BaseViewHolder<T> extends BaseViewHolderStrictVisibleAble<T> implements IViewHolderHandle {

    protected final NewsCardParams mNewsCardParams;
    protected final MultiChannel mMultiChannel;
    public BaseViewHolder(Context context, @NonNull View itemView, @NonNull MultiChannel channel, final @NonNull NewsCardParams newsCardParams) {
        super(context, itemView);
        mNewsCardParams = newsCardParams;
        mMultiChannel = channel;
    }

    @Override
    public boolean onInterceptFocus() {
        return false;
    }

    @Override
    public boolean handleFocusGranted(FnRunnable<Void> startTitleVoiceFn) {
        return false;
    }

    @Override
    public void handleFocusDenied(boolean fromUser) {
        DebugLogUtil.d(TAG, "handleFocusDenied completely[%s]", fromUser);
    }

    @Override
    public boolean isFocusRunning() {
        return false;
    }

    /**
     * 设置条目是否支持 “点我听新闻”
     *
     * @param supportReadTxt 支持 true
     */
    public void setSupportReadTxt(boolean supportReadTxt) {
    }

    /**
     * 统一处理条目点击等事件，需要处理的子类重写 onClick(View view)
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
    }

    /**
     * After the parent bind, redraws the debug text for the item now bound.
     */
    @Override
    public void onBindViewHolder(T t, int position) {
        super.onBindViewHolder(t, position);
        refreshDebugMessage();
    }

    /**
     * Draws text only when logcat logging is on and the row's root view implements
     * IDebugMsgLayout; the text is built from the bound item, the channel and the holder's
     * position.
     */
    protected void refreshDebugMessage() {
        if (DebugLogUtil.isLogcatEnable() && itemView instanceof IDebugMsgLayout) {
            ((IDebugMsgLayout) itemView).setDrawText(UiUtils.getDebugMessage(getItem(), mMultiChannel, getViewHolderPosition()));
        }
    }
}

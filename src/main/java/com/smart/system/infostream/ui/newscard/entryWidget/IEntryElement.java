/*
 * Contract for a card element in the entry list. loadEntryElement reports through
 * LoadEntryCallback, after which getView returns the view or null, relayoutViews adjusts it for
 * the text size, and destroy ends its use. The element also carries its content position id, news
 * entry and last-use time, and forwards clicks and closes through OnEntryClickListener.
 */
package com.smart.system.infostream.ui.newscard.entryWidget;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.smart.system.infostream.constants.EntryCpId;
import com.smart.system.infostream.entity.NewsEntryBean;
import com.smart.system.infostream.entity.TextSize;

import app.stats.AppError;

public interface IEntryElement {

    Object getElement();

    long getContentPosId();

    long getLastUseTime();

    void setLastUseTime(long time);

    NewsEntryBean getNewsEntry();

    void setNewsEntry(NewsEntryBean newsEntryBean);

    /**
     * 加载元素
     * @param cb 加载成功或者失败后的回调
     */
    void loadEntryElement(final Context context, LoadEntryCallback cb);

    void refresh();

    void reportShow();

    @Nullable
    View getView();

    @Nullable
    Integer getRealRenderItemViewType();

    /**
     * 获取期望的高度，一般而已返回值是这三个常量之一：<br>
     * {@link ViewGroup.LayoutParams#MATCH_PARENT}, {@link ViewGroup.LayoutParams#WRAP_CONTENT}, 具体int值
     */
    int getExpectHeight(Context context);

    void setFeedClickListener(OnEntryClickListener l);

    void relayoutViews(Context context, View rootView, View view, TextSize textSize);

    /**
     * 销毁元素
     */
    void destroy();

    public interface LoadEntryCallback {
        /**
         * 加载成功
         */
        void onSuccess(Object view);

        /**
         * 加载失败
         */
        void onError(AppError error);
    }

    interface OnEntryClickListener {
        /**
         * entryCpId names the source card; action, style and clickView describe the click and may
         * be zero or null.
         */
        void handleFeedClick(@EntryCpId String entryCpId, int action, int style, View clickView);

        void handleClickClose(@EntryCpId String entryCpId);
    }
}

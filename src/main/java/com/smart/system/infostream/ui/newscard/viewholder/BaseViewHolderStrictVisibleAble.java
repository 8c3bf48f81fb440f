package com.smart.system.infostream.ui.newscard.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.system.commonlib.widget.BaseViewHolder;

/**
 * 信息流列表（{@link com.smart.system.infostream.ui.newscard.StrictVisibleToUserRecyclerView}）条目的基类。
 */
public class BaseViewHolderStrictVisibleAble<T> extends BaseViewHolder<T> {

    public BaseViewHolderStrictVisibleAble(Context context, @NonNull View itemView) {
        super(context, itemView);
    }
}

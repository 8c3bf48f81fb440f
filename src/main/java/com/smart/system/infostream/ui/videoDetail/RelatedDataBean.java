/*
 * Holds one result of loading related items: a list of news cards that may be null, plus flags for
 * whether more items can be loaded and whether nothing was found. All three values are set once in
 * the constructor and are only read afterwards.
 */
package com.smart.system.infostream.ui.videoDetail;

import androidx.annotation.Nullable;

import com.smart.system.infostream.entity.NewsCardItem;

import java.util.List;

public class RelatedDataBean {

    @Nullable
    private List<NewsCardItem> data;

    private boolean hasMore;

    private boolean noData;

    public RelatedDataBean(List<NewsCardItem> data, boolean hasMore, boolean noData) {
        this.data = data;
        this.hasMore = hasMore;
        this.noData = noData;
    }

    @Nullable
    public List<NewsCardItem> getData() {
        return data;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public boolean isNoData() {
        return noData;
    }
}

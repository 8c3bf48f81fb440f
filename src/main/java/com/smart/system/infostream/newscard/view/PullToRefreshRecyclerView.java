package com.smart.system.infostream.newscard.view;

public class PullToRefreshRecyclerView {
    public static interface RecyclerViewListener {}
}

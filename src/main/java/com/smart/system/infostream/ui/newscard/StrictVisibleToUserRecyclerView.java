package com.smart.system.infostream.ui.newscard;

public class StrictVisibleToUserRecyclerView {
    public static class OnChildViewCountChangedListener {}
}

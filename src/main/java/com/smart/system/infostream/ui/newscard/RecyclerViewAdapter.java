package com.smart.system.infostream.ui.newscard;

public class RecyclerViewAdapter {
    public static class OnClearAllListener {}
}

package com.smart.system.infostream.search.data;

public class SearchModel {
    public static class OnHistoryWordsChangedListener {}
}

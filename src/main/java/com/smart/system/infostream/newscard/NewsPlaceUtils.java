package com.smart.system.infostream.newscard;

public class NewsPlaceUtils {
    public static class AddAdPlaceCallBack {}
}

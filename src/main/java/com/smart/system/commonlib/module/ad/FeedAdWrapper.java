package com.smart.system.commonlib.module.ad;

public class FeedAdWrapper {
    public static class AdLoadListener {}
    public static class FeedAdCallback {}
}

package com.smart.system.infostream.ui;

public class InfoNewsFilterUtils {
    public static class FilterResult {}
}

package com.smart.system.infostream.network.bean;

public class FeedbackBodyBean {
    public static class OptionBean {}
}

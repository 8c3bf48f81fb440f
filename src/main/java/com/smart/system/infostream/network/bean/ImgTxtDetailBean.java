package com.smart.system.infostream.network.bean;

public class ImgTxtDetailBean {
    public static class NewsTextBean {}
}

package com.smart.system.infostream.widget;

public class NewsCardPagerErrorView {
}

package com.smart.system.infostream.newscard.presenter;

public interface NewsCardViewCallback {
}

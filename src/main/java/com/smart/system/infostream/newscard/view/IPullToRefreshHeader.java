package com.smart.system.infostream.newscard.view;

public interface IPullToRefreshHeader {
}

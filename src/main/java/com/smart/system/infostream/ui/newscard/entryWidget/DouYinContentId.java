package com.smart.system.infostream.ui.newscard.entryWidget;

public class DouYinContentId {
}

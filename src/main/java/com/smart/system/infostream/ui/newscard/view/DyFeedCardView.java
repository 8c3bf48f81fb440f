package com.smart.system.infostream.ui.newscard.view;

public class DyFeedCardView {
}

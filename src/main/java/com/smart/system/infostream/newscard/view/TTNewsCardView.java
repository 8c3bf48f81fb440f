package com.smart.system.infostream.newscard.view;

public class TTNewsCardView {
}

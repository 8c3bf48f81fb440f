package com.smart.system.infostream.ui.webNativeDetail.view;

public class SmartInfoCustomWebView {
}

package com.smart.system.infostream.ui.webNativeDetail;

public class WebNativeDetailActivity {
}

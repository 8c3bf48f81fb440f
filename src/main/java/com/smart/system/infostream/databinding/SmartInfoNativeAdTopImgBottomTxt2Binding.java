package com.smart.system.infostream.databinding;

public class SmartInfoNativeAdTopImgBottomTxt2Binding {
}

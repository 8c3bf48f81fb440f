package com.smart.system.infostream.databinding;

public class SmartInfoNativeAdBigImg2Binding {
}

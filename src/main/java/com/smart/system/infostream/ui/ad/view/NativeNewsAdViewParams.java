package com.smart.system.infostream.ui.ad.view;

public class NativeNewsAdViewParams {
}

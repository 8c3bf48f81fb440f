package com.smart.system.infostream.ui;

public interface OnCustomEventListener {
}

package com.smart.system.infostream.ui;

public class UiUtils {
}

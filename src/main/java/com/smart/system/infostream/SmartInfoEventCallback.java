package com.smart.system.infostream;

public class SmartInfoEventCallback {
}

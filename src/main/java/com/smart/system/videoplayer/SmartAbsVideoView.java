package com.smart.system.videoplayer;

public class SmartAbsVideoView {
}

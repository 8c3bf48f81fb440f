package com.smart.system.videoplayer.videocontroller.component;

public class BaseControlComponent {
}

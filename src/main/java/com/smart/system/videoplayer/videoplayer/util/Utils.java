package com.smart.system.videoplayer.videoplayer.util;

public class Utils {
}

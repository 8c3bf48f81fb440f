package com.smart.system.infostream.data;

public class SmartInfoPrefs {
}

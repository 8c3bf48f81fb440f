package com.smart.system.indicator.buildins.commonnavigator;

public class CommonNavigator {
}

package com.smart.system.indicator.buildins.commonnavigator.indicators;

public class LinePagerIndicator {
}

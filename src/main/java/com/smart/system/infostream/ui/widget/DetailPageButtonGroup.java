package com.smart.system.infostream.ui.widget;

public class DetailPageButtonGroup {
}

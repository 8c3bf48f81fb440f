package com.smart.system.infostream.ui.newspager;

public class NewsCardPagerAdapter {
}

package com.smart.system.infostream.newspagercard.view;

public class ScaleTransitionPagerTitleView {
}

package com.smart.system.infostream.ui.newscard.viewholder;

public class BaseViewHolderStrictVisibleAble {
}

package com.smart.system.infostream.ui.newspager;

public interface ICardPagerView {
}

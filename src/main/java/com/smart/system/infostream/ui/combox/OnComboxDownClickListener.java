package com.smart.system.infostream.ui.combox;

public class OnComboxDownClickListener {
}

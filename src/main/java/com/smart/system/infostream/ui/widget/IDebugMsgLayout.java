package com.smart.system.infostream.ui.widget;

public interface IDebugMsgLayout {
}

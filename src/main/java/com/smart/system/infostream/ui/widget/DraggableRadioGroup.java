package com.smart.system.infostream.ui.widget;

public class DraggableRadioGroup {
    public static class OnSelectChangedListener {}
}

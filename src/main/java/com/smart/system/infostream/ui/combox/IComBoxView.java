package com.smart.system.infostream.ui.combox;

public interface IComBoxView {
    public static class OnEventListener {}
}

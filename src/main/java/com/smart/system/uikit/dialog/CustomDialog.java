package com.smart.system.uikit.dialog;

public class CustomDialog {
    public static class Builder {}
}

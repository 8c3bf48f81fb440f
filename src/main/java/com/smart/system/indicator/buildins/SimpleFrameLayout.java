/*
 * A FrameLayout subclass with no behaviour of its own; both constructors pass straight to
 * FrameLayout.
 */
package com.smart.system.indicator.buildins;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 指示器库的 FrameLayout 基类
 */
public class SimpleFrameLayout extends FrameLayout {

    public SimpleFrameLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * XML inflation calls this constructor, so the layout's attributes reach FrameLayout.
     */
    public SimpleFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}

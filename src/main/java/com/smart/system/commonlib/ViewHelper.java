/*
 * Adds a view to a parent and can raise it with translationZ; a null parent or child makes the
 * call do nothing.
 */
package com.smart.system.commonlib;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * 视图操作工具
 */
public class ViewHelper {

    /**
     * 把 child 加到 parent 中；zOrder 不为空时作为 child 的 Z 轴高度，使其浮在同级视图之上。
     */
    public static void addView(@Nullable ViewGroup parent, View child, ViewGroup.LayoutParams params, @Nullable Integer zOrder) {
        if (parent == null || child == null) {
            return;
        }
        parent.addView(child, params);
        if (zOrder != null) {
            // translationZ is measured in pixels, and zOrder is passed through without any dp
            // conversion.
            child.setTranslationZ(zOrder);
        }
    }
}

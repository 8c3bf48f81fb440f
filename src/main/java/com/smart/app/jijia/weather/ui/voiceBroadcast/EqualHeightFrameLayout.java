/*
 * A frame layout with no behaviour of its own beyond SimpleFrameLayout; its only constructor is
 * the two-argument one that XML inflation calls.
 */
package com.smart.app.jijia.weather.ui.voiceBroadcast;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.indicator.buildins.SimpleFrameLayout;

public class EqualHeightFrameLayout extends SimpleFrameLayout {

    public EqualHeightFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}

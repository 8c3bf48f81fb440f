// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from its callers: colour helpers.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    /** The colour of a "#rrggbb" text. */
    public static int rgb(String hex) {
        return Color.parseColor(hex.startsWith("#") ? hex : "#" + hex);
    }
}

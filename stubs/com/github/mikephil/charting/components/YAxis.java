// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from its callers: a y axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}

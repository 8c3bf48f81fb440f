// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from its callers: the legend of a chart (not drawn here).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}

// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from its callers: the description text of a chart (not drawn here).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}

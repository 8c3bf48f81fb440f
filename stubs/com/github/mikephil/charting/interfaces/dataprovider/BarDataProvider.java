// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from its callers: what a bar renderer needs from its chart: the data and the value-to-pixel mapping.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.BarData;

public interface BarDataProvider {

    BarData getBarData();

    float toPixelX(float x);

    float toPixelY(float y);
}

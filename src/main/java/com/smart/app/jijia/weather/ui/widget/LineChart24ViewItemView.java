/*
 * A horizontal item layout that stores a reference to its marker view and a highlight flag. The
 * chart's view holder sets both during binding, and LineChart24View2 reads them when drawing.
 */
package com.smart.app.jijia.weather.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class LineChart24ViewItemView extends LinearLayout {

    private View point1;

    public boolean highlighted = false;

    public LineChart24ViewItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getPoint1() {
        return point1;
    }

    public void setPoint1(View point1) {
        this.point1 = point1;
    }
}

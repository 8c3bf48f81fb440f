/*
 * A TabLayout that copies its own scroll offsets onto a linked TabLayout, so the two tab strips
 * move together.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class RelatedTabLayout extends TabLayout {
    private TabLayout relateScrollView;

    public RelatedTabLayout(Context context) {
        super(context);
    }

    public RelatedTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (relateScrollView != null) {
            // View.scrollTo only fires onScrollChanged when the offsets change, so linking two
            // instances both ways does not echo endlessly.
            relateScrollView.scrollTo(l, t);
        }
    }

    /**
     * Passing null unlinks.
     */
    public void setRelateScrollView(TabLayout relatedScrollView) {
        this.relateScrollView = relatedScrollView;
    }
}

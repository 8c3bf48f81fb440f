/*
 * A LinearLayoutManager with a flag that can turn its vertical scrolling off.
 */
package com.smart.app.jijia.weather.widget.nestedrecycler;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager whose vertical scrolling can be switched off, so that the outer card list
 * stops while a nested list (the info stream at the bottom) takes the scroll.
 */
public class NestedLinearLayoutManager extends LinearLayoutManager {
    private boolean scrollEnabled = true;

    public NestedLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // RecyclerView asks its layout manager whether it may scroll. Returning false stops
        // vertical drags and flings; it is true only when the flag is on and the orientation is
        // vertical.
        return scrollEnabled && super.canScrollVertically();
    }
}

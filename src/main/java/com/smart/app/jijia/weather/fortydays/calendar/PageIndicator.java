/*
 * Keeps a row of dot images in step with a ViewPager. When a page is selected, the dot at position
 * % pageCount gets selectedDot and every other dot gets unselectedDot; the scroll callbacks do
 * nothing.
 */
package com.smart.app.jijia.weather.fortydays.calendar;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class PageIndicator implements ViewPager.OnPageChangeListener {
    private int pageCount; // 页码总数
    private List<ImageView> dotViews;

    private int selectedDot;
    private int unselectedDot;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The modulo lets positions past pageCount wrap around: with 3 dots, position 4 highlights
        // dot 1. With pageCount 0 the loop does not run.
        for (int i = 0; i < pageCount; i++) {
            if (position % pageCount == i) {
                dotViews.get(i).setBackgroundResource(selectedDot);
            } else {
                dotViews.get(i).setBackgroundResource(unselectedDot);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

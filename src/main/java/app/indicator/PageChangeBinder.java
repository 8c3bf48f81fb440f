/*
 * Keeps a MagicIndicator in step with a ViewPager by adding a listener that forwards every scroll,
 * selection and scroll-state callback to the indicator with the same arguments.
 */
package app.indicator;

import androidx.viewpager.widget.ViewPager;

import com.smart.system.indicator.MagicIndicator;

public class PageChangeBinder {

    public static void bind(final MagicIndicator indicator, final ViewPager pager) {
        // The listener is never removed, so binding the same pager twice forwards each event
        // twice.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
    }
}

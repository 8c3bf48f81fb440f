/*
 * Wraps a ViewPager2 into a looping banner. The adapter adds a padding page at each end, and when
 * scrolling settles on one of them the pager jumps, without animation, to the real page that shows
 * the same item. Public methods take and return data indices and convert them to and from adapter
 * positions. Page events go to a single registered callback, with the selected position already
 * turned into a data index. BannerAdapter gets the raw adapter position later, through a post on
 * the inner RecyclerView. getRealCount reads the stored adapter, so the adapter has to be set
 * through setAdapter.
 */
package com.smart.app.jijia.weather.ui.voiceBroadcast.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.smart.app.jijia.weather.DebugLogUtil;

public class ViewPager2BannerView extends FrameLayout {
    private final ViewPager2 viewPager;
    /**
     * Relies on ViewPager2 keeping its internal RecyclerView as child 0.
     */
    private RecyclerView recyclerView;
    private BannerAdapter adapter;
    /**
     * Holds only one outside callback; registering again replaces the previous one.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    public ViewPager2BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);

        addView(viewPager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ));

        // internalCallback is a field initializer, and those run before the constructor body, so
        // it is already set here.
        viewPager.registerOnPageChangeCallback(internalCallback);

        recyclerView = (RecyclerView) viewPager.getChildAt(0);
    }

    private ViewPager2.OnPageChangeCallback internalCallback = new ViewPager2.OnPageChangeCallback() {
        // Last adapter position handled; a repeated selection of the same page returns early.
        private int lastSelected = -1;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            if (pageChangeCallback != null) {
                pageChangeCallback.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);

            //通过视图位置计算出真实位置
            int realPosition = getRealPosition(position, getRealCount());
            DebugLogUtil.logFormat("BannerViewPager2", "onPageSelected selectedPosition[%d]->position[%d], realPosition[%d]", lastSelected, position, realPosition);

            // Checked after logging, so repeated selections are still logged.
            if (lastSelected == position) {
                return;
            }
            lastSelected = position;
            if (pageChangeCallback != null) {
                // The outside callback gets the data index, not the adapter position.
                pageChangeCallback.onPageSelected(realPosition);
            }

            // 通过 RecyclerView 的消息队列延后通知适配器
            if (adapter != null) {
                recyclerView.post(() -> {
                    // notifyAdapterSelected reads the adapter field when the posted task runs, not
                    // when it was posted.
                    notifyAdapterSelected(position);
                });
            }
        }

        private void notifyAdapterSelected(int position) {
            adapter.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            //滑动到首尾时跳转到对应的真实位置

            RecyclerView.Adapter adapter1 = viewPager.getAdapter();
            int itemCount = adapter1 != null ? adapter1.getItemCount() : 0;
            // Example with 3 items (count 5): settling on 4, a copy of item 0, jumps to 1.
            // Settling on 0, a copy of item 2, jumps to 3. Each jump fires onPageSelected again
            // with the real page.
            if (state == ViewPager2.SCROLL_STATE_IDLE && itemCount > 1 && viewPager.getCurrentItem() == itemCount - 1) {
                DebugLogUtil.log("BannerViewPager2", "onPageScrollStateChanged 切换到首页位置");
                viewPager.setCurrentItem(1, false);
            }
            if (state == ViewPager2.SCROLL_STATE_IDLE && itemCount > 1 && viewPager.getCurrentItem() == 0) {
                DebugLogUtil.log("BannerViewPager2", "onPageScrollStateChanged 切换到最后位置");
                viewPager.setCurrentItem(itemCount - 2, false);
            }
            // Forwarded after any jump, so the outside callback sees the idle state once the pager
            // is on a real page.
            if (pageChangeCallback != null) {
                pageChangeCallback.onPageScrollStateChanged(state);
            }
        }
    };

    public static int getRealPosition(int position, int realCount) {
        // Example with realCount 3: 0 maps to 2, 4 maps to 0, 2 maps to 1. With realCount 1 there
        // is no padding, and position 0 maps to 0.
        return position == 0 ? realCount - 1 : position == realCount + 1 ? 0 : position - 1;
    }

    private int toVirtualPosition(int i) {
        // Shifts a data index past the leading padding page only when padding exists; with 3
        // items, index 0 becomes position 1.
        return getRealCount() > 1 ? i + 1 : i;
    }

    public void registerOnPageChangeCallback(@NonNull ViewPager2.OnPageChangeCallback callback) {
        this.pageChangeCallback = callback;
    }

    public int getCurrentItem() {
        // Returns the data index of the current page.
        return getRealPosition(viewPager.getCurrentItem(), getRealCount());
    }

    public void setOrientation(int orientation) {
        viewPager.setOrientation(orientation);
    }

    public int getRealCount() {
        return adapter != null ? adapter.getDataCount() : 0;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setCurrentItem(int i, boolean smoothScroll) {
        // Takes a data index.
        viewPager.setCurrentItem(toVirtualPosition(i), smoothScroll);
    }

    public void setAdapter(@Nullable BannerAdapter adapter) {
        // Stored so that getRealCount and the selection forwarding can reach it.
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
    }

    public void setCurrentItem(int item) {
        // Defaults to a smooth scroll.
        setCurrentItem(item, true);
    }
}

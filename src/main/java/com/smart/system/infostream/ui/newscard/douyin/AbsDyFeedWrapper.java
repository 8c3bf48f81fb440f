/*
 * Base for wrappers that host a feed inside a DyFeedCardView. It keeps the activity, the card view
 * and the channel read from that card, plus a map of click counts keyed by index. Lifecycle hooks
 * default to no-ops that subclasses override, while destroy and back handling must be supplied;
 * initDPWidgetFragment marks the wrapper as added.
 */
package com.smart.system.infostream.ui.newscard.douyin;

import android.app.Activity;

import com.smart.system.infostream.entity.ChannelBean;
import com.smart.system.infostream.ui.newscard.view.DyFeedCardView;

import java.util.HashMap;
import java.util.Map;

public abstract class AbsDyFeedWrapper {
    protected final DyFeedCardView mNewsCardView;
    protected Activity mActivity;
    private HashMap<String, Integer> mDramaAdClickCount = new HashMap<>();
    protected ChannelBean mChannel;

    public AbsDyFeedWrapper(Activity activity, DyFeedCardView newsCardView) {
        mActivity = activity;
        // The card view must be non-null, since the channel is read from it before the view is
        // stored.
        mChannel = newsCardView.getChannelBean();
        mNewsCardView = newsCardView;
    }

    /**
     * String.valueOf turns a missing key or a null value into the text "null"; only a null map
     * yields null.
     */
    public static String getValue(Map<String, Object> extra, String key) {
        if (extra != null) {
            return String.valueOf(extra.get(key));
        }
        return null;
    }

    protected void addClickCount(String index, int count) {
        if (index != null) {
            // Stores the count as given, replacing any earlier value for that index rather than
            // adding to it.
            mDramaAdClickCount.put(index, count);
        }
    }

    protected int getClickCount(String index) {
        Integer count = mDramaAdClickCount.get(index);
        if (count != null) {
            return count;
        } else {
            return 0;
        }
    }

    public void initDPWidgetFragment(Activity activity) {
        mIsFragmentAdded = true;
    }

    public void onCreate() {}

    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public abstract void onDestroy();

    public abstract boolean onBackPressed();

    protected boolean mIsFragmentAdded;

    public boolean isFragmentAdded() {
        return mIsFragmentAdded;
    }

    protected boolean isResumed() {
        return mNewsCardView.isResumed();
    }
}

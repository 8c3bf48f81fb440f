// Stand-in for the info stream's Pangrowth DP page wrapper (com.smart.system.infostream.sdks.tt): the base of the
// DP content pages (news, grid, double feed), which places a DP widget's fragment in the card view's container.
package com.smart.system.infostream.sdks.tt;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.dp.IDPWidget;
import com.smart.system.infostream.entity.ChannelBean;
import com.smart.system.infostream.newscard.view.TTNewsCardView;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.widget.NewsCardPagerErrorView;

public abstract class TTContentWrapper {

    protected final Activity mActivity;
    protected final TTNewsCardView mNewsCardView;
    protected ChannelBean mChannel;
    protected NewsCardParams mSmartInfoPage;
    protected ViewGroup mFragmentContainer;
    protected NewsCardPagerErrorView mErrorView;

    public TTContentWrapper(Activity activity, TTNewsCardView newsCardView) {
        mActivity = activity;
        mNewsCardView = newsCardView;
        mChannel = newsCardView.getChannel();
        mSmartInfoPage = newsCardView.getNewsCardParams();
        mErrorView = newsCardView.getErrorView();
    }

    /** Adds the container the widget's fragment goes in to the card view; subclasses then build and place the widget. */
    public void initDPWidgetFragment(Activity activity) {
        if (mFragmentContainer == null) {
            android.widget.FrameLayout container = new android.widget.FrameLayout(activity);
            container.setId(android.view.View.generateViewId());
            mFragmentContainer = container;
            Object cardView = mNewsCardView;
            if (cardView instanceof ViewGroup) {
                ((ViewGroup) cardView).addView(container);
            }
        }
    }

    protected void replaceFragment(Activity activity, IDPWidget widget, ViewGroup container) {
        if (widget == null || container == null || !(activity instanceof FragmentActivity)) {
            return;
        }
        Fragment fragment = widget.getFragment();
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .replace(container.getId(), fragment).commitAllowingStateLoss();
    }

    protected void removeFragment(Activity activity, IDPWidget widget) {
        if (widget == null || !(activity instanceof FragmentActivity)) {
            return;
        }
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .remove(widget.getFragment()).commitAllowingStateLoss();
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}

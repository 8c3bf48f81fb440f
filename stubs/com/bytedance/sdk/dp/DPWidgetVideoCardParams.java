// Stand-in for the Pangrowth DP content SDK (com.bytedance.sdk.dp): the settings of a video card.
package com.bytedance.sdk.dp;

import android.app.Activity;

public class DPWidgetVideoCardParams {

    public interface IDislikeListener {
        void onSelected(String reason);
    }

    public boolean mHideTitle;
    public int mCardHeight;
    public IDPAdListener mAdListener;
    public IDPVideoCardListener mListener;
    public IDislikeListener mDislikeListener;

    public static DPWidgetVideoCardParams obtain() {
        return new DPWidgetVideoCardParams();
    }

    public DPWidgetVideoCardParams hideTitle(boolean hide) {
        mHideTitle = hide;
        return this;
    }

    public DPWidgetVideoCardParams cardHeight(int height) {
        mCardHeight = height;
        return this;
    }

    public DPWidgetVideoCardParams adListener(IDPAdListener listener) {
        mAdListener = listener;
        return this;
    }

    public DPWidgetVideoCardParams listener(IDPVideoCardListener listener) {
        mListener = listener;
        return this;
    }

    public DPWidgetVideoCardParams dislikeListener(Activity activity, IDislikeListener listener) {
        mDislikeListener = listener;
        return this;
    }
}

// Stand-in for the Pangrowth DP content SDK (com.bytedance.sdk.dp): the settings of a single video card.
package com.bytedance.sdk.dp;

public class DPWidgetVideoSingleCardParams {

    public boolean mHidePlay;
    public boolean mHideTitle;
    public boolean mHideBottomInfo;
    public IDPAdListener mAdListener;
    public IDPVideoSingleCardListener mListener;

    public static DPWidgetVideoSingleCardParams obtain() {
        return new DPWidgetVideoSingleCardParams();
    }

    public DPWidgetVideoSingleCardParams hidePlay(boolean hide) {
        mHidePlay = hide;
        return this;
    }

    public DPWidgetVideoSingleCardParams hideTitle(boolean hide) {
        mHideTitle = hide;
        return this;
    }

    public DPWidgetVideoSingleCardParams hideBottomInfo(boolean hide) {
        mHideBottomInfo = hide;
        return this;
    }

    public DPWidgetVideoSingleCardParams adListener(IDPAdListener listener) {
        mAdListener = listener;
        return this;
    }

    public DPWidgetVideoSingleCardParams listener(IDPVideoSingleCardListener listener) {
        mListener = listener;
        return this;
    }
}

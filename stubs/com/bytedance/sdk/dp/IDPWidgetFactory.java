// Stand-in for the Pangrowth DP content SDK (com.bytedance.sdk.dp): builds content widgets and cards.
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {

    interface Callback {
        void onError(int code, String msg);

        void onSuccess(IDPElement element);
    }
}

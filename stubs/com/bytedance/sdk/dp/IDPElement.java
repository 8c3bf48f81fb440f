// Stand-in for the Pangrowth DP content SDK (com.bytedance.sdk.dp): a content card placed in the app's list.
package com.bytedance.sdk.dp;

import android.view.View;

public interface IDPElement {

    View getView();

    void refresh();

    void reportShow();

    void destroy();
}

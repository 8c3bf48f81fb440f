// Stand-in for the Pangrowth DP content SDK (com.bytedance.sdk.dp): a content page, hosted as a fragment.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {

    Fragment getFragment();

    void destroy();
}

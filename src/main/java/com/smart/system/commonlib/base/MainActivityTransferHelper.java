/*
 * Opens a link handed to the main activity, taken from the transfer_deeplink intent extra or,
 * failing that, from LocalStore under the same key, where the link handler parks it until consent.
 * handleCreateIntent serves the creating intent and records in handled whether the link opened.
 * handleNewIntent does the same for later intents without touching handled. Both return whether a
 * link was found, not whether it opened.
 */
package com.smart.system.commonlib.base;

import android.app.Activity;
import android.content.Intent;

import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.LocalStore;

import logging.Logger2;

public class MainActivityTransferHelper {
    private static final String TAG = "MainActivityTransferHelper";
    /**
     * Only handleCreateIntent sets this, and only to true.
     */
    private boolean handled = false;

    public boolean handleCreateIntent(Activity activity) {
        boolean fetched = false;
        Intent intent = activity.getIntent();
        if (intent != null) {
            String deeplink = intent.getStringExtra("transfer_deeplink");
            Logger2.debugFormat(TAG, "onCreate deeplink获取方式1:%s", deeplink);
            if (deeplink == null) {
                deeplink = (String) LocalStore.getInstance().get("transfer_deeplink", true);
                Logger2.debugFormat(TAG, "onCreate deeplink获取方式2:%s", deeplink);
            }
            if (deeplink != null) {
                fetched = true;
                String prePackageName = null;
                // Links with the smartsdk/smartinfo/ prefix pass the app's own package name to
                // openDeeplink. All others pass null.
                if (deeplink.startsWith("smartsdk/smartinfo/")) {
                    prePackageName = activity.getPackageName();
                }
                boolean succ = CommonUtils2.openDeeplink(activity, deeplink, prePackageName, null, null);
                if (succ) {
                    handled = true;
                }
            }
        }
        return fetched;
    }

    public boolean handleNewIntent(Activity activity, Intent intent) {
        boolean fetched = false;
        if (intent != null) {
            String deeplink = intent.getStringExtra("transfer_deeplink");
            Logger2.debugFormat(TAG, "onNewIntent deeplink获取方式1:%s", deeplink);
            if (deeplink == null) {
                deeplink = (String) LocalStore.getInstance().get("transfer_deeplink", true);
                Logger2.debugFormat(TAG, "onNewIntent deeplink获取方式2:%s", deeplink);
            }
            if (deeplink != null) {
                fetched = true;
                String prePackageName = null;
                if (deeplink.startsWith("smartsdk/smartinfo/")) {
                    prePackageName = activity.getPackageName();
                }
                CommonUtils2.openDeeplink(activity, deeplink, prePackageName, null, null);
            }
        }
        return fetched;
    }
}

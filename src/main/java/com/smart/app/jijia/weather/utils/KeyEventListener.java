/*
 * Holds a context and an intent filter for the broadcast sent when system dialogs close, both set
 * once in the constructor.
 */
package com.smart.app.jijia.weather.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class KeyEventListener {
    private final Context context;

    private final IntentFilter closeDialogFilter;

    public KeyEventListener(Context context) {
        this.context = context;
        closeDialogFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }
}

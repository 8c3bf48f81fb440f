/*
 * Keeps the application context taken from the context passed in, alongside a lock object and an
 * initially empty list.
 */
package com.smart.app.jijia.weather.net.network;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class InternetManager {
    private Object lock = new Object();

    private List<Object> items = new ArrayList<>();
    private Context appContext;

    public InternetManager(Context context) {
        appContext = context.getApplicationContext();
    }
}

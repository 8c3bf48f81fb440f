// Stand-in for the Umeng push SDK (com.umeng.message): registration answers through the callback with a device
// token made from the device (DeviceTokens: ANDROID_ID and package name); the token and settings are kept, no server is
// contacted and no message arrives on its own.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushThirdTokenCallback;
import com.umeng.message.tag.TagManager;


public class PushAgent {

    private static final String TAG = "PushAgent";
    private static PushAgent instance;

    private final Context context;
    private final SharedPreferences prefs;
    private final TagManager tagManager;
    private String resourcePackageName;
    private int displayNotificationNumber = 1;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;
    private UPushThirdTokenCallback thirdTokenCallback;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences("umeng_push_stub", Context.MODE_PRIVATE);
        this.tagManager = new TagManager(this.context);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /** The device token of the last successful registration, or "" before one. */
    public String getRegistrationId() {
        return prefs.getString("device_token", "");
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    public void setResourcePackageName(String name) {
        // Only kept in this stub and never read; the Umeng SDK uses it to find notification
        // resources when they live under a package name other than the app's.
        resourcePackageName = name;
    }

    public void setDisplayNotificationNumber(int number) {
        // Only kept in this stub and never read, so shown notifications are not capped, unlike the
        // Umeng SDK, where this number limits how many of its notifications stay in the
        // notification bar.
        displayNotificationNumber = number;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public void setThirdTokenCallback(UPushThirdTokenCallback callback) {
        thirdTokenCallback = callback;
    }

    public void register(final UPushRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String token = deviceToken();
                if (token == null) {
                    if (callback != null) {
                        callback.onFailure("-1", "no device id");
                    }
                    return;
                }
                prefs.edit().putString("device_token", token).apply();
                Log.d(TAG, "registered, deviceToken " + token);
                if (callback != null) {
                    callback.onSuccess(token);
                }
            }
        });
    }

    private String deviceToken() {
        try {
            return DeviceTokens.make(context, "umeng", 44);
        } catch (Exception e) {
            return null;
        }
    }

    /** The handler the app set, for the messages the vendor channels pass on (stand-in glue). */
    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    /** A vendor channel reports its token: kept and handed to the app's third-token callback (stand-in glue). */
    public void onThirdToken(final String type, final String token) {
        prefs.edit().putString("third_token_" + type, token).apply();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (thirdTokenCallback != null) {
                    thirdTokenCallback.onToken(type, token);
                }
            }
        });
    }
}

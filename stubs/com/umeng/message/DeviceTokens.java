// Stand-in for the Umeng push SDK (com.umeng.message): makes the push tokens of this device (no server), from
// ANDROID_ID, the package name and the channel, so they stay the same across starts.
package com.umeng.message;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class DeviceTokens {

    private DeviceTokens() {
    }

    /** A hex token of the given length for this device and channel. */
    public static String make(Context context, String channel, int length) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = (androidId == null ? "" : androidId) + "/" + context.getPackageName() + "/" + channel;
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            while (sb.length() < length) {
                for (byte b : d) {
                    sb.append(String.format("%02x", b));
                }
                d = MessageDigest.getInstance("SHA-256").digest(d);
            }
            return sb.substring(0, length);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

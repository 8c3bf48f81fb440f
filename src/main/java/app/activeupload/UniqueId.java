/*
 * Holds an optional IMEI and OAID pair. isEmpty is true only when both are null or empty, so
 * either identifier alone makes the pair non-empty.
 */
package app.activeupload;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public class UniqueId {
    @Nullable
    public String imei;

    @Nullable
    public String oaid;

    public UniqueId() {
    }

    @Nullable
    public String getImei() {
        return imei;
    }

    @Nullable
    public String getOaid() {
        return oaid;
    }

    public boolean isEmpty() {
        return (TextUtils.isEmpty(imei) && TextUtils.isEmpty(oaid));
    }

    @Override
    public String toString() {
        return "UniqueId{" +
                "imei='" + imei + '\'' +
                ", oaid='" + oaid + '\'' +
                '}';
    }
}

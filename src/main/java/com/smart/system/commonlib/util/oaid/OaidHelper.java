/*
 * Keeps static OAID state that all callers share. getOaid reads the OAID from the held bean and
 * returns null while no bean is held. The identifier listener reports its result through complete.
 */
package com.smart.system.commonlib.util.oaid;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.ResultCallback;

import java.util.ArrayList;

public class OaidHelper {

    private static OaidBean oaidBean;
    private static ArrayList<ResultCallback<OaidBean>> callbacks = new ArrayList<>();
    private static boolean loading = false;

    @Nullable
    public static String getOaid() {
        if (oaidBean != null) {
            return oaidBean.getOaidFromMSA();
        }
        return null;
    }

    static void complete(core.Callback<Boolean> result1, @Nullable Runnable timeOutRunnable, ResultCallback<String> result2, String oaid) {
        throw null;
    }
}

/*
 * Wraps one shared Gson instance behind helpers that return null instead of throwing. Empty input
 * and any parse exception both come back as null, and the failure is logged as a warning. The
 * Class overload suits plain types, the Type overload suits generic ones such as a list of beans,
 * and parseJson just forwards to the Type overload.
 */
package com.smart.system.commonlib;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson 的 JSON 读写；解析失败或空文本时返回 null。
 */
public final class JsonUtils {

    private static final String TAG = "JsonUtils";

    /**
     * Gson instances are thread-safe, so this one instance serves every caller.
     */
    public static final Gson gson = new Gson();

    private JsonUtils() {
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            Log.w(TAG, "fromJson " + clazz, e);
            return null;
        }
    }

    public static <T> T fromJson(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            Log.w(TAG, "fromJson " + type, e);
            return null;
        }
    }

    public static <T> T parseJson(String json, Type type) {
        return fromJson(json, type);
    }

    public static String toJson(Object object) {
        if (object == null) {
            // A null object returns null rather than the JSON text "null" that Gson would write.
            return null;
        }
        return gson.toJson(object);
    }
}

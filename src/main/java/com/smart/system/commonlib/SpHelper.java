/*
 * Singleton that stores strings in the SharedPreferences file named by SP_NAME, always opened
 * through the application context. putObject serializes the value with Gson and writes the JSON as
 * a string, so reading it back means getString followed by a JSON parse.
 */
package com.smart.system.commonlib;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * 公共库自己的 SharedPreferences
 */
public class SpHelper {

    private static final String SP_NAME = "smart_commonlib";

    private static final SpHelper instance = new SpHelper();

    public static SpHelper getInstance() {
        return instance;
    }

    private SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public void putString(Context context, String key, String value) {
        // apply writes to disk in the background; readers in this process see the new value at
        // once.
        getSp(context).edit().putString(key, value).apply();
    }

    /**
     * 以 JSON 保存对象, 用 getString 读回
     */
    public void putObject(Context context, String key, Object value) {
        // A null value stores null, which SharedPreferences treats as removing the key.
        putString(context, key, value == null ? null : new Gson().toJson(value));
    }
}

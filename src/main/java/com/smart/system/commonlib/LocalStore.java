/*
 * Synchronized singleton map; a put with the same key replaces the earlier value.
 */
package com.smart.system.commonlib;

import java.util.HashMap;
import java.util.Map;

/**
 * 进程内的临时存储 (不落盘), 用于在页面之间传递数据
 */
public class LocalStore {

    private static final LocalStore instance = new LocalStore();

    private final Map<String, Object> values = new HashMap<>();

    public static LocalStore getInstance() {
        return instance;
    }

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    /**
     * @param remove 取出后是否删除 (一次性数据)
     */
    public synchronized Object get(String key, boolean remove) {
        // A missing key returns null. With remove set to true the entry is taken out, so a second
        // read returns null.
        return remove ? values.remove(key) : values.get(key);
    }
}

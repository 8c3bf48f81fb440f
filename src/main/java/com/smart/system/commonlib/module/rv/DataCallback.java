package com.smart.system.commonlib.module.rv;

/**
 * 按 key 复用的数据的回调
 */
public interface DataCallback<R> {
    /**
     * @param key 请求的 key
     * @param result 结果, 可能为 null
     */
    boolean call(Object key, R result);
}

/*
 * A cache entry used by ReusableDataHelper. It ties a key to a data object that may be null. The
 * canRecycle flag marks the entry as eligible for eviction, and the requesting flag marks a load
 * in progress. It also keeps the DataCallbacks waiting for that load. The helper reads and flips
 * all of these fields, and the bean itself enforces no order between them.
 */
package com.smart.system.commonlib.module.rv;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.CommonUtils2;

import java.util.ArrayList;
import java.util.List;

public class ReusableBean<R> {
    /**
     * Key
     */
    private final Object key;
    /**
     * 数据
     */
    private R data;
    /**
     * 是否可以销毁
     */
    private boolean canRecycle = false;
    /**
     * 是否正在请求资源
     */
    private boolean requesting = false;
    /**
     * 请求的Callback
     */
    private List<DataCallback<R>> callbacks = new ArrayList<>();

    /**
     * The key is final because the helper finds entries by the identity of this key, so it must
     * not change.
     */
    public ReusableBean(@NonNull Object key, R resource) {
        this.key = key;
        this.data = resource;
    }

    public void addCallback(DataCallback<R> callback) {
        // Callbacks pile up here while a load is running and are cleared by the helper once the
        // load's result has been handed out.
        CommonUtils2.safeAdd(callbacks, callback);
    }

    public void clearCallbacks() {
        callbacks.clear();
    }

    public List<DataCallback<R>> getCallbacks() {
        // Returns the live list, not a copy; the helper copies it before iterating so that changes
        // made during notification do not disturb the loop.
        return callbacks;
    }

    @Nullable
    public R getData() {
        return data;
    }

    public Object getKey() {
        return key;
    }

    public boolean isCanRecycle() {
        return canRecycle;
    }

    public boolean isRequesting() {
        return requesting;
    }

    public void setCanRecycle(boolean canRecycle) {
        this.canRecycle = canRecycle;
    }

    public void setData(@Nullable R resource) {
        this.data = resource;
    }

    public void setRequesting(boolean requesting) {
        this.requesting = requesting;
    }

    @Override
    public String toString() {
        // The output includes the data and callbacks through their own toString, so it is only as
        // readable as those types make it.
        return "ReusableBean{" + "key=" + key + ", data=" + data + ", canRecycle=" + canRecycle + ", requesting=" + requesting + ", callbacks=" + callbacks + '}';
    }
}

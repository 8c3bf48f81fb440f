/*
 * Caches one object of type R per key, creating it through the subclass's newData and releasing it
 * through its destroy. Callers fetch with getData, either synchronously or asynchronously with
 * callbacks that pile up while one load per key runs. recycle marks an entry as evictable, and
 * remove drops and destroys it at once. After a new result is cached, destroyRecycled trims the
 * evictable entries beyond mMaxCount. destroy() releases everything and makes later async requests
 * return without answer. All state lives in mData and the mIsDestroyed flag, with no
 * synchronization.
 */
package com.smart.system.commonlib.module.rv;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.ResultCallback;

import java.util.ArrayList;

import logging.Logger2;

/**
 * 可复用的数据辅助器
 *
 * @param <T> 请求输入
 * @param <R> 请求输出
 */
public abstract class ReusableDataHelper<T, R> {
    protected String TAG = "RvDataReusableHelper";
    /**
     * 缓存数量
     */
    private int mMaxCount = Integer.MAX_VALUE;
    /**
     * 是否销毁
     */
    private boolean mIsDestroyed = false;
    /**
     * 数据
     */
    private ArrayList<ReusableBean<R>> mData = new ArrayList<>();

    public ReusableDataHelper() {
        this(Integer.MAX_VALUE);
    }

    public ReusableDataHelper(int maxCount) {
        // A non-positive count, such as 0 or -5, becomes Integer.MAX_VALUE, which turns trimming
        // off.
        this.mMaxCount = maxCount > 0 ? maxCount : Integer.MAX_VALUE;
    }

    /**
     * 释放超出缓存数量的可回收数据
     */
    private void destroyRecycled() {
        // The Integer.MAX_VALUE default means unlimited cache size, so nothing is trimmed.
        if (mMaxCount == Integer.MAX_VALUE) {
            return;
        }
        if (mMaxCount == 0) {
            return;
        }
        int count = mData.size();
        Logger2.logFormat(TAG, "destroyRecycled <start> 缓存剩余：%d", mData.size());
        //要销毁的数量
        int countRecycled = 0;
        //List倒退冒泡销毁没有被用过的数据
        for (int i = count - 1; i >= 0; i--) {
            // Walking the indices downward keeps mData.remove(i) from shifting entries that have
            // not been visited yet.
            ReusableBean<R> holder = mData.get(i);
            //可以删除
            if (holder.isCanRecycle()) {
                // Only recyclable entries are counted, and the ones nearest the end of the list
                // are kept. Example with mMaxCount 2 and recyclable entries at indices 0, 1 and 2:
                // index 2 counts 1 and index 1 counts 2, so both stay, while index 0 counts 3 and
                // is removed and destroyed.
                countRecycled++;
                //超过数量了
                if (countRecycled > mMaxCount) {
                    //清除
                    mData.remove(i);
                    Logger2.logFormat(TAG, "destroyRecycled 释放资源：%s", holder);
                    if (holder.getData() != null) {
                        destroy(holder.getData());
                    }
                }
            }
        }
        Logger2.logFormat(TAG, "destroyRecycled <end> 缓存剩余：%d", mData.size());
    }

    /**
     * 根据key查找数据
     *
     * @param key key
     * @return 数据Holder
     */
    private ReusableBean<R> findDataByKey(Object key) {
        int count = mData.size();
        // 逆序搜索
        for (int i = count - 1; i >= 0; i--) {
            ReusableBean<R> holder = mData.get(i);
            // Keys are compared with ==, so an equal but distinct key object does not find the
            // entry.
            if (holder.getKey() == key) {
                return holder;
            }
        }
        return null;
    }

    /**
     * 释放所有资源
     */
    public void destroy() {
        Logger2.log(TAG, "destroy 缓存剩余：" + mData.size());
        // The flag is set first, so async loads still running will destroy their results when they
        // arrive instead of caching them.
        mIsDestroyed = true;
        int count = mData.size();
        for (int i = count - 1; i >= 0; i--) {
            ReusableBean<R> holder = mData.get(i);
            if (holder.getData() != null) {
                destroy(holder.getData());
            }
        }
        mData.clear();
    }

    /**
     * 获取数据
     *
     * @param params 构造参数
     * @param key    标签
     * @return 数据
     */
    public R getData(Context context, T params, Object key) {
        // A miss calls the synchronous newData, which returns null by default, and caches the
        // result even when it is null before trimming runs.
        ReusableBean<R> holder = findDataByKey(key);
        // key.hashCode() is called here, so a null key throws a NullPointerException.
        Logger2.logFormat(TAG, "getData params:%s, key:%s, 缓存数据:%s", params, Integer.toHexString(key.hashCode()), holder);
        if (holder != null) {
            //命中缓存
            holder.setCanRecycle(false);
            return holder.getData();
        }
        //没找到
        R result = newData(context, params, key);
        //记录缓存
        mData.add(new ReusableBean<>(key, result));
        //及时销毁已经弃用的
        destroyRecycled();
        return result;
    }

    /**
     * 获取数据
     *
     * @param params 参数
     * @param key    唯一标识
     * @return 数据
     */
    @Nullable
    protected R newData(Context context, T params, Object key) {
        // The default of null means subclasses that only use the callback path need not override
        // this method.
        return null;
    }

    /**
     * 销毁数据
     */
    protected abstract void destroy(@NonNull R data);

    /**
     * 回收数据
     *
     * @param key 唯一标识
     */
    public void recycle(Object key) {
        ReusableBean<R> holder = findDataByKey(key);
        if (holder != null) {
            // This only marks the entry as evictable. Actual destruction happens later in
            // destroyRecycled, after a new result is cached, and only if the entry falls beyond
            // mMaxCount.
            holder.setCanRecycle(true);
        }
    }

    /**
     * 删除
     *
     * @param key 唯一标识
     */
    public void remove(Object key) {
        ReusableBean<R> holder = findDataByKey(key);
        Logger2.logFormat(TAG, "remove %s", holder);
        if (holder != null) {
            // Once the entry is out of mData, a load still pending for it fails the contains check
            // and destroys its result instead of caching it.
            mData.remove(holder);
            if (holder.getData() != null) {
                this.destroy(holder.getData());
            }
        }
    }

    /**
     * 获取数据
     *
     * @param context  context
     * @param params   参数
     * @param key      索引
     * @param callback 回调，多次
     */
    public void getData(final Context context, final T params, final Object key, final DataCallback<R> callback) {
        // After destroy(), the callback is never invoked, not even with null.
        if (mIsDestroyed) {
            Logger2.log(TAG, "getValue isDestroyed % return");
            return;
        }
        ReusableBean<R> holder = findDataByKey(key);
        Logger2.logFormat(TAG, "getData params:%s, key:%s, 缓存数据:%s", params, Integer.toHexString(key.hashCode()), holder);
        // A hit with data answers at once. A hit without data, either because a load is pending or
        // because the last load gave null, falls through to wait for or start a request.
        if (holder != null) {
            //命中缓存
            holder.setCanRecycle(false);
            if (holder.getData() != null) {
                // 直接返回
                if (callback != null) {
                    callback.call(key, holder.getData());
                }
                return;
            }
            // 否则等待
        } else {
            //没找到
            holder = new ReusableBean<R>(key, null);
            mData.add(holder);
        }
        final ReusableBean<R> current = holder;
        // The callback is registered before the requesting check, so every caller asking for the
        // same key during one load is notified by that load.
        current.addCallback(callback);
        // 正在请求中
        if (current.isRequesting()) {
            // A load for this key is already running; the callback just registered will be
            // answered by it.
            return;
        }
        // The flag is set before newData is called, because the subclass may answer synchronously
        // and reset it inside the callback.
        current.setRequesting(true);
        newData(context, params, key, new ResultCallback<R>() {
            @Override
            public void call(@Nullable R result) {
                // The flag is cleared first, so after a null result the next getData issues a
                // fresh request.
                current.setRequesting(false);
                // The exact bean must still be in mData: ReusableBean does not override equals, so
                // contains matches by identity.
                if (!mIsDestroyed && mData.contains(current)) {
                    // A copy is iterated so that callbacks which register further callbacks on
                    // this bean do not change the list being walked.
                    ArrayList<DataCallback<R>> callbacks =
                        new ArrayList<>(current.getCallbacks());
                    for (int i = 0; i < callbacks.size(); i++) {
                        DataCallback<R> callback = callbacks.get(i);
                        //通知结果 - 不管任何结果都需要通知
                        callback.call(key, result);
                    }
                    callbacks.clear();
                    // Null results are handed to the callbacks but not cached; the entry stays
                    // with null data.
                    if (result != null) {
                        //记录缓存
                        current.setData(result);
                        //及时销毁已经弃用的
                        destroyRecycled();
                    }
                } else if (result != null) {
                    // The entry is gone or the helper is destroyed, so the result is released.
                    destroy(result);
                }
                // Clearing in every branch means each callback fires at most once per load.
                current.clearCallbacks();
            }
        });
    }

    /**
     * 获取数据
     *
     * @param params 请求参数
     * @param key    缓存标识
     */
    protected abstract void newData(Context context, T params, Object key, ResultCallback<R> callback);
}

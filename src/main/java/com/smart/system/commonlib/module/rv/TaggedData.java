/*
 * Wraps a data item with an int type and an optional tag. String-keyed extras live in a CustomMap
 * that is only created on the first putExtra.
 */
package com.smart.system.commonlib.module.rv;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.data.CustomMap;

public class TaggedData<T> {
    private Object tag;
    private T data;
    private int type;
    private CustomMap extras;

    public TaggedData(T data, int type) {
        this.data = data;
        this.type = type;
    }

    public Object getTag() {
        return tag;
    }

    public T getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    @Nullable
    public final Object getExtra(String key) {
        // With no extras yet this returns null, the same as a missing key.
        if (extras != null) {
            return extras.getValue(key);
        }
        return null;
    }

    public TaggedData<T> putExtra(String key, Object value) {
        if (extras == null) {
            extras = new CustomMap();
        }
        extras.putValue(key, value);
        // Returns this so putExtra calls can be chained.
        return this;
    }

    public void setTag(Object v) {
        tag = v;
    }
}

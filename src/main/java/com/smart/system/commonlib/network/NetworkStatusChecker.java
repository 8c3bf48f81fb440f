package com.smart.system.commonlib.network;

import com.smart.system.commonlib.DataCallback;

public class NetworkStatusChecker {
    public boolean isEnabled() {
        return false;
    }

    public void checkStatus(DataCallback<Boolean> resultCallback) {
        throw null;
    }
}

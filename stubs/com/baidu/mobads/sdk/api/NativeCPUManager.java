// Stand-in for Baidu Mobads / CPU (com.baidu.mobads): a plain local substitute for the closed SDK, no network, no revenue.
package com.baidu.mobads.sdk.api;

public class NativeCPUManager {
    public static interface DataPostBackListener {
    }
}

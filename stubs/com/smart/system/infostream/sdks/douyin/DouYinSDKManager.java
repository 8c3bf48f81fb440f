// Stand-in for the info stream's Douyin SDK manager (com.smart.system.infostream.sdks.douyin): the Douyin content
// SDK is not available here, so it is not supported and never started (state 0: not initialized).
package com.smart.system.infostream.sdks.douyin;

public class DouYinSDKManager {

    private static DouYinSDKManager instance;

    public static synchronized DouYinSDKManager getInstance() {
        if (instance == null) {
            instance = new DouYinSDKManager();
        }
        return instance;
    }

    public boolean supportSDK() {
        return false;
    }

    public boolean isSVideoReady() {
        return false;
    }

    /** 0 not started, 1 starting, 2 started, 3 failed. */
    public int getCallStartState() {
        return 0;
    }
}

// Stand-in for the info stream's Kuaishou content SDK starter (com.smart.system.infostream.sdks.ks): the Kuaishou
// SDK is not available here, so it is not supported.
package com.smart.system.infostream.sdks.ks;

public class KsSDKInitUtil {

    private static KsSDKInitUtil instance;

    public static synchronized KsSDKInitUtil getInstance() {
        if (instance == null) {
            instance = new KsSDKInitUtil();
        }
        return instance;
    }

    public boolean isSupportKsSDK() {
        return false;
    }
}

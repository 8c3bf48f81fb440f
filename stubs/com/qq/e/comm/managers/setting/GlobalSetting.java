// Stand-in for the Tencent GDT ad SDK (com.qq.e): a plain local substitute, no network, no revenue.
package com.qq.e.comm.managers.setting;

/** Global switches of the SDK; keeps what it is given. */
public class GlobalSetting {
    private static boolean sEnableCollectAppInstallStatus = true;

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        sEnableCollectAppInstallStatus = enable;
    }

    public static boolean isEnableCollectAppInstallStatus() {
        return sEnableCollectAppInstallStatus;
    }
}

package com.smart.system.commonlib.network.bean;

import androidx.annotation.Keep;

/**
 * 上传设备活跃数据的请求体
 */
@Keep
public class UploadMyDeviceBody {
    private Integer activeDay;
    private int aliveDays;
    private int launchCountCurDay;
    private boolean systemActiveReported;
    private long activeAppVersionCode;

    public void setActiveDay(Integer activeDay) {
        this.activeDay = activeDay;
    }

    public void setAliveDays(int aliveDays) {
        this.aliveDays = aliveDays;
    }

    public void setLaunchCountCurDay(int launchCountCurDay) {
        this.launchCountCurDay = launchCountCurDay;
    }

    public void setSystemActiveReported(boolean systemActiveReported) {
        this.systemActiveReported = systemActiveReported;
    }

    public void setActiveAppVersionCode(long activeAppVersionCode) {
        this.activeAppVersionCode = activeAppVersionCode;
    }
}

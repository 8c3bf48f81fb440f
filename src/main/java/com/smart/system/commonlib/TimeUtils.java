/*
 * Keeps one offset shared across threads: currentTimeMillis adds it to the local clock, and
 * updateSerTime recomputes it from each server date, keeping the old offset when the date is null.
 * For example, a server 5000 ms ahead gives an offset of 5000.
 */
package com.smart.system.commonlib;

import java.util.Date;

/**
 * 以服务器时间为准的当前时间：每次网络应答带回的 Date 头校正本地时钟的偏差。
 */
public final class TimeUtils {

    /** 服务器时间减去本地时间（毫秒）。 */
    private static volatile long sServerOffset;

    private TimeUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis() + sServerOffset;
    }

    public static void updateSerTime(Date serverDate) {
        if (serverDate != null) {
            sServerOffset = serverDate.getTime() - System.currentTimeMillis();
        }
    }
}

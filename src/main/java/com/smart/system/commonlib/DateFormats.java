/*
 * A holder that cannot be instantiated; reading TIME_FORMAT loads DateUtils and reuses its
 * per-thread "HH:mm" holder instead of creating a second one.
 */
package com.smart.system.commonlib;

import java.text.DateFormat;

/**
 * 共享的日期格式，与 DateUtils 中同名格式是同一个实例。
 */
public final class DateFormats {

    /** "HH:mm"，如日出日落和逐小时时间。 */
    public static final ThreadLocal<DateFormat> TIME_FORMAT = DateUtils.TIME_FORMAT;

    private DateFormats() {
    }
}

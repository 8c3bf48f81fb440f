// Stand-in for the Xiaomi MiPush SDK (com.xiaomi.mipush): keeps the app's log sink and writes the SDK's lines to it.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {

    private static LoggerInterface logger;

    public static void setLogger(Context context, LoggerInterface loggerInterface) {
        logger = loggerInterface;
        if (logger != null) {
            logger.setTag("MiPush");
        }
    }

    static void log(String msg) {
        if (logger != null) {
            logger.log(msg);
        }
    }
}

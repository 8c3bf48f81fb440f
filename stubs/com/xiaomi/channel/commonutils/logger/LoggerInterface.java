// Stand-in for the Xiaomi MiPush SDK (com.xiaomi.mipush): the log sink the app gives the SDK.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {

    void setTag(String tag);

    void log(String msg, Throwable t);

    void log(String msg);
}

// Stand-in for the AppLog (OceanEngine) analytics SDK's init config (d2, obfuscated names): keeps the settings.
package d2;

public class j_2 {

    /** Receives the SDK's log lines. */
    public interface Logger {
        void log(String message, Throwable throwable);
    }

    final String appId;
    final String channel;
    int uriConfig;
    Logger logger;
    boolean autoTrack;
    boolean h5Bridge;
    boolean logEnable;
    boolean autoStart;

    public j_2(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void f0(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void d0(Logger logger) {
        this.logger = logger;
    }

    public void b0(boolean enable) {
        this.autoTrack = enable;
    }

    public void Z(boolean enable) {
        this.h5Bridge = enable;
    }

    public void c0(boolean enable) {
        this.logEnable = enable;
    }

    public void a0(boolean enable) {
        this.autoStart = enable;
    }
}

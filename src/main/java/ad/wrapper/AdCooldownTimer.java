/*
 * Process-wide static stopwatch: start() arms it and records the current time, isCooldownElapsed
 * compares the elapsed milliseconds with a threshold, and reset() disarms it.
 */
package ad.wrapper;

public class AdCooldownTimer {
    private static long startTime;
    private static boolean active;
    private static long lastTime;

    /**
     * 判断计时是否已开启且达到阈值
     *
     * @param cooldownMs 计时阈值
     * @return true表示计时达到阈值
     */
    public static boolean isCooldownElapsed(long cooldownMs) {
        return active && System.currentTimeMillis() - startTime >= cooldownMs;
    }

    /**
     * 开始计时（应用退到后台时）
     */
    public static void start() {
        active = true;
        startTime = System.currentTimeMillis();
    }

    /**
     * After a reset, isCooldownElapsed returns false for every threshold until start() is called
     * again.
     */
    public static void reset() {
        active = false;
        startTime = 0;
        lastTime = 0;
    }
}

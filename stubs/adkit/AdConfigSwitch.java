// Stand-in for the GroMore (穿山甲聚合) SDK's adapter switch: tells the loaders which mediation
// adapters are bundled. No Baidu or GDT adapter ships with the stand-in SDK, so both answer false.
package adkit;

public class AdConfigSwitch {
    private static final AdConfigSwitch INSTANCE = new AdConfigSwitch();

    public static AdConfigSwitch getInstance() {
        return INSTANCE;
    }

    /** Baidu adapter bundled: its request parameters may be passed to draw ads. */
    public boolean isBaiduEnabled() {
        return false;
    }

    /** GDT (优量汇) adapter bundled. */
    public boolean isGdtEnabled() {
        return false;
    }

    /** Baidu adapter bundled with its native-to-banner extras. */
    public boolean isBaiduExtraEnabled() {
        return false;
    }
}

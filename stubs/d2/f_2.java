// Stand-in for the AppLog (OceanEngine) analytics SDK's OAID listener (d2, obfuscated names).
package d2;

public abstract class f_2 {

    /** The OAID the SDK found. */
    public static class a_2 {
        public final String a;

        public a_2(String oaid) {
            this.a = oaid;
        }
    }

    public abstract void a(a_2 oaid);
}

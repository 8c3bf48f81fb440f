// Stand-in for the maker's own ad library com.smart.jjadsdk: a plain local substitute, no network, no revenue;
// loads answer with placeholder ads built from the slot id.
package com.smart.jjadsdk;

/** Entry of the library: init keeps its configuration; loads before init are refused. */
public class JJAdSDk {
    private static JJADConfig sConfig;
    private static final JJAdNative sNative = new JJAdNative();

    public static void init(JJADConfig config) {
        sConfig = config;
    }

    static boolean isInitialized() {
        return sConfig != null;
    }

    public static JJAdNative getJJAdNative() {
        return sNative;
    }
}

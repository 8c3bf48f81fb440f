// Stand-in for the Pangle (CSJ) ad SDK internals (com.bytedance.adsdk, obfuscated names kept as the code names them):
// a plain local substitute, no network, no revenue.
package com.bytedance.adsdk.yp.dk;

/** Thrown when an expression cannot be compiled; names the expression. */
public class yp extends RuntimeException {
    public yp(String expression, Throwable cause) {
        super("expression: " + expression, cause);
    }
}

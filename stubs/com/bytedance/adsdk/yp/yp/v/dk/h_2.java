// Stand-in for the Pangle (CSJ) ad SDK internals (com.bytedance.adsdk, obfuscated names kept as the code names them):
// a plain local substitute, no network, no revenue.
package com.bytedance.adsdk.yp.yp.v.dk;

/** A rule of the expression parser chain (see f_2). */
public class h_2 extends f_2 {
}

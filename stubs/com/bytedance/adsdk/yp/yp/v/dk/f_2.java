// Stand-in for the Pangle (CSJ) ad SDK internals (com.bytedance.adsdk, obfuscated names kept as the code names them):
// a plain local substitute, no network, no revenue.
package com.bytedance.adsdk.yp.yp.v.dk;

import java.util.Deque;

/**
 * One rule of the expression parser chain. The stand-in rules recognise no token: they hand back the
 * position unchanged, so the caller sees that nothing was consumed.
 */
public abstract class f_2 {
    public int b(String input, int index, Deque<?> stack, Object next) {
        return index;
    }
}

// Stand-in for the Pangle (CSJ) ad SDK internals (com.bytedance.adsdk, obfuscated names kept as the code names them):
// a plain local substitute, no network, no revenue.
package com.bytedance.adsdk.lottie.v.v;

import java.util.ArrayList;
import java.util.List;

/** A drawing layer: keeps the keyframe animations added to it. */
public class b_2 {
    private final List<Object> animations = new ArrayList<>();

    /** Adds an animation to the layer; null (an absent property) is skipped. */
    public void k(Object animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }
}

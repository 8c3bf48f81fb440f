// Stand-in for the Pangle (CSJ) ad SDK internals (com.bytedance.adsdk, obfuscated names kept as the code names them):
// a plain local substitute, no network, no revenue.
package com.bytedance.adsdk.lottie;

/** The frame range of a loaded animation; keyframes turn their frames into progress with it. */
public class LottieComposition {
    private float startFrame;
    private float endFrame;

    public float getStartFrame() {
        return startFrame;
    }

    public float getDurationFrames() {
        return endFrame - startFrame;
    }
}

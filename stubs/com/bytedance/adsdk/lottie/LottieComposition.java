// Stand-in for Pangle internal (com.bytedance.adsdk lottie/yp, obfuscated): a plain local substitute for the closed SDK, no network, no revenue.
package com.bytedance.adsdk.lottie;

public class LottieComposition {
}

// Stand-in for Pangle internal (com.bytedance.adsdk lottie/yp, obfuscated): a plain local substitute for the closed SDK, no network, no revenue.
package com.bytedance.adsdk.yp.yp.v.dk;

public class h_2 {
}

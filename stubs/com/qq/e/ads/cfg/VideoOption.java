// Stand-in for Tencent GDT (com.qq.e): a plain local substitute for the closed SDK, no network, no revenue.
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
    }
}

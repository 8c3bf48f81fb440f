// Stand-in for C-standin: ad SDK wrapper: a plain local substitute for the closed SDK, no network, no revenue.
package com.smart.sdk.zhitouadvertise;

public class JJZhitouAdConfig {
    public static class Builder {
    }
}

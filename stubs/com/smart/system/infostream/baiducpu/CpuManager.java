// Stand-in for C-standin: content/ad SDK wrapper: a plain local substitute for the closed SDK, no network, no revenue.
package com.smart.system.infostream.baiducpu;

public class CpuManager {
}

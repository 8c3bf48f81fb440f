// Stand-in for Tencent GDT (com.qq.e): a plain local substitute for the closed SDK, no network, no revenue.
package com.qq.e.comm.util;

public class AdError {
}

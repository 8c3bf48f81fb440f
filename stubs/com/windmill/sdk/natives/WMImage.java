// Stand-in for Sigmob ToBid/WindMill (com.windmill.sdk): a plain local substitute for the closed SDK, no network, no revenue.
package com.windmill.sdk.natives;

public class WMImage {
}

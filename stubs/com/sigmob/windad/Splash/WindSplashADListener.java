// Stand-in for Sigmob WindAd (com.sigmob.windad): a plain local substitute for the closed SDK, no network, no revenue.
package com.sigmob.windad.Splash;

public interface WindSplashADListener {
}

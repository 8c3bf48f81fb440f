// Stand-in for Kuaishou ad SDK (com.kwad): a plain local substitute for the closed SDK, no network, no revenue.
package com.kwad.sdk.api;

public abstract class KsCustomController {
}

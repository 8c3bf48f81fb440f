// Stand-in for the Sigmob ToBid / WindMill ad SDK (com.windmill.sdk): a plain local substitute, no network,
// no revenue; loads answer with placeholder ads built from the placement id.
package com.windmill.sdk;

/** The app's privacy choices for the SDK; the app subclasses it. */
public abstract class WMCustomController {
}

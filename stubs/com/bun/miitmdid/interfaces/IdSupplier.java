// Stand-in for the MSA OAID SDK (com.bun.miitmdid): the device identifiers; this device supports none.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {

    boolean isSupported();

    boolean isLimited();

    String getOAID();

    String getVAID();

    String getAAID();
}

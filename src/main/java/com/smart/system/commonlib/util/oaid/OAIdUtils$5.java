/*
 * Receives the result of an IIdentifierListener query and logs the supplier's support flag, limit
 * flag and its OAID, VAID and AAID values. It then passes the OAID to OaidHelper.complete,
 * together with the completion callback, timeout runnable and result callback given at
 * construction.
 */
package com.smart.system.commonlib.util.oaid;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.smart.system.commonlib.ResultCallback;

import logging.Logger2;

class OAIdUtils$5 implements IIdentifierListener {
    core.Callback<Boolean> done;
    final Runnable timeOutRunnable;
    final ResultCallback<String> callback;

    OAIdUtils$5(core.Callback<Boolean> done, Runnable r, ResultCallback<String> resultCallback) {
        this.done = done;
        timeOutRunnable = r;
        callback = resultCallback;
    }

    @Override
    public void onSupport(IdSupplier _supplier) {
        // Stays null when no supplier arrives, so complete receives a null OAID in that case.
        String _oaid = null;
        if (_supplier != null) {
            StringBuilder info = new StringBuilder();
            info.append("getDeviceIds.onSupport: ");
            info.append(_supplier.isSupported());
            info.append("\n");
            info.append("limit: ");
            info.append(_supplier.isLimited());
            info.append("\n");
            info.append("OAID: ");
            info.append(_supplier.getOAID());
            info.append("\n");
            info.append("VAID: ");
            info.append(_supplier.getVAID());
            info.append("\n");
            info.append("AAID: ");
            info.append(_supplier.getAAID());
            Logger2.log("OAIdUtils1100", info.toString());
            _oaid = _supplier.getOAID();
        } else {
            Logger2.log("OAIdUtils1100", "getDeviceIds.onSupport IdSupplier is null");
        }
        // Reached from both branches, so each onSupport call ends in complete with whatever OAID
        // was found.
        OaidHelper.complete(done, timeOutRunnable, callback, _oaid);
    }
}

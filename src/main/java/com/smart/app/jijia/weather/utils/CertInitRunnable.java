/*
 * Task run on the new thread from initCert; it loads the certificate and lets CertInitCallback
 * reach the stored callback.
 */
package com.smart.app.jijia.weather.utils;

import app.launch.CallbackRunnable;

class CertInitRunnable implements Runnable {
	final CallbackRunnable callback;

	CertInitRunnable(final CallbackRunnable callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		OAIdUtils.loadCert(new CertInitCallback(this));
	}
}

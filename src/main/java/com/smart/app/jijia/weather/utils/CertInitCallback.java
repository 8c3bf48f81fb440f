/*
 * Receives a loaded certificate and passes its PEM text to the SDK certificate initialization. It
 * stores the result in the shared flag of OAIdUtils and posts that flag to the waiting Boolean
 * callback on the main thread.
 */
package com.smart.app.jijia.weather.utils;

import android.util.Log;

import androidx.annotation.Nullable;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.smart.app.jijia.weather.WeatherApplication;

import cert.CertInfo;
import app.launch.CallbackRunnable;

class CertInitCallback extends CallbackRunnable<CertInfo> {
	final CertInitRunnable runnable;

	CertInitCallback(final CertInitRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void call(@Nullable final CertInfo valued) {
		try {
			// A null certificate throws here and, like an SDK failure, is only logged, so the flag
			// keeps its earlier value.
			OAIdUtils.certInitialized = MdidSdkHelper.InitCert(WeatherApplication.getInstance(), valued.pem);
		} catch (Exception e) {
			Log.e("OAIdUtils1100", "initCertInfo error", e);
		} catch (Error e) {
			Log.e("OAIdUtils1100", "initCertInfo error", e);
		}
		Log.d("OAIdUtils1100", "initCertInfo sIsCertInit:" + OAIdUtils.certInitialized);
		OAIdUtils.mainHandler.post(runnable.callback.setValue(OAIdUtils.certInitialized));
	}
}

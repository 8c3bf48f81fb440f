/*
 * Loads a full-screen splash ad through the JJZhitou SDK. When the ad errors, is skipped or
 * closes, it sends the user on through the listener's splash-close intent. loadSplashAd must run
 * first: it stores the activity, container, listener and config that the callbacks and lifecycle
 * methods rely on. onPause marks the screen unresponsive so tryJump does nothing while paused, and
 * onResume clears that mark and performs the deferred jump.
 */
package splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.smart.sdk.zhitouadvertise.JJAdSlot;
import com.smart.sdk.zhitouadvertise.JJZhitouAdManager;
import com.smart.sdk.zhitouadvertise.JJZhitouAdSDK;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.WeatherColorUtil;
import com.smart.system.advertisement.config.AdConfigData;
import com.smart.app.jijia.weather.utils.ScreenUtil;
import com.smart.system.commonlib.DensityUtils;

import logging.Logger2;
import report.AdReporter;

public class ZhitouSplashAd extends WeatherColorUtil
{
	private Activity mActivity;
	private ViewGroup container;
	private boolean loaded = false;
	/**
	 * forceGoMain is only ever set to true, by onPause, so after the first pause every onResume
	 * calls tryJump.
	 */
	private boolean forceGoMain = false;
	private boolean unresponsive = false;
	private boolean finishOnJump = true;

	private JJZhitouAdManager adManager;
	private AdConfigData adConfig;
	private String fromId;

	public ZhitouSplashAd(Context context)
	{
	}

	/**
	 * Starts the close intent, then finishes the splash activity only when finishOnJump was
	 * requested in loadSplashAd.
	 */
	private void tryJump()
	{
		if(unresponsive)
		{
			Logger2.e("JJZhitouSplashAd", "shouldJump Unresponsive state");
			return;
		}
		startMainActivity(mActivity, mListener);
		if(mActivity != null && finishOnJump){
			mActivity.finish();
		}
	}

	public void loadSplashAd(final Activity activity,
							 String fromId,
							 AdConfigData adConfig,
							 ViewGroup container,
							 final JJAdManager.LoadSplashListener listener,
							 boolean finishOnJump,
							 final AdPosition position)
	{

		int screenWidth;
		int screenHeight;

		// A positive position width or height is converted from dp to pixels; zero or negative
		// falls back to the screen size. position must be non-null or this throws
		// NullPointerException.
		if(position.getWidth() > 0){
			screenWidth = DensityUtils.dpToPx(activity,position.getWidth());
		}else {
			screenWidth = ScreenUtil.getScreenWidth(activity);
		}

		if(position.getHeight() > 0){
			screenHeight = DensityUtils.dpToPx(activity,position.getHeight());
		}else {
			screenHeight = ScreenUtil.getScreenHeight(activity);
		}


		this.finishOnJump = finishOnJump;
		loaded = false;
		mActivity = activity;
		this.container = container;
		mListener = listener;
		this.fromId = fromId;
		this.adConfig = adConfig;

		JJAdSlot adSlot = new JJAdSlot();
		adSlot.setWidth(screenWidth);
		adSlot.setHeight(screenHeight);
		Logger2.e("JJZhitouSplashAd", "loadSplashAd -> w="+screenWidth+"h="+screenHeight);
		prepareLoad();
		AdReporter.reportRequest(activity, this.adConfig, this.fromId,3);
		mListener = listener;
		//已创建过的广告管理器直接复用
		if(adManager==null){
			adManager = JJZhitouAdSDK.getJJZhitouAdManager(activity);
		}
		adManager.loadSplashAd(activity,adSlot, new JJZhitouAdManager.JJSplashAdListener() {
			@Override
			public void onError(int code, String message) {
				Logger2.e("JJZhitouSplashAd", "JJZhitouSplashAd try to show, onError code : " + code + " | message : " + message);
				// A load error still leads to tryJump, so a failed ad does not keep the user on
				// the splash screen unless it is paused.
				onLoadError(code, message);
				tryJump();
			}

			@Override
			public void onExposure() {
				Logger2.e("JJZhitouSplashAd", "onExposure");
			}

			@Override
			public void onComplete() {
				Logger2.e("JJZhitouSplashAd", "onComplete");
			}

			@Override
			public void onAdClick() {
				Logger2.e("JJZhitouSplashAd", "onAdClick");
			}

			@Override
			public void onSkipped() {
				Logger2.e("JJZhitouSplashAd", "onSkipped");
				tryJump();
			}

			@Override
			public void onAdClose() {
				Logger2.e("JJZhitouSplashAd", "onAdClose");
				tryJump();
			}
		});

	}

	@Override
	public void onDestroy()
	{
		Logger2.e("JJZhitouSplashAd", "onDestroy -->");
		// The listener is dropped here, so a later tryJump starts no intent, though it can still
		// finish the activity when finishOnJump is set.
		unresponsive = false;
		if (mListener != null){
			mListener = null;
		}
		if (container != null) {
			container.removeAllViews();
			container = null;
		}

		if (adManager != null) {
			adManager.destroy();
		}
	}

	@Override
	public void onPause(){
		Logger2.e("JJZhitouSplashAd", String.format("onPause --> mForceGoMain= %b, mUnresponsive= %b", forceGoMain, unresponsive));
		forceGoMain = unresponsive = true;
		Logger2.e("JJZhitouSplashAd", String.format("onPause --> mForceGoMain= %b, mUnresponsive= %b", forceGoMain, unresponsive));
	}

	@Override
	public void onResume(){
		Logger2.e("JJZhitouSplashAd", String.format("onResume --> mForceGoMain= %b, mUnresponsive= %b", forceGoMain, unresponsive));
		unresponsive = false;
		if(forceGoMain){
			tryJump();
		}
		Logger2.e("JJZhitouSplashAd", String.format("onPause --> mForceGoMain= %b, mUnresponsive= %b", forceGoMain, unresponsive));
	}

	@Override
	public void timeOutJump()
	{
		Logger2.e("JJZhitouSplashAd", String.format("operateTimeOutJump --> mForceGoMain= %b, mUnresponsive= %b", forceGoMain, unresponsive));
		// Only records a failed load with code -101 and message timeout_exception; no navigation
		// happens here.
		AdReporter.reportLoadResult(mActivity, adConfig, fromId, false, -101, "timeout_exception", buildErrorInfo());
	}


	private void startMainActivity(Activity activity,JJAdManager.LoadSplashListener listener){
		Logger2.e("JJZhitouSplashAd", "startMainActivity");
		// Does nothing without both an activity and a listener, or when the listener supplies no
		// intent.
		if (listener != null && activity != null) {
			Intent splashCloseIntent = listener.getSplashCloseIntent();
			if (splashCloseIntent != null)
				activity.startActivity(splashCloseIntent);
		}
	}

}

/*
 * Pages only when the app config exists and swipe is not locked, and the activity's MainViewModel
 * is absent or not yet ready. Otherwise both touch hooks return false, so ViewPager never starts a
 * drag. The hosting context must be a FragmentActivity, because it is cast to one for the
 * ViewModel lookup.
 */
package com.smart.app.jijia.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.smart.app.jijia.weather.days.fifteen.MainViewModel;

import app.weather.ad.AppConfigManager;

/*
含义用途 :  主界面的ViewPager，按条件禁止手指滑动切换页面
*/
public class MainViewPagerForbideMove extends ViewPager {

	public MainViewPagerForbideMove(@NonNull Context context) {
		super(context);
	}

	public MainViewPagerForbideMove(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent( MotionEvent ev ) {
		// A null config counts the same as a locked swipe, and both return false.
		if ( AppConfigManager.getInstance().getConfig() != null && AppConfigManager.getInstance().getConfig().isSwipeLocked() == false ) {
			// ViewModelProvider scoped to the activity returns the same MainViewModel the
			// activity's other users share.
			MainViewModel mainViewModel = new ViewModelProvider( ( FragmentActivity ) getContext() ).get( MainViewModel.class );
			if ( mainViewModel == null || !mainViewModel.isReady() ) {
				return super.onInterceptTouchEvent( ev );
			}else{
				return false;
			}
		} else {
			return false;
		}
	}

	@Override
	public boolean onTouchEvent( MotionEvent event ) {
		// Unlike onInterceptTouchEvent, this looks up the ViewModel before the config check, so
		// the cast runs for every touch.
		MainViewModel mainViewModel = new ViewModelProvider( ( FragmentActivity ) getContext() ).get( MainViewModel.class );
		if ( AppConfigManager.getInstance().getConfig() != null && AppConfigManager.getInstance().getConfig().isSwipeLocked() == false ) {
			if ( mainViewModel == null || !mainViewModel.isReady() ) {
				return super.onTouchEvent( event );
			}else{
				return false;
			}
		} else {
			return false;
		}

	}
}

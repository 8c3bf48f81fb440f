/*
 * Wraps the fine-location runtime permission and declares the PermissionCallback interface that
 * the permission wrappers and the helper fragment share. Either constructor attaches a headless
 * RequestPermissionHelperFragment, to an activity's fragment manager or to a fragment's child
 * fragment manager, and hands it the same callback. checkPermission reports the present state
 * synchronously. requestPermission defers to the helper, which later calls onGranted or onDenied
 * and records a permanent denial in preferences.
 */
package com.smart.app.jijia.weather.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.smart.app.jijia.weather.homeweather.BaseFragment;

import app.launch.PreferenceHelper;

public class FineLocationPermission {
    private final FragmentActivity activity;
    private final PermissionCallback callback;
    private final RequestPermissionHelperFragment helperFragment;

    public FineLocationPermission(AppCompatActivity activity, PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;

        helperFragment = new RequestPermissionHelperFragment();
        helperFragment.setPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        helperFragment.setRequestCode(101);
        helperFragment.setCallback(callback);
        activity.getSupportFragmentManager().beginTransaction().add(helperFragment, "request_permission_helper").commitNowAllowingStateLoss();
    }

    public static boolean isGranted(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Order matters: the live grant comes first, then a stored permanent denial. Anything else
     * means the caller may explain the permission and then call requestPermission.
     */
    public void checkPermission() {
        if (isGranted(activity)) {
            callback.onGranted();
        } else if (PreferenceHelper.getBoolean2("deny_location_permission_forever", false)) {
            callback.onPermanentlyDenied();
        } else {
            callback.onRationaleNeeded();
        }
    }

    public void requestPermission() {
        helperFragment.requestPermission();
    }

    /**
     * The helper becomes a child of the given fragment, so it follows that fragment's lifecycle;
     * the fragment must already be attached, because its activity is what isGranted checks
     * against.
     */
    public FineLocationPermission(BaseFragment fragment, PermissionCallback callback) {
        this.activity = fragment.getActivity();
        this.callback = callback;

        helperFragment = new RequestPermissionHelperFragment();
        helperFragment.setPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        helperFragment.setRequestCode(101);
        helperFragment.setCallback(callback);
        fragment.getChildFragmentManager().beginTransaction().add(helperFragment, "request_permission_helper").commitNowAllowingStateLoss();
    }
    /**
     * onRationaleNeeded and onPermanentlyDenied come only from checkPermission, onDenied comes
     * only from the helper's result, and onGranted comes from both.
     */
    public interface PermissionCallback {
        void onRationaleNeeded();

        void onGranted();

        // 不是永久拒绝
        void onDenied();

        // 永久拒绝
        void onPermanentlyDenied();
    }
}

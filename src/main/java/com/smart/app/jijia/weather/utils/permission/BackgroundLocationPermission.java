/*
 * Wraps the background-location runtime permission for an activity. The constructor attaches a
 * headless RequestPermissionHelperFragment to the activity's fragment manager. checkPermission
 * sorts the current state into one of three callbacks, and requestPermission asks the system
 * through that fragment, whose result reaches the same callback. The permanent-denial flag read
 * here is written by the helper fragment when a denial comes back with no rationale left to show.
 */
package com.smart.app.jijia.weather.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.launch.PreferenceHelper;

public class BackgroundLocationPermission {
    private final FragmentActivity activity;
    private final FineLocationPermission.PermissionCallback callback;
    private final RequestPermissionHelperFragment helperFragment;

    public BackgroundLocationPermission(AppCompatActivity activity, FineLocationPermission.PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;

        helperFragment = new RequestPermissionHelperFragment();
        helperFragment.setPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // The helper drops any result whose request code differs from this one.
        helperFragment.setRequestCode(101);
        helperFragment.setCallback(callback);
        // commitNowAllowingStateLoss attaches the fragment synchronously, so it is in place before
        // the constructor returns, and it does not fail if the activity has already saved its
        // state.
        activity.getSupportFragmentManager().beginTransaction().add(helperFragment, "request_permission_helper").commitNowAllowingStateLoss();
    }

    public static boolean isGranted(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public void checkPermission() {
        // The live grant state is checked before the stored permanent-denial flag; while not
        // granted, once the flag is set the request is not offered again.
        if (isGranted(activity)) {
            callback.onGranted();
        } else if (PreferenceHelper.getBoolean2("deny_backgroud_location_permission_forever", false)) {
            callback.onPermanentlyDenied();
        } else {
            callback.onRationaleNeeded();
        }
    }

    /**
     * Only starts the system request; the outcome arrives later as onGranted or onDenied on the
     * callback, never as a return value.
     */
    public void requestPermission() {
        helperFragment.requestPermission();
    }
}

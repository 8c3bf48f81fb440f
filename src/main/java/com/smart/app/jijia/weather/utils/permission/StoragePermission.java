/*
 * Wraps the storage/image read permission and chooses between READ_EXTERNAL_STORAGE and
 * READ_MEDIA_IMAGES when an instance is built. The constructor reads the wallpaper, and if the
 * failure message mentions READ_MEDIA_IMAGES it switches the shared static permission before
 * attaching the helper fragment. isGranted is static and reads that field, so before any instance
 * exists it checks READ_EXTERNAL_STORAGE. checkPermission and requestPermission follow the same
 * granted, permanently denied or rationale flow as the location wrappers.
 */
package com.smart.app.jijia.weather.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.launch.PreferenceHelper;

public class StoragePermission {
    private final FragmentActivity activity;
    private final FineLocationPermission.PermissionCallback callback;
    private final RequestPermissionHelperFragment helperFragment;
    /**
     * Static and mutable: once switched to READ_MEDIA_IMAGES it stays that way for the process,
     * which affects every later instance and every isGranted call.
     */
    public static String permission = Manifest.permission.READ_EXTERNAL_STORAGE;

    public StoragePermission(AppCompatActivity activity, FineLocationPermission.PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;
        // Probe the wallpaper to find out which read permission this system requires
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
        try {
            wallpaperManager.getDrawable();
        } catch (Exception e) {
            String error = e.getMessage();
            // Only the exception message is inspected; if getDrawable succeeds, the permission
            // keeps its current value.
            if (error.contains("READ_MEDIA_IMAGES")) {
                permission = Manifest.permission.READ_MEDIA_IMAGES;
            }
        }
        helperFragment = new RequestPermissionHelperFragment();
        helperFragment.setPermission(permission);
        helperFragment.setRequestCode(101);
        helperFragment.setCallback(callback);
        activity.getSupportFragmentManager().beginTransaction().add(helperFragment, "request_permission_helper").commitNowAllowingStateLoss();
    }

    /**
     * Checks whichever permission the static field holds at the moment of the call.
     */
    public static boolean isGranted(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void checkPermission() {
        if (isGranted(activity)) {
            callback.onGranted();
        } else if (PreferenceHelper.getBoolean2("deny_read_storage_permission_forever", false)) {
            callback.onPermanentlyDenied();
        } else {
            callback.onRationaleNeeded();
        }
    }

    public void requestPermission() {
        helperFragment.requestPermission();
    }
}

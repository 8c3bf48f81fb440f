/*
 * A UI-less fragment that issues one runtime permission request and turns its result into
 * PermissionCallback calls. The owner must set the permission, request code and callback before
 * calling requestPermission. On a denial where the system will no longer show a rationale, it
 * stores a permanent-denial flag keyed by permission. The wrapper classes read that flag in
 * checkPermission so they stop offering the request.
 */
package com.smart.app.jijia.weather.utils.permission;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.launch.PreferenceHelper;

public class RequestPermissionHelperFragment extends Fragment {
    private String permission;
    private int requestCode;
    private FineLocationPermission.PermissionCallback callback;

    public void requestPermission() {
        // Uses the fragment's own requestPermissions, so the result is delivered to
        // onRequestPermissionsResult in this fragment rather than to the activity.
        requestPermissions(new String[]{permission}, requestCode);
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setCallback(FineLocationPermission.PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results with another code, with no callback set, or with anything other than exactly one
        // grant entry are dropped without notifying anyone.
        if (requestCode != this.requestCode) {
            return;
        }
        if (callback == null) {
            return;
        }
        if (grantResults.length != 1) {
            return;
        }

        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted();
        } else {
            // Remember a "don't ask again" denial so later checks skip the request
            if (!shouldShowRequestPermissionRationale(permission)) {
                // Any other permission gets no stored flag but still reaches onDenied.
                if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.READ_MEDIA_IMAGES)) {
                    PreferenceHelper.putBooleanAsync("deny_read_storage_permission_forever", true);
                } else if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    PreferenceHelper.putBooleanAsync("deny_location_permission_forever", true);
                } else if (permission.equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    PreferenceHelper.putBooleanAsync("deny_backgroud_location_permission_forever", true);
                }
            }
            // onDenied fires for both a plain denial and a don't-ask-again denial; only the stored
            // flag tells them apart on the next checkPermission.
            callback.onDenied();
        }
    }
}

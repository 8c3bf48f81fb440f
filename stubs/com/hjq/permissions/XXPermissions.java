// Stand-in for XXPermissions (com.hjq.permissions), written from its callers: asks for runtime permissions through
// the Android permission API, in a headless fragment of the activity, and reports the result to the callback.
// startPermissionActivity(activity, permissions) opens the app's settings page so the user can grant them there.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    private static final int REQUEST_CODE = 0x5850;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(findActivity(context));
    }

    public XXPermissions permission(String... names) {
        if (names != null) {
            for (String n : names) {
                if (n != null && !permissions.contains(n)) {
                    permissions.add(n);
                }
            }
        }
        return this;
    }

    public void request(final OnPermissionCallback callback) {
        if (activity == null || permissions.isEmpty()) {
            return;
        }
        // This stub sends every name through the runtime request, whereas the library sends
        // special permissions such as overlay or all-files access to their own settings pages.
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
            }
        }
        if (denied.isEmpty() || Build.VERSION.SDK_INT < 23) {
            if (callback != null) {
                callback.onGranted(new ArrayList<>(permissions), true);
            }
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.callback = callback;
        FragmentManager fm = activity.getFragmentManager();
        fm.beginTransaction().add(fragment, "XXPermissions").commitAllowingStateLoss();
    }

    /** Opens the app's details page in the system settings, where the given permissions can be granted. */
    public static void startPermissionActivity(Activity activity, String... permissions) {
        if (activity == null) {
            return;
        }
        // The permissions argument is ignored here and the app details page always opens, whereas
        // the library picks the settings page that fits the permissions asked for.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Headless fragment that makes the request and receives the answer. */
    public static final class RequestFragment extends Fragment {
        List<String> permissions;
        OnPermissionCallback callback;
        private boolean requested;

        @Override
        public void onResume() {
            super.onResume();
            if (!requested && permissions != null) {
                requested = true;
                requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                if (i < results.length && results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(names[i]);
                } else {
                    denied.add(names[i]);
                }
            }
            OnPermissionCallback cb = callback;
            Activity host = getActivity();
            if (host != null) {
                host.getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (cb == null) {
                return;
            }
            if (!granted.isEmpty()) {
                cb.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                boolean never = false;
                for (String p : denied) {
                    if (host != null && !host.shouldShowRequestPermissionRationale(p)) {
                        never = true;
                    }
                }
                cb.onDenied(denied, never);
            }
        }
    }

    @Override
    public String toString() {
        return "XXPermissions" + Arrays.toString(permissions.toArray());
    }
}

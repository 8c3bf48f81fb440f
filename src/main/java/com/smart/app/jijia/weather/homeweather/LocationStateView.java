/*
 * Text line that reports why locating is impossible and acts on a tap. refresh checks the location
 * permission first and GPS second, records the result in state, and sets the text and visibility.
 * The click listener installed in the constructor reads that state in onStateClick, then either
 * asks the listener for permission or opens the location settings. Nothing here watches for
 * permission or GPS changes, so refresh must be called again after the user returns.
 */
package com.smart.app.jijia.weather.homeweather;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * Line on the current-weather card of the located city that says why the device cannot be located
 * (no location permission, GPS off) and lets the user fix it with a tap. It hides itself when
 * locating is possible.
 */
public class LocationStateView extends AppCompatTextView {

    /** Told when the user taps the line. */
    public interface PermissionListener {
        /** The user tapped while GPS is off; the system location settings are being opened. */
        void onGpsSettingsOpening();

        /** The user tapped while the location permission is missing. */
        void requestPermission();
    }

    private static final int STATE_OK = 0;
    private static final int STATE_NO_PERMISSION = 1;
    private static final int STATE_GPS_OFF = 2;

    private PermissionListener listener;
    /**
     * Set only by refresh and hide, so it always matches the text and visibility last shown; a tap
     * in STATE_OK does nothing.
     */
    private int state = STATE_OK;

    public LocationStateView(Context context) {
        this(context, null);
    }

    public LocationStateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onStateClick();
            }
        });
    }

    public void setOnRequestPermissionListener(@Nullable PermissionListener listener) {
        this.listener = listener;
    }

    /** Checks permission and GPS again and shows the matching hint, or hides the line. */
    public void refresh() {
        Context context = getContext();
        // Permission is tested before GPS, so when both are missing the permission hint shows; the
        // GPS hint can appear only once the permission is granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            state = STATE_NO_PERMISSION;
            setText("定位权限未开启，点击开启");
            setVisibility(View.VISIBLE);
        } else if (!isGpsEnabled(context)) {
            state = STATE_GPS_OFF;
            setText("GPS未开启，点击开启");
            setVisibility(View.VISIBLE);
        } else {
            hide();
        }
    }

    /**
     * Resetting state to STATE_OK turns any later tap into a no-op until refresh finds a problem
     * again.
     */
    public void hide() {
        state = STATE_OK;
        setVisibility(View.GONE);
    }

    private void onStateClick() {
        if (state == STATE_NO_PERMISSION) {
            if (listener != null) {
                listener.requestPermission();
            }
        } else if (state == STATE_GPS_OFF) {
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when getContext() is not an Activity;
            // if no settings screen can be started, the exception is swallowed.
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                getContext().startActivity(intent);
            } catch (Exception ignore) {
            }
            // The listener is notified whether or not the settings screen actually opened.
            if (listener != null) {
                listener.onGpsSettingsOpening();
            }
        }
    }

    private static boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A null LocationManager counts as GPS off.
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}

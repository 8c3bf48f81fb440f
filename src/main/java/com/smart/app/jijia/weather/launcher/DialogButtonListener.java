/*
 * Handles a click on the dialog's details button by requesting the added regions and passing a
 * RegionLoadCallback that reads this listener's manager and scene.
 */
package com.smart.app.jijia.weather.launcher;

import android.view.View;

import app.weather.ad.RegionWeatherModel;

class DialogButtonListener implements View.OnClickListener {
    final WeatherFloatingManager manager;
    final String scene;

    DialogButtonListener(WeatherFloatingManager manager, String scene) {
        this.manager = manager;
        this.scene = scene;
    }

    @Override
    public void onClick(View v) {
        RegionWeatherModel.getInstance().getAddedRegions(new RegionLoadCallback(this), false);
    }
}

/*
 * Runs once the added-region list arrives after the details button is pressed. It opens the main
 * screen for the first region in a mode chosen by scene, then removes every ball and the dialog
 * and reports the click.
 */
package com.smart.app.jijia.weather.launcher;

import androidx.annotation.Nullable;

import app.activeupload.EventReporter;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import app.launch.CallbackRunnable;

import java.util.List;

class RegionLoadCallback extends CallbackRunnable<List<AddedRegion>> {
    final DialogButtonListener listener;

    RegionLoadCallback(DialogButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(@Nullable List<AddedRegion> data) {
        // An empty list gives a null region, so the main screen opens with no region.
        AddedRegion region = data.size() > 0 ? data.get(0) : null;
        // WARNING passes mode 2, and RAIN and the SNOWN string pass mode 1. Any other scene opens
        // nothing but is still dismissed and reported below.
        switch (listener.scene) {
            case "WARNING":
                MainActivity.launch(listener.manager.context, "deskwarningBox", false, region, 2, false);
                break;
            case "SNOWN":
            case "RAIN":
                MainActivity.launch(listener.manager.context, "deskwarningBox", false, region, 1, false);
                break;
        }
        listener.manager.onFloatingDismissed(listener.scene);
        listener.manager.removeDialogView();
        EventReporter.onEvent("deskwarning_box_click", new DataMap().putString("sence", listener.scene.toString().toLowerCase()).putString("action", "viewDetails"));
    }
}

/*
 * Holds the views of a settings layout made of switch rows, each with a RelativeLayout, a TextView
 * label and a SwitchCompat, plus divider views, a back ImageView and a LinearLayout. It also
 * declares a subtitle string and an activity as bindable values. A concrete subclass resolves the
 * views and passes them through the constructor, and the setters it defines write the two bindable
 * fields.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.mine.SubscribeMsgActivity;

public abstract class MineActivitySubscribeMsgBinding extends ViewDataBinding {
    /**
     * Each view field is public, final and non-null: assigned once in the constructor, never
     * reassigned, and readable by any caller.
     */
    @NonNull
    public final RelativeLayout masterLayout;
    @NonNull
    public final RelativeLayout airLayout;
    @NonNull
    public final TextView airName;
    @NonNull
    public final SwitchCompat airSwitch;
    @NonNull
    public final RelativeLayout airSwitchContainer;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RelativeLayout highTempLayout;
    @NonNull
    public final SwitchCompat highTempSwitch;
    @NonNull
    public final TextView highTempText;
    @NonNull
    public final View launcherFloatLine;
    @NonNull
    public final RelativeLayout lowTempLayout;
    @NonNull
    public final TextView lowTempText;
    @NonNull
    public final TextView masterName;
    @NonNull
    public final SwitchCompat masterSwitch;
    @NonNull
    public final LinearLayout switchLayout;
    @NonNull
    public final SwitchCompat lowTempSwitch;
    @NonNull
    public final View wallpaperLine;
    @Bindable
    protected String subtitle;
    @Bindable
    protected SubscribeMsgActivity activity;

    /**
     * Views arrive positionally, so reordering these parameters without the same change in the
     * subclass's super call stores the wrong view, and two adjacent parameters of the same type
     * can be swapped with no compile error; lowTempSwitch comes after switchLayout, not beside
     * lowTempLayout and lowTempText.
     */
    protected MineActivitySubscribeMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout masterLayout, RelativeLayout airLayout, TextView airName, SwitchCompat airSwitch,
            RelativeLayout airSwitchContainer, ImageView backButton, RelativeLayout highTempLayout,
            SwitchCompat highTempSwitch, TextView highTempText, View launcherFloatLine, RelativeLayout lowTempLayout,
            TextView lowTempText, TextView masterName, SwitchCompat masterSwitch, LinearLayout switchLayout,
            SwitchCompat lowTempSwitch, View wallpaperLine) {
        // The local field count tells the base class how many observable fields to watch; the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.masterLayout = masterLayout;
        this.airLayout = airLayout;
        this.airName = airName;
        this.airSwitch = airSwitch;
        this.airSwitchContainer = airSwitchContainer;
        this.backButton = backButton;
        this.highTempLayout = highTempLayout;
        this.highTempSwitch = highTempSwitch;
        this.highTempText = highTempText;
        this.launcherFloatLine = launcherFloatLine;
        this.lowTempLayout = lowTempLayout;
        this.lowTempText = lowTempText;
        this.masterName = masterName;
        this.masterSwitch = masterSwitch;
        this.switchLayout = switchLayout;
        this.lowTempSwitch = lowTempSwitch;
        this.wallpaperLine = wallpaperLine;
    }
}

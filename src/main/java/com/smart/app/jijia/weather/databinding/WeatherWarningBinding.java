/*
 * Declares the views of the weather warning layout for data binding: a count text, a text
 * switcher, a divider, an image switcher, a container and an image. Subclasses supply the already
 * found views along with the binding component, root and local field count, which go straight to
 * ViewDataBinding.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WeatherWarningBinding extends ViewDataBinding {
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextSwitcher tvSwitcher;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageSwitcher warningSwitcher;
    @NonNull
    public final LinearLayout warningContainer;
    @NonNull
    public final ImageView warningImage;

    /**
     * Stores each view as given, so the subclass decides which found view fills which field.
     */
    protected WeatherWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView numberText, TextSwitcher tvSwitcher, View divider,
            ImageSwitcher warningSwitcher, LinearLayout warningContainer, ImageView warningImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.numberText = numberText;
        this.tvSwitcher = tvSwitcher;
        this.divider = divider;
        this.warningSwitcher = warningSwitcher;
        this.warningContainer = warningContainer;
        this.warningImage = warningImage;
    }
}

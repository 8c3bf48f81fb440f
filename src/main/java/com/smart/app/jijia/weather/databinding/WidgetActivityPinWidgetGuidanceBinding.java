/*
 * Declares the data-binding surface of the widget pin guidance screen: the close image view and
 * two bindable variables, a step value and the owning activity. The generated subclass implements
 * the abstract setters and uses these fields when binding.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.mine.desktop.widget.DesktopWidgetPinGuidanceActivity;

public abstract class WidgetActivityPinWidgetGuidanceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeImage;
    /**
     * Read by the subclass when formatting the guidance text, so it takes effect only after the
     * next bind pass.
     */
    @Bindable
    protected String mStepValue;
    @Bindable
    protected DesktopWidgetPinGuidanceActivity mActivity;

    protected WidgetActivityPinWidgetGuidanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                     ImageView closeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
    }

    public abstract void setStepValue(@Nullable String stepValue);

    public abstract void setActivity(@Nullable DesktopWidgetPinGuidanceActivity activity);
}

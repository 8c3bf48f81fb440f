/*
 * Binds the widget pin guidance screen, where one text view shows a formatted step value and the
 * close image finishes the activity. Setters record the new value, set a dirty bit and request a
 * rebind; executeBindings later reads and clears the bits under a lock and updates only what they
 * cover. Bit 0x1 marks the activity, 0x2 the step value, and 0x4 a full invalidation, which is
 * also the state right after construction.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

import callback.ClickDispatcher;

public class WidgetActivityPinWidgetGuidanceBindingImpl extends WidgetActivityPinWidgetGuidanceBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WidgetActivityPinWidgetGuidanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length: root at 0, close image at 1, text view at 2; with sViewsWithIds
        // null, no view is placed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WidgetActivityPinWidgetGuidanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
        );
        this.closeImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Passes this class as the handler with source id 1; clicks arrive in
        // _internalCallbackOnClick, which ignores the id because this is the only callback.
        mCallback1 = new ClickDispatcher(this, 1);
        // Sets only 0x4, so the first bind both formats the text and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 23 goes to setActivity and 3 to setStepValue, the same ids the setters pass
        // to notifyPropertyChanged; any other id reports false.
        if (23 == variableId) {
            setActivity((com.smart.app.jijia.weather.mine.desktop.widget.DesktopWidgetPinGuidanceActivity) variable);
        } else if (3 == variableId) {
            setStepValue((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        switch (mLocalFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stepValue = mStepValue;
        java.lang.String stepValueJavaLangStringResourcesGetStringWidgetGuidanceStep3StepValue = null;

        // Mask 0x6 covers a step value change (0x2) or full invalidation (0x4); e.g. after
        // setStepValue("2") only 0x2 is set, so the text is reformatted with "2" but the listener
        // below is not attached again.
        if ((dirtyFlags & 0x6L) != 0) {
            stepValueJavaLangStringResourcesGetStringWidgetGuidanceStep3StepValue = this.mboundView2.getResources().getString(R.string.widget_guidance_step3
                    , stepValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stepValueJavaLangStringResourcesGetStringWidgetGuidanceStep3StepValue);
        }
        // The listener is attached only on full invalidation, because it reads mActivity when
        // clicked rather than at bind time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeImage.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the activity at click time, so a later setActivity takes effect without rebinding;
        // with no activity set, the click does nothing.
        com.smart.app.jijia.weather.mine.desktop.widget.DesktopWidgetPinGuidanceActivity activity = mActivity;
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.finish();
        }
    }

    @Override
    public void setStepValue(@Nullable java.lang.String stepValue) {
        this.mStepValue = stepValue;
        synchronized (this) {
            // Setting the step value only marks 0x2, which the text branch of executeBindings
            // checks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable com.smart.app.jijia.weather.mine.desktop.widget.DesktopWidgetPinGuidanceActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // Bit 0x1 is not tested by either branch of executeBindings, so a new activity changes
            // no view and is used only by the click handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

}

/*
 * Concrete binding for the switch settings layout. It resolves seventeen views by id plus the
 * root, passes them to the superclass, and keeps the subtitle and activity values. No view depends
 * on those values, so a bind pass only clears the dirty flag. Setting either value stores it
 * without marking anything dirty or requesting a rebind.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

public class MineActivitySubscribeMsgBindingImpl extends MineActivitySubscribeMsgBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The seventeen ids fill slots 1 through 17; slot 0 is the root, giving the 18 slots
        // requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.switchLauncherFloatLayout, 2);
        sViewsWithIds.put(R.id.MasterLayout, 3);
        sViewsWithIds.put(R.id.master_name, 4);
        sViewsWithIds.put(R.id.master_switch, 5);
        sViewsWithIds.put(R.id.launcherFloatLayoutLine, 6);
        sViewsWithIds.put(R.id.airLayout, 7);
        sViewsWithIds.put(R.id.air_name, 8);
        sViewsWithIds.put(R.id.air_switch_container, 9);
        sViewsWithIds.put(R.id.air_switch, 10);
        sViewsWithIds.put(R.id.wallpaper_line, 11);
        sViewsWithIds.put(R.id.hight_temp_layout, 12);
        sViewsWithIds.put(R.id.hight_temp_tv, 13);
        sViewsWithIds.put(R.id.hight_temp_switch, 14);
        sViewsWithIds.put(R.id.low_temp_layout, 15);
        sViewsWithIds.put(R.id.low_temp_tv, 16);
        sViewsWithIds.put(R.id.switch_Low_temp, 17);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1L;
    
    public MineActivitySubscribeMsgBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 18 must exceed the highest slot read, 17; one fewer and the cast of bindings[17] goes
        // out of range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private MineActivitySubscribeMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in superclass parameter order, not slot order: slot 3 (MasterLayout) is first
        // as masterLayout, and slot 1 (back) is sixth as backButton.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[6]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[17]
            , (android.view.View) bindings[11]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root tag removes the marker mapBindings used to find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit ever set, since the setters below leave dirtyFlags
                // untouched.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 routes to setSubtitle and id 23 to setActivity; any other id returns false, and a
        // wrong value type throws ClassCastException.
        if (11 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (23 == variableId) {
            setActivity((com.smart.app.jijia.weather.mine.SubscribeMsgActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubtitle(@androidx.annotation.Nullable java.lang.String Subtitle) {
        // Only stores the value: no dirty bit, notification or rebind request follows.
        this.subtitle = Subtitle;
    }
    public void setActivity(@androidx.annotation.Nullable com.smart.app.jijia.weather.mine.SubscribeMsgActivity Activity) {
        this.activity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

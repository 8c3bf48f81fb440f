/*
 * Locates the broadcast screen's views and keeps a click listener, but executeBindings only clears
 * the pending flags and updates no view. The constructor maps the five views into an array, clears
 * the root's binding tag and ties the binding to the root. It then calls invalidateAll, so the
 * binding reports pending work until the first pass runs.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.ui.voiceBroadcast.banner.ViewPager2BannerView;
import com.ssui.appupgrade.sdk.R;

public class ActivitySmartVoiceBroadcastBindingImpl extends ActivitySmartVoiceBroadcastBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray idToIndex;

    static {
        includedLayouts = null;
        idToIndex = new SparseIntArray();
        // Indices 1 to 4 are found by id, and index 0, the root, through its tag. actionBar and
        // btnBack come from the imported R class, the other two from the app package's R.
        idToIndex.put(R.id.actionBar, 1);
        idToIndex.put(R.id.btnBack, 2);
        idToIndex.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.btnBroadcast, 3);
        idToIndex.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.viewPager2, 4);
    }

    /**
     * Starts at -1, so hasPendingBindings is true before invalidateAll sets the single 0x2 bit.
     * Any non-zero value means a pass is pending.
     */
    private long dirtyFlags = -1L;

    public ActivitySmartVoiceBroadcastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, idToIndex));
    }

    private ActivitySmartVoiceBroadcastBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[3], (RelativeLayout) bindings[0]
                , (ViewPager2BannerView) bindings[4]);
        // initialize components
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 23 is the only variable id this binding accepts; any other id returns false.
        if (23 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the listener without setting a flag or requesting a rebind, and executeBindings
     * doesn't read it, so no view here picks it up.
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is what makes hasPendingBindings return false after
        // the first pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}

/*
 * Binds the introduction screen's back button to the activity. A single click listener is created
 * in the constructor and attached on the first binding pass, and a tap finishes whichever activity
 * is set at that moment. The activity's dirty bit triggers no view update, because nothing on
 * screen is drawn from it; only the full-invalidate bit attaches the listener. The other views
 * need no expressions and are only mapped into fields.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.air.AirQualityIndexIntroductionActivity;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import callback.ClickDispatcher;

public class AirActivityAqiIntrodcutionBindingImpl extends AirActivityAqiIntrodcutionBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // title_aqi, title_aqi_level and the list are found by id into slots 2 to 4; slots 0 and
        // 1, the title bar and the back button, come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_aqi, 2);
        sViewsWithIds.put(R.id.title_aqi_level, 3);
        sViewsWithIds.put(R.id.air_introduction_rv_introductions, 4);
    }

    @Nullable
    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1;

    public AirActivityAqiIntrodcutionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AirActivityAqiIntrodcutionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[4]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );

        this.backButton.setTag(null);
        this.titleLayout.setTag(null);

        setRootTag(root);
        clickListener = new ClickDispatcher(this, 1);

        invalidateAll();
    }

    @Override
    public final void onClick(int row, View clickedView) {
        // Read at tap time, so a tap before setActivity does nothing.
        AirQualityIndexIntroductionActivity handler = activity;
        if (handler != null) {
            handler.finish();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit executeBindings tests, so a full invalidate is what attaches the
            // listener.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            setActivity((AirQualityIndexIntroductionActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable AirQualityIndexIntroductionActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Example: with only 0x1 pending, 0x1 & 0x2 = 0, so the pass clears the flags and
            // changes nothing.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a bit set by a setter running at the same time
            // is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(clickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}

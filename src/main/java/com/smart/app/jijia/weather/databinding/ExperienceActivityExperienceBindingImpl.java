/*
 * Concrete binding for the experience screen that maps the inflated tree into eight slots, hands
 * seven views to the base class and keeps the button at slot 2 privately. Clicks on the back image
 * and on that button go through dispatchers with ids 1 and 2 into handleClick, which calls the
 * activity stored at that moment. invalidateAll in the constructor sets the dirty bit that makes
 * executeBindings attach both listeners. setActivity only marks a lower bit.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.smart.app.jijia.weather.experience.mode.ExperienceActivity;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.uikit.widget.MarqueeTextView;

import callback.ClickDispatcher;

public class ExperienceActivityExperienceBindingImpl extends ExperienceActivityExperienceBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 7 are located by id, while slots 0 to 2 (root, back image, button) come from
        // binding tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.experience_rl_title_bar, 3);
        sViewsWithIds.put(R.id.experience_cl_title_bar, 4);
        sViewsWithIds.put(R.id.experience_ll_city_name, 5);
        sViewsWithIds.put(R.id.tv_location, 6);
        sViewsWithIds.put(R.id.experience_vp_fragment_container, 7);
    }
    // pending rebind flags
    private long mDirtyFlags = -1L;
    @NonNull
    private final Button mboundView2;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ExperienceActivityExperienceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 covers slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ExperienceActivityExperienceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[3]
            , (ViewPager) bindings[7]
            , (RelativeLayout) bindings[0]
            , (MarqueeTextView) bindings[6]
            );
        // Clearing the binding tags on the three tagged views frees their tags for other use.
        this.backButton.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Id 1 belongs to the back image and id 2 to the button, matching the attachments in
        // executeBindings.
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback2 = new ClickDispatcher(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Exactly 0x2 replaces the initial -1, and it is the only bit executeBindings acts
                // on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setActivity((ExperienceActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable ExperienceActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // 0x1 marks pending work but adds no view updates, since handleClick fetches the
            // activity itself.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for variable id 23 get a change callback.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock, so flags set while binding runs survive
            // to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Once attached, the listeners stay in place, and later passes without 0x2 leave them
        // untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }

    // Dispatches clicks by callback id: 1 opens city management, 2 shows the exit dialog.
    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        ExperienceActivity activity = null;
        boolean activityJavaLangObjectNull1 = false;
        boolean activityJavaLangObjectNull2 = false;

        switch(sourceId) {
            case 1: {
                activity = this.activity;

                // A null activity turns the click into a no-op.
                activityJavaLangObjectNull2 = (activity) != (null);
                if (activityJavaLangObjectNull2) {
                    activity.openManageCities();
                }
                break;
            }
            case 2: {
                activity = this.activity;

                activityJavaLangObjectNull1 = (activity) != (null);
                if (activityJavaLangObjectNull1) {
                    activity.showExitDialog();
                }
                break;
            }
        }
    }
}

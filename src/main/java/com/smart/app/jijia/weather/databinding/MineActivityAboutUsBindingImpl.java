/*
 * Binds the about-us layout to a content string and an activity. Setting the content formats it
 * into the mine_current_version string resource, which is shown in secondaryText. Tapping the back
 * button finishes the activity. Setters and invalidateAll set bits in dirtyFlags and request a
 * rebind. executeBindings later copies and clears those bits under the object lock and updates
 * only the views whose bits are set. The back click goes through a ClickDispatcher built with
 * source id 1, which calls onClick, so the activity is read at tap time and not during binding.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

import callback.ClickDispatcher;

/**
 * Implements ClickHandler so the dispatcher created in the constructor can call back into onClick
 * with its source id.
 */
public class MineActivityAboutUsBindingImpl extends MineActivityAboutUsBinding implements ClickDispatcher.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the bindings array; slots 0 to 2 are not listed here and
     * are filled from the views the constructor casts as root, back button and text, so the listed
     * ids start at slot 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.A0, 5);
        sViewsWithIds.put(R.id.A1, 6);
        sViewsWithIds.put(R.id.A2, 7);
        sViewsWithIds.put(R.id.A3, 8);
        sViewsWithIds.put(R.id.app_title, 4);
        sViewsWithIds.put(R.id.mine_about_tv_app_launcher, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;

    @androidx.annotation.NonNull
    private final android.widget.ImageButton backButton;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener backClickListener;

    // bit 0: content, bit 1: activity, bit 2: click listener
    private long dirtyFlags = -1L;
    
    public MineActivityAboutUsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 9 passed to mapBindings must exceed the highest slot read below, 8; a smaller count
        // makes the cast of bindings[8] go out of range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MineActivityAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must follow the superclass parameter order; each cast
        // throws ClassCastException if the layout changes the type of the view in that slot.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.secondaryText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views, leaving the
        // views with no tag.
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageButton) bindings[1];
        this.backButton.setTag(null);
        // setRootTag links the root view back to this binding; invalidateAll runs last so the
        // first pass sees every field and the listener already assigned.
        setRootTag(root);
        // listeners
        backClickListener = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2, yet the text is tested against 0x5, so a full invalidate also
                // rebuilds the text: 0x4 & 0x5 = 0x4, which is non-zero, so the text is formatted
                // from whatever content holds, even null.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // True while any bit is set; only executeBindings resets dirtyFlags to 0.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 11 routes to setContent and id 23 to setActivity; any other id changes
        // nothing and returns false, and a value of the wrong type throws ClassCastException in
        // the cast.
        if (11 == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (23 == variableId) {
            setActivity((com.smart.app.jijia.weather.mine.AboutUsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@androidx.annotation.Nullable java.lang.String Content) {
        this.content = Content;
        synchronized(this) {
            // Bit 0 makes the next pass reformat the text; notifyPropertyChanged(11) informs
            // listeners of that property, then requestRebind schedules executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setActivity(@androidx.annotation.Nullable com.smart.app.jijia.weather.mine.AboutUsActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 1 is never tested in executeBindings because the activity is only read in
            // onClick, so this pass changes no view and the new activity takes effect on the next
            // tap.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (local field count 0), so no field change ever triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String content = this.content;
        java.lang.String versionText = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // content is the single format argument to the resource string; when bits 0 and 2 are
            // both clear, versionText stays null and is not applied either.
            versionText = secondaryText.getResources().getString(R.string.mine_current_version, content);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, versionText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener never changes after construction, so it is attached only on a full
            // invalidate.
            this.backButton.setOnClickListener(backClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View view) {
        // activity
        com.smart.app.jijia.weather.mine.AboutUsActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // sourceId is not checked because the back dispatcher is the only one routed here; with no
        // activity set, a tap does nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.finish();
        }
    }
}

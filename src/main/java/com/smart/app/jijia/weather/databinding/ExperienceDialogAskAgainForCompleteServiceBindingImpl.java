/*
 * Generated binding for the ask-again dialog layout. It maps the six id'd views plus the root and
 * keeps the presenter in a field. executeBindings binds nothing, so its dirty flags only record
 * whether a rebind was requested. The flags are read and written under the instance lock because
 * rebinding may be requested from another thread.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

import experience.AskAgainDialog;

/**
 * Binds the ask-again dialog layout. The presenter is only stored; AskAgainDialog sets the click
 * listeners itself, so executeBindings only clears the flags.
 */
public class ExperienceDialogAskAgainForCompleteServiceBindingImpl extends ExperienceDialogAskAgainForCompleteServiceBinding {

    /**
     * The layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ask_again_scroll_view, 1);
        sViewsWithIds.put(R.id.ask_again_title_text, 2);
        sViewsWithIds.put(R.id.ask_again_message_text, 3);
        sViewsWithIds.put(R.id.ask_again_confirm_text, 4);
        sViewsWithIds.put(R.id.ask_again_cancel_text, 5);
        sViewsWithIds.put(R.id.ask_again_footer_text, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ExperienceDialogAskAgainForCompleteServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ExperienceDialogAskAgainForCompleteServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that data binding left on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pending-binding pass runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, separate from 0x1 for the presenter.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id, including the presenter's, so the presenter can be set only
        // through setPresenter.
        return false;
    }

    @Override
    public void setPresenter(@Nullable AskAgainDialog presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // 0x1 marks the presenter as changed before a rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout has no observable fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only resets the flags and hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

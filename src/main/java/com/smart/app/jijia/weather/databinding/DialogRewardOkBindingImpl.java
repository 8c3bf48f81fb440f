/*
 * Concrete binding for the reward success dialog that maps the inflated tree and keeps the root
 * layout and the confirm button as private views. Clicks on that button and on the close image go
 * through dispatchers into handleClick. The constructor's invalidateAll sets the dirty bit that
 * makes the next executeBindings attach both listeners. A listener change only marks a lower bit,
 * because handleClick reads the listener when the click arrives.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.dialog2.RewardOkDialog;

import callback.ClickDispatcher;

public class DialogRewardOkBindingImpl extends DialogRewardOkBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the description has an id-based slot, 3; slots 0 to 2 come from the layout's
        // binding tags.
        sViewsWithIds.put(R.id.des, 3);
    }
    // pending rebind flags
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback8;

    public DialogRewardOkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 matches slots 0 to 3 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogRewardOkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.closeButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The confirm button lives in a private field rather than in the base class and is used
        // here only to attach its click listener.
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Id 1 belongs to the confirm button and id 2 to the close image, matching the attachments
        // in executeBindings.
        mCallback7 = new ClickDispatcher(this, 1);
        mCallback8 = new ClickDispatcher(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Exactly 0x2 replaces the initial -1 so that executeBindings attaches the
                // listeners.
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
            setListener((RewardOkDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable RewardOkDialog Listener) {
        this.listener = Listener;
        synchronized(this) {
            // 0x1 makes hasPendingBindings report true but triggers no view work in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            // The flags are read and reset under the lock, so a flag set while binding runs is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(mCallback8);
            this.mboundView1.setOnClickListener(mCallback7);
        }
    }

    // Dispatches clicks by callback id: 1 confirms, 2 dismisses.
    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        RewardOkDialog listener = null;
        boolean listenerJavaLangObjectNull = false;
        boolean listenerJavaLangObjectNull1 = false;

        switch(sourceId) {
            case 1: {
                listener = this.listener;

                // A null listener turns the click into a no-op.
                listenerJavaLangObjectNull1 = (listener) != (null);
                if (listenerJavaLangObjectNull1) {
                    listener.onConfirm();
                }
                break;
            }
            case 2: {
                listener = this.listener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.dismiss();
                }
                break;
            }
        }
    }
}

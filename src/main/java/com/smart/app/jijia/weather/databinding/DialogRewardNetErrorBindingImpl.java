/*
 * Concrete binding for the reward network-error dialog that maps the inflated view tree into an
 * array and hands the views to the base class. It wires the retry button and the close image to
 * click dispatchers. Dirty bits track pending work, and the constructor's invalidateAll sets the
 * bit that makes executeBindings attach both click listeners. Clicks land in handleClick, which
 * looks up the listener at that moment, so replacing the listener needs no new listeners on the
 * views.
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

import com.kwad.sdk.R;

import app.dialog2.RewardNetErrorDialog;

import callback.ClickDispatcher;

public class DialogRewardNetErrorBindingImpl extends DialogRewardNetErrorBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id get their slot in the bindings array here: title at 3, image at 4,
        // description at 5; slots 0 to 2 are filled from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(com.smart.system.infostream.R.id.img, 4);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.des, 5);
    }
    // pending rebind flags
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    public DialogRewardNetErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 6 covers slots 0 to 5, which the private constructor casts and distributes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogRewardNetErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            );
        // Clearing these tags removes the markers mapBindings used, leaving the views' tags free
        // for other code.
        this.retryButton.setTag(null);
        this.closeButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 select the branch in handleClick: 1 for the retry button, 2 for the close
        // image.
        mCallback3 = new ClickDispatcher(this, 1);
        mCallback4 = new ClickDispatcher(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x2 replaces the initial -1, and 0x2 is the only bit
                // executeBindings tests before attaching click listeners.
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
            setListener((RewardNetErrorDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable RewardNetErrorDialog Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x1 only marks a pending rebind, and executeBindings does no view work for it
            // because handleClick reads the field directly.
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
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a pass that follows invalidateAll, not on every listener
        // change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.retryButton.setOnClickListener(mCallback3);
            this.closeButton.setOnClickListener(mCallback4);
        }
    }

    // Dispatches clicks by callback id: 1 retries, 2 dismisses.
    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        RewardNetErrorDialog listener = null;
        boolean listenerJavaLangObjectNull = false;
        boolean listenerJavaLangObjectNull1 = false;

        switch(sourceId) {
            case 1: {
                listener = this.listener;

                // A null listener makes the click do nothing instead of throwing.
                listenerJavaLangObjectNull1 = (listener) != (null);
                if (listenerJavaLangObjectNull1) {
                    listener.retryPay();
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

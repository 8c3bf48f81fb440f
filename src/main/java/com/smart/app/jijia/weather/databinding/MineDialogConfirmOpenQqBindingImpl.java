/*
 * Binds a two-button confirmation dialog to a callback object. Taps on the cancel and confirm text
 * views go through two ClickDispatcher listeners to onClick, which calls cancel or confirm on the
 * current callback. The listeners are attached in the first bind pass, which invalidateAll in the
 * constructor triggers. The callback is never read while binding, only when a tap arrives, so
 * replacing it takes effect on the next tap.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

import callback.ClickDispatcher;

public class MineDialogConfirmOpenQqBindingImpl extends MineDialogConfirmOpenQqBinding implements ClickDispatcher.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the message view is found by id, in slot 3; slots 0 to 2 hold the root and the two
        // buttons, so mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.mine_qq_tv_message, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootLayout;

    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener confirmClickListener;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener cancelClickListener;

    // bit 0: callback, bit 1: click listeners
    private long dirtyFlags = -1L;
    
    public MineDialogConfirmOpenQqBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MineDialogConfirmOpenQqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes cancelButton, slot 3 messageText and slot 2 confirmButton, following the
        // superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelButton.setTag(null);
        // Tags are cleared on the root and both buttons, the views mapBindings found without an
        // id.
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        confirmClickListener = new ClickDispatcher(this, 2);
        // Source ids 2 (confirm) and 1 (cancel) are the values onClick switches on; swapping them
        // swaps the actions.
        cancelClickListener = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only bit executeBindings tests, so a full invalidate reattaches
                // both listeners.
                dirtyFlags = 0x2L;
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
        // Only id 23 is accepted, routed to setCallback; any other id returns false.
        if (23 == variableId) {
            setCallback((com.smart.app.jijia.weather.mine.ConfirmOpenQqDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@androidx.annotation.Nullable com.smart.app.jijia.weather.mine.ConfirmOpenQqDialog callback) {
        this.callback = callback;
        synchronized(this) {
            // Bit 0 is never tested in executeBindings, so this only schedules a pass that changes
            // no view; the new callback is read on the next tap.
            dirtyFlags |= 0x1L;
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
            // Copy and clear under the lock, so bits set during this pass trigger another pass
            // instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Both listeners are attached together and never change after construction.
            this.cancelButton.setOnClickListener(cancelClickListener);
            this.confirmButton.setOnClickListener(confirmClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View view) {
        // sourceId identifies which dispatcher fired: 2 calls confirm, 1 calls cancel, and any
        // other id does nothing.
        switch(sourceId)
        {
            case 2: {
                // callback
                com.smart.app.jijia.weather.mine.ConfirmOpenQqDialog callback = this.callback;
                // callback != null
                boolean callbackJavaLangObjectNull = false;



                // With no callback set, the tap is ignored rather than throwing.
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.confirm();
                }
                break;
            }
            case 1: {
                // callback
                com.smart.app.jijia.weather.mine.ConfirmOpenQqDialog callback = this.callback;
                // callback != null
                boolean callbackJavaLangObjectNull = false;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.cancel();
                }
                break;
            }
        }
    }
}

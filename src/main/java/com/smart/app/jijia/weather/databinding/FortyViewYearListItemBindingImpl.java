/*
 * Shows one year string in a text view inside a linear layout. setYearText, reached directly or
 * through setVariable with id 33, stores the text, sets dirty bit 1 and requests a rebind;
 * invalidateAll sets bit 2 and does the same. executeBindings takes and clears the flags under the
 * lock, then writes the text when either bit is set.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FortyViewYearListItemBindingImpl extends FortyViewYearListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // With no id map, mapBindings fills the two slots, root at 0 and the text view at 1, from
        // the layout's binding tags.
        viewIdMap = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView yearTextView;
    private long dirtyFlags = -1L;

    public FortyViewYearListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includedLayouts, viewIdMap));
    }

    @Override
    public void setYearText(@Nullable String value) {
        this.yearText = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Uses the same id, 33, that setVariable accepts for this value.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String yearText = this.yearText;
        // 0x3 covers both bits, so a year change (1) or a full invalidate (2) rewrites the text.
        // For example, after the constructor's invalidateAll the flags are 2, and 2 & 3 is 2, so
        // the text is written even if it is still null.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.yearTextView, yearText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (33 == variableId) {
            setYearText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private FortyViewYearListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.yearTextView = (TextView) bindings[1];
        this.yearTextView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

}

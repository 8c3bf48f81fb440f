/*
 * Implements the dialog binding. Construction maps the layout's three views, creates two
 * ClickDispatcher listeners with source ids 1 and 2, and requests a full rebind. executeBindings
 * then attaches those listeners to the buttons. onClickCallback reads mDialog at click time, so
 * setting a new dialog takes effect without reattaching listeners.
 */
package com.smart.app.jijia.weather.databinding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.ui.dialog.ChooseTextToSpeechEngineDialog;

import callback.ClickDispatcher;

public class VoiceDialogChooseTtsEngineBindingImpl extends VoiceDialogChooseTtsEngineBinding implements ClickDispatcher.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;

  public VoiceDialogChooseTtsEngineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects three views: index 0 is the root LinearLayout, 1 the negative button
    // and 2 the positive button, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private VoiceDialogChooseTtsEngineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[2]
        , (Button) bindings[1]
        );
    this.positiveButton.setTag(null);
    this.negativeButton.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickDispatcher(this, 1);
    mCallback2 = new ClickDispatcher(this, 2);
    // Sets the full-rebind bit so that the first executeBindings attaches both click listeners.
    invalidateAll();
  }

  @Override
  public final void onClickCallback(int sourceId, View callbackArg) {
    // Source 1 is attached to negativeButton and dismisses the dialog. Source 2 is attached to
    // positiveButton and calls openTtsSettings.
    if (sourceId == 1) {
      // With no dialog set, the click is ignored.
      Dialog dialog = this.mDialog;
      if (dialog != null) {
        dialog.dismiss();
      }
    } else if (sourceId == 2) {
      ChooseTextToSpeechEngineDialog dialog = this.mDialog;
      if (dialog != null) {
        dialog.openTtsSettings();
      }
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of OR-ing, so any pending dialog-changed bit is dropped in favour of the
      // full rebind.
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
    // Variable id 23 is the only one this binding accepts; any other id returns false, telling the
    // caller the value was not applied.
    if (23 == variableId) {
      setDialog((ChooseTextToSpeechEngineDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDialog(@Nullable ChooseTextToSpeechEngineDialog dialog) {
    this.mDialog = dialog;
    synchronized(this) {
      // Sets only bit 0, which executeBindings does not act on; the listeners already read mDialog
      // when clicked.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (local field count 0), so there is never a change to react
    // to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and clears the flags under the lock, so a flag set while bindings run is kept
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are attached only on a full rebind; a dialog-only change (bit 0) leaves the
    // buttons untouched.
    if ((dirtyFlags & 0x2L) != 0) {
      this.positiveButton.setOnClickListener(mCallback2);
      this.negativeButton.setOnClickListener(mCallback1);
    }
  }
  // dirty flag: bit 0 (0x1L) dialog changed, bit 1 (0x2L) full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

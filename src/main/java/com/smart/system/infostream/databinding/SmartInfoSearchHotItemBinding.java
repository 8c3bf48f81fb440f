/*
 * Binds a row of two TextViews, rank and title, under a LinearLayout root. Either inflate overload
 * creates the row detached, optionally adds it to parent, and passes the root to bind. bind finds
 * tvRank and then tvTitle, and throws NullPointerException with the resource name of the first one
 * missing, so the returned binding never holds a null field.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.smart.system.infostream.R;

/**
 * Binds smart_info_search_hot_item: one hot-list row (rank, word).
 */
public final class SmartInfoSearchHotItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTitle;

  private SmartInfoSearchHotItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRank, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvRank = tvRank;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoSearchHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is returned unattached and without LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInfoSearchHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smart_info_search_hot_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartInfoSearchHotItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This tvTitle id comes from this app's R class. The cast throws ClassCastException unless
      // the root is a LinearLayout.
      return new SmartInfoSearchHotItemBinding((LinearLayout) rootView, tvRank, tvTitle);
    }
    // If tvRank is missing, tvTitle is never looked up and the message names tvRank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a LinearLayout-rooted layout that holds a flow layout, a content container and a delete
 * icon. The one-argument inflate forwards a null parent with no attach. The three-argument inflate
 * can also add the root to parent. Both go through bind, which checks the three ids in field
 * order, stops at the first missing one and throws NullPointerException with its resource name.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.smart.system.infostream.R;
import com.smart.system.infostream.search.view.FlowLayout;

/**
 * Binds smart_info_search_history: the search-history header (words in a flow layout, delete button).
 */
public final class SmartInfoSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final LinearLayout historyContent;

  @NonNull
  public final ImageView ivDeleteHistory;

  private SmartInfoSearchHistoryBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flowLayout, @NonNull LinearLayout historyContent, @NonNull ImageView ivDeleteHistory) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.historyContent = historyContent;
    this.ivDeleteHistory = ivDeleteHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root. The view gets its
    // params only when some caller adds it to a group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInfoSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smart_info_search_history, parent, false);
    if (attachToParent) {
      // parent is marked nullable but is dereferenced here, so attachToParent true needs a
      // non-null parent or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartInfoSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.historyContent;
      LinearLayout historyContent = ViewBindings.findChildViewById(rootView, id);
      if (historyContent == null) {
        break missingId;
      }

      id = R.id.ivDeleteHistory;
      ImageView ivDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteHistory == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a LinearLayout. It runs only after
      // all three lookups succeed.
      return new SmartInfoSearchHistoryBinding((LinearLayout) rootView, flowLayout, historyContent, ivDeleteHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

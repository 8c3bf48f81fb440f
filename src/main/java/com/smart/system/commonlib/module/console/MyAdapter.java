/*
 * Keeps the console's lines in an in-memory list and feeds them to RecyclerView. addItem appends
 * one line and notifies a single insertion, while setData replaces the whole list and notifies a
 * full change. onCreateViewHolder builds a plain TextView row, and ViewHolder styles it and fills
 * it in onBindViewHolder.
 */
package com.smart.system.commonlib.module.console;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * The adapter owns this list; setData copies the caller's elements into it rather than keeping
     * the caller's list.
     */
    private List<String> items = new ArrayList<>();

    public void addItem(@Nullable final String string) {
        // Null and empty strings are dropped, so blank rows never appear and the item count stays
        // the same.
        if (!TextUtils.isEmpty(string)) {
            items.add(string);
            // Only the newly appended last position is notified, as inserted.
            notifyItemInserted(items.size() - 1);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindText(items.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // Each row is full width and wraps its height, with a 3dp top margin spacing it from the
        // row above.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtils.dp2px(parent.getContext(), 3);
        textView.setLayoutParams(layoutParams);
        return new ViewHolder(textView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(@Nullable List<String> data) {
        // A null or empty list leaves the old lines in place, so this method cannot be used to
        // clear the console.
        if (!CommonUtils2.isEmpty(data)) {
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        }
    }
}

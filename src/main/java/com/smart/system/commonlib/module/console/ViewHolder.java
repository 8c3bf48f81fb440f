/*
 * Holds the TextView row that MyAdapter creates. The white 10dp text style is set once at
 * creation, so bindText only has to swap the string.
 */
package com.smart.system.commonlib.module.console;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    private TextView textView;

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
        // The cast needs itemView to be a TextView, which MyAdapter.onCreateViewHolder always
        // supplies.
        textView = (TextView) itemView;
        textView.setTextColor(0xFFFFFFFF);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
    }

    public void bindText(String s) {
        textView.setText(s);
    }
}

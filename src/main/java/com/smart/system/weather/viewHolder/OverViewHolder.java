/*
 * Shows a fixed end-of-list row from its layout. Bind passes the String item to the base class and
 * changes nothing in the views.
 */
package com.smart.system.weather.viewHolder;

import android.content.Context;

import androidx.annotation.NonNull;

import com.smart.system.commonlib.widget.BaseViewHolder;
import com.smart.system.infostream.databinding.SmartInfoWeatherRvOverBinding;

import app.weather2.ListItem;

public class OverViewHolder extends BaseViewHolder<ListItem<String>> {
    private SmartInfoWeatherRvOverBinding binding;

    public OverViewHolder(Context context, @NonNull SmartInfoWeatherRvOverBinding binding) {
        super(context, binding.getRoot());
        this.binding = binding;
    }


    @Override
    public void onBindViewHolder(ListItem<String> adItemListItem, int position) {
        super.onBindViewHolder(adItemListItem, position);
    }
}

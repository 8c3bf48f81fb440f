/*
 * A tab item view that inflates a data-binding layout into itself and splits a two-line tab title
 * into a subtitle (first line) and a title (second line).
 */
package com.smart.app.jijia.weather.days.fifteen.dates;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.databinding.FifteenViewDatesTabItemBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public class DatesTabItemView extends LinearLayout {
    private FifteenViewDatesTabItemBinding binding;

    public DatesTabItemView(Context context) {
        super(context);
        inflateBinding(context);

    }

    private void inflateBinding(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.fifteen_view_dates_tab_item, this, true);
    }

    // The title is expected as two lines separated by "\n"
    public void setTitle(String title) {
        // For "A\nB", the subtitle is "A" and the title is "B". Without a newline, items[1] throws
        // and is swallowed, so only the subtitle has been set.
        try {
            String[] items = title.split("\n");
            binding.setSubtitle(items[0]);
            binding.setTitle(items[1]);
        } catch (Exception e) {

        }
    }

    public void setTitle(CharSequence title) {
        // Null becomes "", which splits to [""]: the subtitle becomes empty and the title is left
        // unchanged.
        setTitle(title != null ? title.toString() : "");
    }
}

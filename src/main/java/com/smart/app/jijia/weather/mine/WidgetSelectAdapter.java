/*
 * Supplies the preview images for the widget picker's horizontal list, one drawable resource id
 * per item. The list is fixed in the constructor. When WeatherApplication.vivoOs12 is set it holds
 * a single preview; otherwise it holds dialog_widget_change_4_2, dialog_widget_4_2,
 * dialog_widget_4_3 and dialog_widget_4_1 in that order. Each bound row simply shows
 * items.get(position).
 */
package com.smart.app.jijia.weather.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import java.util.ArrayList;
import java.util.List;

import app.launch.MainTabs;

public class WidgetSelectAdapter extends RecyclerView.Adapter<WidgetSelectAdapter.MyViewHolder> {
    Context context;
    /**
     * Drawable resource ids; adapter positions follow the order in which the constructor adds
     * them.
     */
    List<Integer> items = new ArrayList<>();

    public WidgetSelectAdapter(Context context) {
        this.context = context;
        if (WeatherApplication.vivoOs12) {
            items.add(R.drawable.dialog_widget_4_2);
        } else {
            items.add(R.drawable.dialog_widget_change_4_2);
            items.add(R.drawable.dialog_widget_4_2);
            items.add(R.drawable.dialog_widget_4_3);
            items.add(R.drawable.dialog_widget_4_1);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 提供一个静态内部类MyViewHolder
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(com.smart.system.infostream.R.id.img);
        }
    }

    @Override
    @NonNull
    public WidgetSelectAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 创建视图，设置布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_widget_adapter_item_holder, parent, false);
        // Rows get the plate background only when MainTabs reports a non-transparent navigation;
        // otherwise the inflated layout keeps its own background.
        if (!MainTabs.isNavTransparent()) {
            view.setBackgroundResource(R.drawable.weather_plate_common_background);
        }
        // 创建ViewHolder
        WidgetSelectAdapter.MyViewHolder holder = new WidgetSelectAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull WidgetSelectAdapter.MyViewHolder holder, int position) {
        holder.imageView.setImageResource(items.get(position));
    }
}

/*
 * Shows an hourly forecast as a horizontal list and draws a temperature line over it. setData
 * stores the temperature range in fields and hands the items to an inner adapter. Each holder
 * reads that shared range when it binds and sizes two spacers, which moves a marker view up or
 * down inside its item. After the children draw, dispatchDraw reads each attached child's marker
 * position and joins those positions with dots and a polyline. The range has to be set before
 * binding, because holders read it at bind time.
 */
package com.smart.system.weather.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.system.commonlib.DensityUtils;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.commonlib.widget.BaseMultiItemAdapter;
import com.smart.system.commonlib.widget.BaseViewHolder;
import com.smart.app.jijia.weather.ui.widget.LineChart24ViewItemView;
import com.smart.system.infostream.databinding.SmartInfoWeather24HourItemBinding;

import java.util.List;

public class LineChart24View extends RecyclerView {
    private Paint linePaint;
    private Paint dotPaint;
    private int dotRadius;
    /**
     * Lowest and highest temperature of the current data set; every holder reads these during
     * binding to place its marker.
     */
    private int minTemperature;
    private int maxTemperature;
    /**
     * Reused on every frame to avoid allocating a new path; it is reset at the start of each draw.
     */
    private Path path = new Path();
    private Hour24Adapter adapter;

    public LineChart24View(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.adapter = new Hour24Adapter(context);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(adapter);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(0xfff78103);
        linePaint.setStrokeWidth(DensityUtils.dp2px(context, 3));
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(0xfff78103);
        dotRadius = DensityUtils.dp2px(context, 4);
    }

    /**
     * Stores the range before passing the list on, so holders bound for the new data see the
     * matching range.
     */
    public void setData(List<HourlyItem> data, int minTemperature, int maxTemperature) {
        this.minTemperature = minTemperature;
        this.maxTemperature = maxTemperature;
        adapter.setData(data);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the dots and line land on top of them.
        super.dispatchDraw(canvas);
        // Without the reset, segments from earlier frames would pile up in the reused path.
        path.reset();
        // Only attached children are visited, so the line covers just the hours currently laid out
        // and is rebuilt on each redraw, such as after a scroll.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // Every child must be a LineChart24ViewItemView, which the item layout's root
            // provides; any other child type would throw ClassCastException here.
            LineChart24ViewItemView itemView = (LineChart24ViewItemView) getChildAt(i);
            View point1 = itemView.getPoint1();
            // The marker's offset is relative to its item, so the item's own position in this view
            // is added to get canvas coordinates.
            int cx = itemView.getLeft() + point1.getLeft();
            int cy = itemView.getTop() + point1.getTop();
            canvas.drawCircle(cx, cy, dotRadius, dotPaint);
            // The first attached child starts the path and each later one extends it, so the
            // points join in child order.
            if (i == 0) {
                path.moveTo(cx, cy);
            } else {
                path.lineTo(cx, cy);
            }
        }
        canvas.drawPath(path, linePaint);
    }

    /**
     * Creates holders from the hourly item layout; binding is left to the base adapter.
     */
    private class Hour24Adapter extends BaseMultiItemAdapter {

        public Hour24Adapter(Context context) {
            super(context);
        }

        @Override
        protected void onItemBindViewHolder(@NonNull BaseViewHolder<Object> holder, Object data, int position) {
            super.onItemBindViewHolder(holder, data, position);
        }

        @Override
        protected BaseViewHolder onItemCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SmartInfoWeather24HourItemBinding binding = SmartInfoWeather24HourItemBinding.inflate(layoutInflater, parent, false);
            return new Hour24ItemHolder(mContext, binding);
        }
    }

    private class Hour24ItemHolder extends BaseViewHolder<HourlyItem> {

        private SmartInfoWeather24HourItemBinding binding;
        int minBarHeight;
        int maxBarHeight;
        Drawable nowBackground;

        public Hour24ItemHolder(Context context, @NonNull SmartInfoWeather24HourItemBinding binding) {
            super(context, binding.getRoot());
            this.binding = binding;
            // minBarHeight is a fixed floor under the first spacer, and maxBarHeight is the amount
            // split between both spacers by temperature.
            this.minBarHeight = DensityUtils.dp2px(context, 10);
            this.maxBarHeight = DensityUtils.dp2px(context, 70);
            // Hands the marker view to the item root so dispatchDraw can reach it through
            // getPoint1.
            binding.getRoot().setPoint1(binding.point1);
            this.nowBackground = DrawableCreater.create(context).setOrientation(GradientDrawable.Orientation.TOP_BOTTOM).setColors(new int[]{0xff672d, 0x80ffbea5, 0xff672d}).build();
        }

        @Override
        public void onBindViewHolder(HourlyItem item, int position) {
            super.onBindViewHolder(item, position);
            ViewGroup.MarginLayoutParams space1LayoutParams = (ViewGroup.MarginLayoutParams) binding.space1.getLayoutParams();
            ViewGroup.MarginLayoutParams space2LayoutParams = (ViewGroup.MarginLayoutParams) binding.space2.getLayoutParams();
            // Split the available height between the two spacers in proportion to the temperature
            int bar2Height;
            // Equal bounds would divide by zero, so every item then gets bar2Height 0. Example
            // with maxBarHeight 210 px, minBarHeight 30 px, range 20 to 30 and temperature 25:
            // bar2Height = 210*5/10 = 105 (integer division), bar1Height = 105, spacers 135 and
            // 105. The two spacers always total minBarHeight + maxBarHeight, so the item height
            // stays fixed while the marker shifts.
            if (minTemperature != maxTemperature) {
                bar2Height = maxBarHeight * Math.abs(item.temperature - minTemperature) / Math.abs(minTemperature - maxTemperature);
            } else {
                bar2Height = 0;
            }
            int bar1Height = maxBarHeight - bar2Height;
            space1LayoutParams.height = minBarHeight + bar2Height;
            space2LayoutParams.height = bar1Height;

            binding.tvWeather.setText(item.weather);
            binding.tvTemperature.setText(item.temperature + "°");
            binding.weatherIcon.setImageResource(item.iconRes);

            // The current hour gets the fixed label and the gradient background. Other rows clear
            // the background, because a recycled holder may have shown the current hour before.
            if (item.isNow) {
                binding.tvTime.setText("现在");
                binding.getRoot().setBackground(nowBackground);
            } else {
                binding.tvTime.setText(item.time);
                binding.getRoot().setBackground(null);
            }
        }
    }

    /**
     * Plain data for one hour; temperature is an integer in the same unit as the range passed to
     * setData.
     */
    public static class HourlyItem {
        public String time;
        public int temperature;
        public String weather;
        public int iconRes;
        public boolean isNow;
    }
}

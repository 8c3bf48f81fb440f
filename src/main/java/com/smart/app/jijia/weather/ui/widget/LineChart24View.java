/*
 * Shows hourly forecast items in a single horizontal row, each cell sized to a width from
 * DisplayUtil and filled with a temperature, an icon and a time label. dispatchDraw adds nothing
 * beyond drawing the children. A styled attribute decides whether the current hour is labelled 现在.
 * Taps on an item are forwarded as HourData to the registered HourClickListener.
 */
package com.smart.app.jijia.weather.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.app.jijia.weather.databinding.Weather24HourItemBinding;
import com.smart.app.jijia.weather.utils.DisplayUtil;
import com.smart.system.commonlib.DensityUtils;
import com.smart.system.commonlib.widget.BaseMultiItemAdapter;
import com.smart.system.commonlib.widget.BaseViewHolder;
import com.smart.system.commonlib.widget.OnRvItemEventListenerAdapter;

import java.util.List;
import java.util.Map;

public class LineChart24View extends RecyclerView{

    /**
     * One hourly cell. When isSunrise or isSunset is set, a sunrise or sunset label replaces the
     * temperature text.
     */
    public static class HourData {
        public String time;
        public String weather;
        public int temperature;
        public int weatherIcon;
        public boolean isNow; //展示项，展示为现在
        public boolean isSunrise; //展示日出
        public boolean isSunset;
    }

    private class HourAdapter extends BaseMultiItemAdapter {
        public HourAdapter(Context context) {
            super(context);
        }

        @Override
        protected void onItemBindViewHolder(@NonNull BaseViewHolder<Object> holder, Object model, int position) {
            super.onItemBindViewHolder(holder, model, position);
        }

        @Override
        protected BaseViewHolder onItemCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Weather24HourItemBinding binding = Weather24HourItemBinding.inflate(layoutInflater, parent, false);
            return new HourViewHolder(mContext, binding);
        }
    }

    private class HourViewHolder extends BaseViewHolder<HourData> {
        private Weather24HourItemBinding binding;

        int textSizeDp;
        int labelSizeDp;

        public HourViewHolder(Context context, @NonNull Weather24HourItemBinding binding) {
            super(context, binding.getRoot());
            this.itemView.setOnClickListener(this);
            this.binding = binding;
            textSizeDp = DensityUtils.dp2px(context, 10);
            labelSizeDp = DensityUtils.dp2px(context, 70);
        }

        @Override
        public void onBindViewHolder(HourData data, int position) {
            super.onBindViewHolder(data, position);
            // Every bind resets the root width, so all cells share the width that
            // DisplayUtil.getCellWidthPx returns.
            int size = DisplayUtil.getCellWidthPx(getContext());
            ViewGroup.LayoutParams lp = binding.getRoot().getLayoutParams();
            lp.width = size;
            binding.getRoot().setLayoutParams(lp);

            binding.temperatureText.setText(data.temperature + "°");
            binding.weatherIconImg.setImageResource(data.weatherIcon);
            // The now label takes priority: when showNowLabel and isNow both hold, sunrise and
            // sunset are not checked and the temperature text stays. Otherwise a sunrise or sunset
            // item shows its time with the label in place of the temperature, and only plain hours
            // clear their background.
            if (showNowLabel && data.isNow) {
                binding.timeText.setText("现在");
            } else {
                if (data.isSunrise) {
                    binding.timeText.setText(data.time);
                    binding.temperatureText.setText("日出");
                } else if(data.isSunset){
                    binding.timeText.setText(data.time);
                    binding.temperatureText.setText("日落");
                } else {
                    binding.timeText.setText(data.time);
                    binding.getRoot().setBackground(null);
                }
            }
        }
    }

    private LineChart24View.HourAdapter adapter;

    private boolean showNowLabel = true;

    private HourClickListener hourClickListener;

    public LineChart24View(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Reads the first attribute of the LineChart24ViewNew styleable, defaulting to showing the
        // now label. The array is recycled right after the read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineChart24ViewNew);
        showNowLabel = typedArray.getBoolean(0, true);
        typedArray.recycle();

        adapter = new LineChart24View.HourAdapter(context);

        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(adapter);

        // Each clicked model is cast to HourData before it reaches hourClickListener, so the
        // adapter list is expected to hold only HourData.
        adapter.setOnRvItemEventListener(new OnRvItemEventListenerAdapter() {
            @Override
            public void onItemClick(View itemView, Object model, int position, int viewType,
                                    Map<String, Object> data) {
                super.onItemClick(itemView, model, position, viewType, data);
                DebugLogUtil.debug("zhangsan", "setOnRvItemEventListener...LineChart24View");
                if (LineChart24View.this.hourClickListener != null) {
                    hourClickListener.onHourClick((HourData) model);
                }
            }
        });
    }

    public void setHourData(List<HourData> data, int max, int min) {
        adapter.setData(data);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    public interface HourClickListener {
        void onHourClick(HourData data);
    }

    /**
     * Stores the listener that item clicks are forwarded to; setting null stops the forwarding.
     */
    public void setOnRvItemEventListener(HourClickListener listener) {
        this.hourClickListener = listener;
    }
}

/*
 * Shows four life-index values (feels-like temperature, rain probability, humidity and UV) in a
 * two-column grid inside the home weather list. onBindViewHolder checks that the item and its
 * current weather exist. loadIndexItems then builds the four GridItem entries for
 * WeatherIndexGridAdapter, whose WeatherIndexItemHolder draws icon, title and value.
 * MyItemDecorator2 spaces the two columns. Taps on the holder or on a grid cell report a click and
 * open the today-weather screen, but only when the context is MainActivity.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activeupload.EventReporter;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.HolderWeatherIndexBinding;
import com.smart.app.jijia.weather.databinding.HolderWeatherIndexItemBinding;
import com.smart.app.jijia.weather.homeweather.adapter.BaseMultiItemAdapter;
import com.smart.app.jijia.weather.today.TodayWeatherActivity;
import com.smart.app.jijia.weather.utils.DeviceUtils2;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import weather.ActionCallback;
import weather.WeatherData;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活指数Viewholder
 */
public class WeatherIndexViewHolder extends BaseViewHolder<WeatherData> {
    /**
     * Created in the constructor and refilled by loadIndexItems on every bind.
     */
    private WeatherIndexGridAdapter gridAdapter = null;
    final HolderWeatherIndexBinding binding;

    public WeatherIndexViewHolder(Context context, @NonNull View view, int viewType) {
        super(context, view, viewType);
        binding = HolderWeatherIndexBinding.bind(view);
        // Two spans per row make the four items a 2×2 grid; vertical scrolling is turned off so
        // the grid does not scroll by itself inside the outer list.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollVertically() {
                // 返回 false 禁用垂直滚动
                return false;
            }
        };

        // A click anywhere on the holder view opens the today-weather screen. Because of the
        // MainActivity check, the same holder inside another screen reports nothing and does not
        // navigate.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof MainActivity) {
                    EventReporter.onEvent("model_click", DataMap.create()
                            .putString("page", "homeFragment")
                            .putString("modelName", "weather_i_item"));
                    TodayWeatherActivity.start(getContext(), getItem().getAddedRegion());
                }
            }
        });
        // 创建 Adapter
        gridAdapter = new WeatherIndexGridAdapter(getContext());
        binding.gridWeatherIndex.setLayoutManager(layoutManager);
        binding.gridWeatherIndex.addItemDecoration(new MyItemDecorator2());
        binding.gridWeatherIndex.setAdapter(gridAdapter);


        // Cell taps come back through this callback. Only onSuccess acts, repeating the holder
        // click behaviour; onFailure and onViewAction ignore the call.
        gridAdapter.setListener(new ActionCallback() {
            @Override
            public void onSuccess(boolean isSucc, Object t, int responseCode) {
                if (getContext() instanceof MainActivity) {
                    EventReporter.onEvent("model_click", DataMap.create()
                            .putString("page", "homeFragment")
                            .putString("modelName", "weather_i_item"));
                    TodayWeatherActivity.start(getContext(), getItem().getAddedRegion());
                }
            }

            @Override
            public void onFailure(Object t, int responseCode) {

            }

            @Override
            public void onViewAction(boolean isSucc, Object t, int id, View view) {

            }
        });


    }

    /**
     * Each cell starts at - and takes its value only when its source object exists. Feels-like and
     * humidity come from the current reading, rain probability from today's summary, and UV from
     * the life index title. List order sets grid position, so feels-like and rain probability form
     * the first row.
     */
    private void loadIndexItems() {
        // 创建数据列表
        List<Object> items = new ArrayList<>();

        NowWeather nowWeather = getItem().getNowWeather();
        WeatherIndexGridAdapter.GridItem gridItem0 = new WeatherIndexGridAdapter.GridItem();
        gridItem0.value = "-";
        gridItem0.title = "体感温度";
        gridItem0.iconRes = R.drawable.ic_tiganwendu;
        if (nowWeather.getCurrent() != null) {
            gridItem0.value = nowWeather.getCurrent().getHeatIndex();
        }

        WeatherIndexGridAdapter.GridItem gridItem1 = new WeatherIndexGridAdapter.GridItem();
        gridItem1.value = "-";
        gridItem1.title = "降水概率";
        gridItem1.iconRes = R.drawable.ic_jaingshuigailv;
        if (getItem().getNowWeather().getToday() != null) {
            gridItem1.value = nowWeather.getToday().getRainProb();
        }

        WeatherIndexGridAdapter.GridItem gridItem2 = new WeatherIndexGridAdapter.GridItem();
        gridItem2.value = "-";
        gridItem2.title = "湿度";
        gridItem2.iconRes = R.drawable.ic_shidu;
        if (nowWeather.getCurrent() != null) {
            gridItem2.value = nowWeather.getCurrent().getHumidity();
        }

        WeatherIndexGridAdapter.GridItem gridItem3 = new WeatherIndexGridAdapter.GridItem();
        gridItem3.value = "-";
        gridItem3.title = "紫外线强度";
        gridItem3.iconRes = R.drawable.ic_ziwaixianqiangdu;
        if (nowWeather.getLifeIndex() != null && nowWeather.getLifeIndex().getUltraviolet() != null) {
            gridItem3.value = nowWeather.getLifeIndex().getUltraviolet().getTitle();
        }
        // 添加数据到列表
        items.add(gridItem0);
        items.add(gridItem1);
        items.add(gridItem2);
        items.add(gridItem3);
        // The adapter gets a fresh list on each bind, replacing the previous four cells.
        gridAdapter.setData(items);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        notifyItemAttached();

        DebugLogUtil.d(logTag, "onViewAttachedToWindow" + getItem().getNowWeather());
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();

        DebugLogUtil.d(logTag, "onViewDetachedFromWindow");
    }

    /**
     * viewholder被复用时
     */
    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        DebugLogUtil.d(logTag, "onViewRecycled");
    }

    @Override
    public void onBindViewHolder(WeatherData item, int position) {
        super.onBindViewHolder(item, position);
        DebugLogUtil.d(logTag, "onBindViewHolder" + getItem().getNowWeather());
        // A null item or missing current weather skips the refresh, so the grid keeps whatever
        // cells it last showed.
        boolean dataOK = item != null && item.getNowWeather() != null;
        if (!dataOK) {
            return;
        }

        loadIndexItems();
    }

    /**
     * 生活指数适配器
     */
    public static class WeatherIndexGridAdapter extends BaseMultiItemAdapter {
        public WeatherIndexGridAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder<Object> holder, int position, @NonNull List<Object> payloads) {
            // Empty payloads mean a full rebind through the two-argument overload; otherwise the
            // payloads go to the holder's onPartialBind together with the item at that position.
            if (payloads.isEmpty()) {
                // 全量刷新
                onBindViewHolder(holder, position);
            } else {
                // 局部刷新
                holder.onPartialBind(data.get(position), position, payloads);
            }
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            //只支持正常列表
            View view = inflater.inflate(R.layout.holder_weather_index_item, parent, false);
            // Every viewType gets the same cell layout and a WeatherIndexItemHolder.
            return new WeatherIndexItemHolder(context, view, viewType);
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }


        /**
         * Plain data for one cell: value and title are shown as text, and iconRes is a drawable
         * resource id; itemType defaults to 0.
         */
        public static class GridItem {
            String value;
            String title;
            int itemType = 0;
            int iconRes;
        }

    }


    /**
     * Draws one grid cell from a GridItem.
     */
    public static class WeatherIndexItemHolder extends BaseViewHolder<WeatherIndexViewHolder.WeatherIndexGridAdapter.GridItem> {
        final HolderWeatherIndexItemBinding binding;
        private BaseAdapter adapter5 = null;

        public WeatherIndexItemHolder(Context context, @NonNull View view, int viewType) {
            super(context, view, viewType);
            binding = HolderWeatherIndexItemBinding.bind(view);
        }

        @Override
        public void onBindViewHolder(WeatherIndexViewHolder.WeatherIndexGridAdapter.GridItem item, int position) {
            super.onBindViewHolder(item, position);
            // A null item leaves the recycled cell's old icon and texts in place.
            if (item != null) {
               binding.weatherIndexIcon.setImageResource(item.iconRes);
               binding.weatherIndexTitle.setText(item.title);
               binding.weatherIndexValue.setText(item.value);
            }
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
        }

        @Override
        public void onViewAttachedToWindow() {
            super.onViewAttachedToWindow();
            notifyItemAttached();
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
        }
    }


    /**
     * Adds space only between the two columns, leaving the outer edges flush.
     */
    public static class MyItemDecorator2 extends RecyclerView.ItemDecoration {
        int spanCount = 2;
        int itemWidth = 170; //item view的宽度
        int edgeMargin = 15; // 左右外边距
        int spacing = 10; // item之间的间距


        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // 获取当前项的位置
            int position = parent.getChildAdapterPosition(view);
            // 计算当前项的列索引
            int column = position % spanCount;
            int screenWidth =  DeviceUtils2.getScreenWidth(parent.getContext()) - DeviceUtils2.dpToPx(view.getContext(), 16) * 2;
            int columnWidth = screenWidth / spanCount;
            int dpItemWidth = DeviceUtils2.dpToPx(view.getContext(), itemWidth);
            int dpSpacingl = DeviceUtils2.dpToPx(view.getContext(), spacing);
            int dpEdgeMargin = (screenWidth-dpItemWidth*spanCount)/(spanCount - 1);

            // Column is position modulo 2, so positions 0 and 2 are left and 1 and 3 are right.
            // The left cell gets spacing on its right and the right cell on its left, so the gap
            // between columns is twice 10 dp, e.g. 60 px where 10 dp is 30 px. A view with no
            // adapter position (-1) gives column -1, matches neither branch and keeps the zero
            // offsets set by the super call.
            if(column == 0){
                //当前是0 说明第一个
                outRect.left = 0; //第一个设置为0,不变
                outRect.right =  dpSpacingl; //设置item右边的间距
            }

            //第二个
            if(column == 1){
                //当前是1 说明第二个
                outRect.left =   dpSpacingl; //设置item左边的间距
                outRect.right = 0; //第二个设置为0,不变
            }
        }
    }


}

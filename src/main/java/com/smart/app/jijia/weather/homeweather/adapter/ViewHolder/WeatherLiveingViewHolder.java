/*
 * Home-page list row that shows today's lunar almanac and a three-column grid of weather life
 * indices taken from the bound item's current weather. The constructor wires the click paths.
 * Tapping the whole card or a grid cell reports a "model_click" event and opens LifeIndexActivity
 * with a chosen index and the current weather. Tapping the almanac area opens HuangliActivity, but
 * only when the holder was built with a MainActivity. On each bind, the header and grid are filled
 * only if the item and its current weather exist, and the grid also needs a non-null life index.
 * MyItemDecorator3 spaces the three grid columns.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.LifeIndexActivity;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.LifeCondition;
import com.smart.app.jijia.weather.databinding.HolderLiveingIndexWeatherBinding;
import com.smart.app.jijia.weather.days.forty.chinese.calendar.HuangliActivity;
import com.smart.app.jijia.weather.homeweather.adapter.MyGridAdapter;
import com.smart.app.jijia.weather.utils.DateUtils;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.activeupload.EventReporter;

import com.nlf.calendar.Lunar;

import weather.ActionCallback;
import weather.WeatherData;

import java.util.ArrayList;
import java.util.List;

public class WeatherLiveingViewHolder extends BaseViewHolder<WeatherData> {
    final HolderLiveingIndexWeatherBinding binding;
    /**
     * Created once in the constructor and attached to the grid there. bindLifeIndex later hands it
     * each new list of cells.
     */
    private MyGridAdapter gridAdapter = null;

    public WeatherLiveingViewHolder(Context context, @NonNull View itemView, int viewModelType) {
        super(context, itemView, viewModelType);
        this.binding = HolderLiveingIndexWeatherBinding.bind(itemView);

        // Three spans, which must match MyItemDecorator3.spanCount for the column spacing to line
        // up. Vertical scrolling is turned off so the grid never scrolls on its own inside the
        // card.
        GridLayoutManager manager = new GridLayoutManager(context, 3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        binding.lifeTitle.getPaint().setFakeBoldText(true);
        // 设置item 的点击方法
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.onEvent("model_click", DataMap.create()
                        .putString("page", "homeFragment")
                        .putString("modelName", "lifeServiceIndex"));

                Intent intent = new Intent(getContext(), LifeIndexActivity.class);
                // The whole-card tap always sends index 0. A grid-cell tap sends the viewId
                // supplied by the adapter callback instead.
                intent.putExtra("intent_erxtal_data_which_life", 0);
                // getItem() is read at click time, so the extra carries the weather from the most
                // recent bind, not the weather seen at construction.
                intent.putExtra("intent_erxtal_data_weather", getItem().getNowWeather());
                getContext().startActivity(intent);
            }
        });
        binding.almanacLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This tests the constructor's context parameter, not getContext(). The click
                // event below is reported whether or not the activity starts.
                if (context instanceof MainActivity) {
                    HuangliActivity.start(getContext());
                }
                EventReporter.onEvent("model_click", DataMap.create()
                        .putString("page", "homeFragment")
                        .putString("modelName", "lifeServicesAlmanac"));
            }
        });

        gridAdapter = new MyGridAdapter(getContext());
        binding.lifeIndexList.setLayoutManager(manager);
        binding.lifeIndexList.addItemDecoration(new MyItemDecorator3());
        binding.lifeIndexList.setAdapter(gridAdapter);
        // Only onSuccess acts. It forwards the cell's viewId as the selected life index, so that
        // id decides which entry LifeIndexActivity shows.
        gridAdapter.setListener(new ActionCallback() {
            @Override
            public void onSuccess(boolean isViewOnly, Object data, int viewId) {

                EventReporter.onEvent("model_click", DataMap.create()
                        .putString("page", "homeFragment")
                        .putString("modelName", "lifeServiceIndex"));


                Intent intent = new Intent(getContext(), LifeIndexActivity.class);
                intent.putExtra("intent_erxtal_data_which_life", viewId);
                intent.putExtra("intent_erxtal_data_weather", getItem().getNowWeather());
                getContext().startActivity(intent);
            }

            @Override
            public void onViewAction(boolean isViewOnly, Object data, int actionId, View v) {

            }

            @Override
            public void onFailure(Object data, int viewId) {

            }
        });

    }

    /**
     * Builds the cells in a fixed order (dress, cold, fish, exercise, allergy, ultraviolet) and
     * skips any entry whose text is null. For example, if only dress and ultraviolet are present,
     * the grid gets two cells in columns 0 and 1. The caller must have checked that the life index
     * is non-null.
     */
    private void bindLifeIndex() {

        List<MyGridAdapter.LifeIndexItem> lifeIndexItems = new ArrayList<>();
        LifeCondition lifeCondition = getItem().getNowWeather().getLifeIndex();
        if (lifeCondition.getDress() != null) {
            MyGridAdapter.LifeIndexItem lifeIndexItem = new MyGridAdapter.LifeIndexItem();
            lifeIndexItem.setContent(lifeCondition.getDress());
            // The view-type field of each cell carries the icon's drawable resource id.
            lifeIndexItem.setViewType(R.drawable.living_clothes);
            lifeIndexItem.setTitle("穿衣");
            lifeIndexItems.add(lifeIndexItem);
        }
        if (lifeCondition.getCold() != null) {
            MyGridAdapter.LifeIndexItem lifeIndexItem = new MyGridAdapter.LifeIndexItem();
            lifeIndexItem.setContent(lifeCondition.getCold());
            lifeIndexItem.setViewType(R.drawable.living_cold);
            lifeIndexItem.setTitle("感冒");
            lifeIndexItems.add(lifeIndexItem);
        }
        if (lifeCondition.getFish() != null) {
            MyGridAdapter.LifeIndexItem lifeIndexItem = new MyGridAdapter.LifeIndexItem();
            lifeIndexItem.setContent(lifeCondition.getFish());
            lifeIndexItem.setViewType(R.drawable.living_fish);
            lifeIndexItem.setTitle("钓鱼");
            lifeIndexItems.add(lifeIndexItem);
        }
        if (lifeCondition.getExercise() != null) {
            MyGridAdapter.LifeIndexItem lifeIndexItem = new MyGridAdapter.LifeIndexItem();
            lifeIndexItem.setContent(lifeCondition.getExercise());
            lifeIndexItem.setViewType(R.drawable.living_sport);
            lifeIndexItem.setTitle("晨练");
            lifeIndexItems.add(lifeIndexItem);
        }
        if (lifeCondition.getAllergy() != null) {
            MyGridAdapter.LifeIndexItem lifeIndexItem = new MyGridAdapter.LifeIndexItem();
            lifeIndexItem.setContent(lifeCondition.getAllergy());
            lifeIndexItem.setViewType(R.drawable.living_allergy);
            lifeIndexItem.setTitle("过敏");
            lifeIndexItems.add(lifeIndexItem);
        }
        if (lifeCondition.getUltraviolet() != null) {
            MyGridAdapter.LifeIndexItem lifeIndexItem = new MyGridAdapter.LifeIndexItem();
            lifeIndexItem.setContent(lifeCondition.getUltraviolet());
            lifeIndexItem.setViewType(R.drawable.living_ultraviolet);
            lifeIndexItem.setTitle("紫外线");
            lifeIndexItems.add(lifeIndexItem);
        }
        gridAdapter.setData(lifeIndexItems);

    }

    /**
     * 获取列表的格式化显示字符串：去掉方括号，逗号替换为空格
     * @param list  要显示的列表
     * @return  以空格分隔的字符串，列表为空时返回 ""
     */
    private String joinList(List<String> list) {

        // String.valueOf renders the list as "[a, b]". Removing the brackets and turning each
        // comma into a space gives "a  b", with two spaces, because ", " becomes "  ". Commas
        // inside an element are replaced too. A null or empty list gives "".
        return ((list != null) && !list.isEmpty()) ? String.valueOf(list).replace("[", "").replace("]", "").replace(",", " ") : "";
    }

    private void bindHeader() {
        // The no-argument Lunar constructor uses the current date, so the header always shows
        // today, whatever weather item is bound.
        Lunar date = new Lunar();
        String monthStr = date.getMonthInChinese() + "月" + date.getDayInChinese();
        binding.lunarDate.setText(monthStr);
        binding.lunarDate.getPaint().setFakeBoldText(true);

        // Produces the stem-branch year, the zodiac animal in brackets, then the lunar month and
        // day, each followed by its unit character.
        String monthAndDayStr = date.getYearInGanZhi() + " [" + date.getYearShengXiao() + "] 年 " + date.getMonthInChinese()+ "月 "  + date.getDayInChinese()+ "日 ";
        binding.fullDate.setText(monthAndDayStr);

        binding.todayDate.setText(DateUtils.getTodayMonthDayChinese());

        // The day's auspicious (yi) and inauspicious (ji) activity lists are flattened into
        // space-separated text by joinList.
        String yi = joinList(date.getDayYi());
        binding.yiText.setText(yi);
        String ji = joinList(date.getDayJi());
        binding.jiText.setText(ji);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        notifyItemAttached();
        DebugLogUtil.debug(logTag, "onViewAttachedToWindow" + getItem().getNowWeather());
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        DebugLogUtil.debug(logTag, "onViewDetachedFromWindow");
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        DebugLogUtil.debug(logTag, "onViewRecycled");
    }

    @Override
    public void onBindViewHolder(WeatherData weatherData, int position) {
        super.onBindViewHolder(weatherData, position);
        DebugLogUtil.debug(logTag, "onBindViewHolder" + getItem().getNowWeather());
        // When the item or its current weather is null, nothing here is rebound. A recycled holder
        // then keeps the header and grid from its previous bind.
        if((weatherData != null) && (weatherData.getNowWeather() != null)){
            bindHeader();
            if(weatherData.getNowWeather().getLifeIndex() != null){
                bindLifeIndex();
            }
        }


    }

    /**
     * Column spacing for the life-index grid. Only spanCount is read; it assumes three columns.
     */
    public static class MyItemDecorator3 extends RecyclerView.ItemDecoration {

        int spanCount = 3;
        int itemWidth = 100;
        int itemHeight = 15;
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View child, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, child, parent, state);
            // The adapter position modulo 3 gives the column: position 4 maps to column 1. A
            // position of -1 gives -1, which matches no branch, so the offsets stay at whatever
            // super set.
            int position = parent.getChildAdapterPosition(child) % spanCount; // 获取条目所在的列

            // 10dp is converted to pixels on each call using the parent's display density.
            int hj = DensityUtils.dp2px(parent.getContext(), 10); // 水平间距
            // The outer edges get no inset and each inner edge gets hj, so adjacent cells sit 2·hj
            // (20dp) apart. Because spans are equal width, the middle column's content ends up hj
            // narrower than the outer two.
            if(position == 0){
                // outRect 传入的是当前view的ItemView ，我们是设置当前Item的边距
                // 起始坐标是在在最左侧的第一个条目，为第一列（左侧） 设置左侧间距为0，右侧间距为 水平间距
                outRect.left = 0;
                outRect.right = hj;
            }
            if(position == 1){
                // 第二个位置， 一般是屏幕中间部分，左右间距是都应该设置水平间距
                outRect.left = hj;
                outRect.right = hj;
            }
            if(position == 2){
                // 第三个位置，一般是屏幕右侧，右侧间距为0， 左侧间距为水平间距
                outRect.left = hj;
                outRect.right = 0;
            }
        }
    }
}

/*
 * Shows the dress index row of the home list: the dress description, plus feels-like temperature,
 * wind power, rain probability and ultraviolet title taken from the bound WeatherData's
 * NowWeather. onBindViewHolder hides the description, shows it again only when one is present,
 * then fills the four value fields through bindWeather. Tapping the row reports a click event and
 * opens LifeIndexActivity. Tapping the details container reports the same event and asks
 * MainActivity to refresh today's weather.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.LifeIndexActivity;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.LifeCondition;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.HolderDressindexItemBinding;
import com.smart.app.jijia.weather.utils.DateUtils;

import app.activeupload.EventReporter;
import weather.WeatherData;

public class DressIndexViewHolder extends BaseViewHolder<WeatherData> {
    final HolderDressindexItemBinding binding;

    public DressIndexViewHolder(Context context, @NonNull View view, int i) {
        super(context, view, i);
        binding = HolderDressindexItemBinding.bind(view);


        // Replaces the base class's root click listener, so root taps no longer reach
        // BaseViewHolder.onClick.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //访问埋点
                EventReporter.onEvent("model_click", DataMap.create()
                        .putString("page", "homeFragment")
                        .putString("modelName", "dressindex"));

                Intent intent= new Intent(getContext(), LifeIndexActivity.class);
                // Passes 0 under the "which_life" key together with the bound NowWeather.
                intent.putExtra("intent_erxtal_data_which_life",0);
                intent.putExtra("intent_erxtal_data_weather",getItem().getNowWeather());
                getContext().startActivity(intent);

            }
        };
        view.setOnClickListener(onClickListener);


        binding.indexDetailsContainer.setOnClickListener(this::onContainerClick);
    }

    private void bindDress() {
        // Leaves the description untouched when the life index or its dress entry is missing;
        // onBindViewHolder has already hidden it.
        if (getItem().getNowWeather().getLifeIndex() == null || getItem().getNowWeather().getLifeIndex().getDress() == null) {//bind生活指数逻辑
            return;
        }
        LifeCondition.LifeConditionContent dress = getItem().getNowWeather().getLifeIndex().getDress();

        // An empty description keeps the view hidden rather than showing a blank line.
        if (!TextUtils.isEmpty(dress.getDesc())) {
            binding.content.setText(dress.getDesc());
            binding.content.setVisibility(View.VISIBLE);
        }
    }

    private void openMainPage() {
        // Only a MainActivity host reacts; anywhere else the tap does nothing, not even the event
        // report.
        if (getContext() instanceof MainActivity) {
            //访问埋点
            EventReporter.onEvent("model_click", DataMap.create()
                    .putString("page", "homeFragment")
                    .putString("modelName", "dressindex"));

            ((MainActivity) getContext()).refreshWeather(DateUtils.getTodayCompact(), true);
        }
    }

    private void onContainerClick(View v){

        openMainPage();
    }


    private void bindHeatAndWind(NowWeather nowWeather) {
        NowWeather.Current current = nowWeather.getCurrent();
        if (current == null) {
            return;
        }
        // 体感温度
        String heatIndex = current.getHeatIndex();
        // A missing value clears the field so a reused holder does not keep the previous text;
        // otherwise a degree sign is appended, so "26" shows as "26°".
        if (heatIndex == null){
            heatIndex = "";
        }else{
            heatIndex = heatIndex + "°";
        }
        this.binding.temperature.setText(heatIndex);

        // 风力
        String windPower = current.getWindPower();
        // Null becomes an empty string for the same reason.
        if (windPower == null){
            windPower = "";
        }
        this.binding.windPower.setText(windPower);
    }

    private void bindWeather(){
        NowWeather nowWeather = getItem().getNowWeather();
        // Without NowWeather none of the four fields is touched.
        if (nowWeather == null) {
            return;
        }
        bindHeatAndWind(nowWeather);
        bindRainProb(nowWeather);
        bindUltraviolet(nowWeather);
    }

    private void bindRainProb (NowWeather nowWeather){
        // 降雨概率
        String rainProb = nowWeather.getToday().getRainProb();
        if (rainProb == null){
            rainProb = "";
        }
        this.binding.rain.setText(rainProb);
    }

    private void bindUltraviolet (NowWeather nowWeather){
        LifeCondition lifeIndex = nowWeather.getLifeIndex();
        // A missing life index or ultraviolet entry leaves the field as it was.
        if (lifeIndex == null){
            return;
        }
        LifeCondition.LifeConditionContent ultraviolet = lifeIndex.getUltraviolet();
        if (ultraviolet == null){
            return;
        }
        // 紫外线
        String title = ultraviolet.getTitle();
        if (title == null){
            title = "";
        }
        this.binding.ultraviolet.setText(title);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Reports every attach through the listener.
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
    public void onBindViewHolder(WeatherData item, int pos) {
        super.onBindViewHolder(item, pos);

        DebugLogUtil.debug(logTag, "onBindViewHolder" + getItem().getNowWeather());

        // Reset first so a recycled row does not keep the previous item's description when the new
        // item has none.
        binding.content.setVisibility(View.GONE);
        if (item != null && getItem().getNowWeather() != null) {

            bindDress();

        }
        // Sits outside the null check because bindWeather checks NowWeather itself.
        bindWeather();

    }
}

/*
 * Displays an air-quality card made of an arc gauge for the index value, a three-column grid of
 * six pollutant readings, and an optional ad container. Callers push data through setAirQuality.
 * When the data is unusable it hides the card and zeroes its height; otherwise it shows the card,
 * binds the value to the gauge and rebuilds the pollutant list. onModelClick logs a click event
 * and forwards to the listener set with setOnRvItemEventListener. Ads load only after
 * setShowAd(true), and only when the no-ad switch is off.
 */
package com.smart.app.jijia.weather.days.fifteen.day.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import reward.NoAdManager;

import com.smart.app.jijia.weather.ad.AdLoading;
import com.smart.app.jijia.weather.ad.CommonLoadingAdHelper;
import com.smart.app.jijia.weather.air.AirGridAdapter;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.databinding.FifteenViewAirQualityBinding;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.activeupload.EventReporter;
import app.launch.MainTabs;
import app.weather.model.AqiData;
import weather.ActionCallback;

import java.util.ArrayList;
import java.util.List;

public class AirQualityView extends LinearLayout {
    /**
     * Receives card clicks from onModelClick; it stays null until setOnRvItemEventListener is
     * called, and until then clicks are only logged.
     */
    private ActionCallback mListener;
    private AirGridAdapter adapter = null;
    private FifteenViewAirQualityBinding binding;
    /**
     * Gate for loadAd; it is false by default, so constructing the view never loads an ad.
     */
    private boolean showAd = false;
    private CommonLoadingAdHelper adManager;
    /**
     * True while setAirQuality has zeroed the height; it guards mHeightBeforeCollapse so that
     * repeated hides don't overwrite the saved height with 0.
     */
    private boolean mCollapsed = false;
    /**
     * Layout height captured before the first collapse and restored when valid data arrives again.
     */
    private int mHeightBeforeCollapse;

    public AirQualityView(Context context) {
        super(context);
        adManager = new CommonLoadingAdHelper();
        initView(context);
    }

    private void initView(Context context) {
        // Inflates the layout and attaches it to this view, then hands this view to the binding so
        // the layout can reach it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fifteen_view_air_quality, this, true);
        binding.setAirQualityView(this);
        // The gauge maximum is 500, and setAirQuality passes the raw index value to setProgress.
        binding.progressBar.setMaxProgress(500);
        binding.progressBar.setArcBgColor(getResources().getColor(R.color.fifteen_air_total));
        binding.progressBar.setProgressColor(getResources().getColor(com.ssui.appupgrade.sdk.R.color.colorAccent));
        binding.progressBar.setMinText("");
        binding.progressBar.setFirstText("");
        MainTabs.styleTitle(binding.valueText);

        // Three columns with vertical scrolling disabled, so the six pollutant cells lay out as
        // two fixed rows and the enclosing page does the scrolling.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        adapter = new AirGridAdapter(getContext());
        binding.pollutantList.setLayoutManager(linearLayoutManager);
        binding.pollutantList.addItemDecoration(new MyItemDecorator3());
        binding.pollutantList.setAdapter(adapter);
        // No-op listener, so taps on pollutant cells have no effect from this view.
        adapter.setListener(new ActionCallback() {
            @Override
            public void onSuccess(boolean isCacheData, Object data, int position) {
            }

            @Override
            public void onFailure(Object data, int position) {

            }

            @Override
            public void onViewAction(boolean isCacheData, Object data, int actionFlag, View view) {

            }
        });
    }

    /**
     * Returns early unless setShowAd(true) has been called and the no-ad switch is off; otherwise
     * it asks the helper to load an ad into the given container with fixed arguments.
     */
    private void loadAd(ViewGroup adContainer) {
        if (!showAd || NoAdManager.getInstance().isNoAd()) {
            return;
        }
        AdLoading param = new AdLoading(MainTabs.getTabSourceName(), "", null, null);
        adManager.loadAd(getContext(), adContainer, param,
                12, 15, "weather_inside", false);
    }

    public AirQualityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        adManager = new CommonLoadingAdHelper();
        initView(context);
    }

    /**
     * Builds the six pollutant cells from bean.aqiInfo, which must be non-null. A name plus
     * subscript, such as SO with 2, lets the cell render a chemical formula.
     */
    private void bindItems(AqiData bean) {
        List<AirQualityItem> list = new ArrayList<>();

        AirQualityItem item1 = new AirQualityItem();
        item1.name = "PM2.5";
        item1.description = "细颗粒物";
        item1.value = bean.aqiInfo.getPm2p5();
        AirQualityItem item2 = new AirQualityItem();
        item2.name = "PM10";
        item2.description = "粗颗粒物";
        item2.value = bean.aqiInfo.getPm10();
        AirQualityItem item3 = new AirQualityItem();
        item3.name = "SO";
        item3.subscript = "2";
        item3.description = "二氧化硫";
        item3.value = bean.aqiInfo.getSo2();
        AirQualityItem item4 = new AirQualityItem();
        item4.name = "NO";
        item4.subscript = "2";
        item4.description = "二氧化氮";
        item4.value = bean.aqiInfo.getNo2();
        AirQualityItem item5 = new AirQualityItem();
        item5.name = "CO";
        item5.description = "一氧化碳";
        item5.value = bean.aqiInfo.getCo();
        AirQualityItem item6 = new AirQualityItem();
        item6.name = "O";
        item6.subscript = "3";
        item6.description = "臭氧";
        item6.value = bean.aqiInfo.getO3();
        // The insertion order differs from the construction order. With three columns the first
        // row reads PM2.5, SO2, PM10 and the second reads NO2, CO, O3.
        list.add(item1);
        list.add(item3);
        list.add(item2);
        list.add(item4);
        list.add(item5);
        list.add(item6);
        adapter.setData(list);
    }

    public void onModelClick() {
        // Logs before dispatching, so the event is reported even when no listener is set.
        EventReporter.onEvent("model_click", DataMap.create().putString("page", "nowWeather").putString("modelName", "airQuality"));

        ActionCallback listener = mListener;
        if (listener != null) {
            // Passes this view as the source, with no data and an action flag of -1.
            listener.onViewAction(false, null, -1, this);
        }
    }


    /**
     * Plain holder consumed by AirGridAdapter; subscript stays null for PM2.5, PM10 and CO.
     */
    public static final class AirQualityItem {
        public String name;
        public String subscript;
        public String value;
        public String description;
    }

    public void setAirQuality(AqiData weatherCondition) {
        // A negative index or empty text marks the data as unusable; for example, a value of -1
        // hides the card and sets its height to 0. getLayoutParams() must be non-null, so the view
        // has to be in a parent before this is called.
        if (weatherCondition.value < 0 || TextUtils.isEmpty(weatherCondition.text)) {
            setVisibility(GONE);
            // Also collapses the height to 0. The visible branch restores the earlier height.
            if (!mCollapsed) {
                mHeightBeforeCollapse = getLayoutParams().height;
                mCollapsed = true;
            }
            getLayoutParams().height = 0;
        } else {
            setVisibility(VISIBLE);
            // Restores the height only after a collapse, so a normal update never overwrites a
            // height the caller set.
            if (mCollapsed) {
                getLayoutParams().height = mHeightBeforeCollapse;
                mCollapsed = false;
            }
            binding.setAirQualityItem(weatherCondition);
            binding.progressBar.setProgress(weatherCondition.value);
            bindItems(weatherCondition);
        }
    }

    /**
     * Spreads a 5dp gutter around the middle column. Column 0 gets 5dp on the right, column 1 on
     * both sides, and column 2 on the left; positions 0..5 map to columns 0,1,2,0,1,2.
     */
    public static class MyItemDecorator3 extends RecyclerView.ItemDecoration {

        /**
         * Must match the GridLayoutManager span count of 3, or the gutters land on the wrong
         * cells.
         */
        int spanCount = 3;

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // Holds the adapter position; the modulo below turns it into a column index.
            int column = parent.getChildAdapterPosition(view);
            int left = DensityUtils.dpToPx(parent.getContext(), 5);
            if (column % spanCount == 0) {
                outRect.left = 0;
                outRect.right = left;
            }

            if (column % spanCount == 1) {
                outRect.left = left;
                outRect.right = left;
            }
            if (column % spanCount == 2) {
                outRect.left = left;
                outRect.right = 0;
            }
        }
    }

    public void setOnRvItemEventListener(ActionCallback listener) {
        mListener = listener;
    }

    /**
     * Triggers a load immediately; passing false simply makes loadAd return.
     */
    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
        loadAd(binding.containerFrame);
    }

    /**
     * Takes a View visibility constant and applies it only to the header content and value text;
     * the pollutant grid is unaffected.
     */
    public void setTopVisiblity(int visible) {
        binding.contentLayout.setVisibility(visible);
        binding.valueText.setVisibility(visible);
    }
}

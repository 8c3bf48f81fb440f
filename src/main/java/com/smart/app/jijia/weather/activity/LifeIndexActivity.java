/*
 * Shows one life index category from a weather snapshot passed in the launching Intent, with a
 * three-column grid for switching categories and native ad slots. onCreate needs its steps in
 * order: parseIntent fills weather and selectedIndex, initView creates the adapter and its tap
 * callback, and refreshHeader fills the header and hands grid items to that adapter. Only after
 * that is nativeAdLoader created for loadPlateAds. The ids gathered in adIds are shared state,
 * handed to JJAdManager on every resume, pause and destroy. A grid tap comes back through the
 * adapter callback, sets selectedIndex and redraws the detail text.
 */
package com.smart.app.jijia.weather.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activeupload.EventReporter;
import app.weather.ad.AppConfigManager;
import com.smart.app.jijia.weather.ad.AdLoading;
import com.smart.app.jijia.weather.ad.CommonLoadingAdHelper;
import com.smart.app.jijia.weather.ad.InterstitialAd.InterstitialAdManager;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.LifeCondition;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.databinding.ActivityLifeIndexBinding;
import com.smart.app.jijia.weather.homeweather.adapter.MyGridAdapter;
import com.smart.app.jijia.weather.utils.DeviceUtils2;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.advertisement.JJAdManager;
import reward.NoAdManager;
import weather.ActionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活指数
 */
public class LifeIndexActivity extends BaseActivity {
    private ActivityLifeIndexBinding binding;
    /**
     * Stays null if the Intent carried no weather. Every reader checks for that first, except
     * buildGridItems, which is reached only after the null check in refreshHeader.
     */
    private NowWeather weather;
    private  MyGridAdapter adapter = null;
    /**
     * Fixed category code read by updateLifeIndexView: 0 dress, 1 cold, 2 fish, 3 exercise, 4
     * allergy, 5 ultraviolet. It is set from the Intent first and then from grid taps.
     */
    private int selectedIndex = 0;
    private InterstitialAdManager interstitialAdManager;
    /**
     * Holds every id from a matching plate config, added before loadNativeAd checks for an empty
     * id, and passed as a whole to the JJAdManager lifecycle calls.
     */
    List<String> adIds=new ArrayList<>();
    /**
     * Created in onCreate right before loadPlateAds, so loadNativeAd must not be reached any
     * earlier.
     */
    private CommonLoadingAdHelper nativeAdLoader;

    /**
     * Does nothing when the no-ad state is on or the plate config is missing or empty. Otherwise
     * each life plate config with id life_index fills lifeIndexAdContainer, each with life_p_index
     * fills lifePlateAdContainer, and any other plate id is ignored.
     */
    private void loadPlateAds() {
        if (NoAdManager.getInstance().isNoAd()) {
            return;
        }
        AppConfigManager configManager = AppConfigManager.getInstance();
        if (configManager.getPlateAdConfig()==null){
            return;
        }
        if (configManager.getPlateAdConfig().getLifePlateAdCofigList().isEmpty()){
            return;
        }
        for (PlateAdConfigBean.PlateAdCofig plateAdCofig : configManager.getPlateAdConfig().getLifePlateAdCofigList()) {
            if (plateAdCofig.getPlateId().equals("life_index")){
                adIds.add(plateAdCofig.adId);
                loadNativeAd(plateAdCofig.adId,plateAdCofig.getNativeAdLayout(),plateAdCofig.getAspectRatio(), binding.lifeIndexAdContainer);
            }else if (plateAdCofig.getPlateId().equals("life_p_index")){
                adIds.add(plateAdCofig.adId);
                loadNativeAd(plateAdCofig.adId,plateAdCofig.getNativeAdLayout(),plateAdCofig.getAspectRatio(), binding.lifePlateAdContainer);

            }
        }
    }

    /**
     * Redraws the icon, title and suggestion for selectedIndex only. A value outside 0 to 5, a
     * null weather or life index, or a null category leaves the previous content on screen. For
     * example, selectedIndex 2 with a fish entry titled X shows 钓鱼指数：X plus that entry's
     * description.
     */
    private void updateLifeIndexView() {
        if (weather!=null){
            LifeCondition lifeIndex = weather.getLifeIndex();
            if (lifeIndex!=null){
                switch (selectedIndex){
                    case 0:
                        LifeCondition.LifeConditionContent clothesInfo = lifeIndex.getDress();
                        if (clothesInfo == null) break;
                        binding.lifeImg.setImageResource(R.drawable.living_clothes);
                        binding.lifeTitle.setText("穿衣指数："+clothesInfo.getTitle());
                        binding.lifeSuggest.setText(clothesInfo.getDesc());
                        break;
                    case 1:
                        LifeCondition.LifeConditionContent coldInfo = lifeIndex.getCold();
                        if (coldInfo == null) break;
                        binding.lifeImg.setImageResource(R.drawable.living_cold);
                        binding.lifeTitle.setText("感冒指数："+ coldInfo.getTitle());
                        binding.lifeSuggest.setText(coldInfo.getDesc());
                        break;
                    case 2:
                        LifeCondition.LifeConditionContent FishInfo = lifeIndex.getFish();
                        if (FishInfo == null) break;
                        binding.lifeImg.setImageResource(R.drawable.living_fish);
                        binding.lifeTitle.setText("钓鱼指数："+ FishInfo.getTitle());
                        binding.lifeSuggest.setText(FishInfo.getDesc());
                        break;
                    case 3:
                        LifeCondition.LifeConditionContent sportInfo = lifeIndex.getExercise();
                        if (sportInfo == null) break;
                        binding.lifeImg.setImageResource(R.drawable.living_sport);
                        binding.lifeTitle.setText("晨练指数："+sportInfo.getTitle());
                        binding.lifeSuggest.setText(sportInfo.getDesc());
                        break;
                    case 4:
                        LifeCondition.LifeConditionContent allergyInfo = lifeIndex.getAllergy();
                        if (allergyInfo == null) break;
                        binding.lifeImg.setImageResource(R.drawable.living_allergy);
                        binding.lifeTitle.setText("过敏指数："+ allergyInfo.getTitle());
                        binding.lifeSuggest.setText(allergyInfo.getDesc());
                        break;
                    case 5:
                        LifeCondition.LifeConditionContent ultraVioletInfo = lifeIndex.getUltraviolet();
                        if (ultraVioletInfo == null) break;
                        binding.lifeImg.setImageResource(R.drawable.living_ultraviolet);
                        binding.lifeTitle.setText("紫外线指数："+ ultraVioletInfo.getTitle());
                        binding.lifeSuggest.setText(ultraVioletInfo.getDesc());
                        break;
                }
            }
        }
    }

    /**
     * Wires the back button to finish and builds the grid; the adapter created here must exist
     * before refreshHeader calls buildGridItems.
     */
    private void initView() {
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The same three columns are assumed again in MyItemDecorator3, so its column math must
        // change along with this value.
        int spanCount = 3;
        GridLayoutManager layoutManager = new GridLayoutManager(this,spanCount);
        adapter = new MyGridAdapter(this);
        binding.leftIndexRecycler.setLayoutManager(layoutManager);
        binding.leftIndexRecycler.addItemDecoration(new MyItemDecorator3());
        binding.leftIndexRecycler.setAdapter(adapter);

        adapter.setListener(new ActionCallback() {
            @Override
            public void onViewAction(boolean isLeftView, Object extra, int actionId, View view) {
            }

            @Override
            public void onSuccess(boolean isLeftView, Object extra, int actionId) {
                // The adapter's actionId is taken directly as the category code. The detail is
                // then redrawn and scrolled back to the top, so the new text is read from its
                // start.
                selectedIndex = actionId;
                updateLifeIndexView();
                binding.lifeContentScroll.smoothScrollTo(0,0);
            }

            @Override
            public void onFailure(Object extra, int actionId) {

            }
        });
    }

    /**
     * A missing weather extra keeps the current weather field, while a missing index extra resets
     * selectedIndex to 0.
     */
    private void parseIntent(Intent intent) {
        if (intent!=null){
            NowWeather weather = (NowWeather) intent.getSerializableExtra("intent_erxtal_data_weather");
            if (weather!=null){
                this.weather = weather;
            }
            selectedIndex =intent.getIntExtra("intent_erxtal_data_which_life",0);
        }
    }

    /**
     * Builds grid items in the fixed order dress, cold, fish, exercise, allergy, ultraviolet,
     * skipping null categories and tagging each with its drawable and short title. A null life
     * index returns before setData, so the adapter keeps whatever it had. Callers must rule out a
     * null weather first.
     */
    private void buildGridItems() {
        List<MyGridAdapter.LifeIndexItem> items = new ArrayList<>();
        LifeCondition lifeIndex = weather.getLifeIndex();
        if (lifeIndex == null) {
            return;
        }
        LifeCondition.LifeConditionContent clothesInfo = lifeIndex.getDress();
        if (clothesInfo!=null){
            MyGridAdapter.LifeIndexItem item = new MyGridAdapter.LifeIndexItem();
            item.setContent(clothesInfo);
            item.setViewType(R.drawable.living_clothes);
            item.setTitle("穿衣");
            items.add(item);
        }

        LifeCondition.LifeConditionContent coldInfo = lifeIndex.getCold();
        if (coldInfo!=null){
            MyGridAdapter.LifeIndexItem item = new MyGridAdapter.LifeIndexItem();
            item.setContent(coldInfo);
            item.setViewType(R.drawable.living_cold);
            item.setTitle("感冒");
            items.add(item);
        }
        LifeCondition.LifeConditionContent FishInfo = lifeIndex.getFish();
        if (FishInfo!=null){
            MyGridAdapter.LifeIndexItem item = new MyGridAdapter.LifeIndexItem();
            item.setContent(FishInfo);
            item.setViewType(R.drawable.living_fish);
            item.setTitle("钓鱼");
            items.add(item);
        }
        LifeCondition.LifeConditionContent sportInfo = lifeIndex.getExercise();
        if (sportInfo!=null){
            MyGridAdapter.LifeIndexItem item = new MyGridAdapter.LifeIndexItem();
            item.setContent(sportInfo);
            item.setViewType(R.drawable.living_sport);
            item.setTitle("晨练");
            items.add(item);
        }
        LifeCondition.LifeConditionContent allergyInfo = lifeIndex.getAllergy();
        if (allergyInfo!=null){
            MyGridAdapter.LifeIndexItem item = new MyGridAdapter.LifeIndexItem();
            item.setContent(allergyInfo);
            item.setViewType(R.drawable.living_allergy);
            item.setTitle("过敏");
            items.add(item);
        }
        LifeCondition.LifeConditionContent ultraVioletInfo = lifeIndex.getUltraviolet();
        if (ultraVioletInfo!=null){
            MyGridAdapter.LifeIndexItem item = new MyGridAdapter.LifeIndexItem();
            item.setContent(ultraVioletInfo);
            item.setViewType(R.drawable.living_ultraviolet);
            item.setTitle("紫外线");
            items.add(item);
        }

        adapter.setData(items);
    }


    /**
     * The header shows today's daytime weather with day and night temperatures through the
     * temperature_range string, then air quality. The brace after the today block closes only that
     * block, so air quality, the detail view and the grid are still filled when today is null.
     */
    private void refreshHeader() {
        if (weather==null){
            return;
        }
//设置天气情况（当日白天天气+温度范围）
        NowWeather.TodayWeather today = weather.getToday();
        if (today!=null){
            String dayWeather = today.getDayWeather();
            String temperatureRange = getString(R.string.temperature_range, today.getDayTemperature(),today.getNightTemperature());
            binding.weather.setText("当日天气："+dayWeather+"  "+temperatureRange);
    }
            if (weather.getAqiInfo() != null) {
                binding.weatherAqi.setText("空气质量："+weather.getAqiInfo().getDesc());
            }
            if (weather.getLifeIndex() != null) {
                updateLifeIndexView();
            }
            buildGridItems();
    }

    /**
     * Every ad is tagged with the scene name life_index, whichever plate it came from. An empty id
     * returns without loading anything.
     */
    private void loadNativeAd(String adId,String style,Float aspectRatio, ViewGroup container) {
        if (TextUtils.isEmpty(adId)) {
            return;
        }
        AdLoading adLoading = new AdLoading(adId,"life_index",style,aspectRatio);

        nativeAdLoader.loadAd(this, container,adLoading, 12, 15, null,false);


    }

    @Override
    protected ViewGroup getAdContainer() {
        return binding.container;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setupSplashWindow();
        setLightStatusBar(false);
        // Autofill exclusion exists only from API 26 (Android O), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }

        binding = ActivityLifeIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before initView and refreshHeader, which read weather and selectedIndex.
        parseIntent(getIntent());

        initView();
        refreshHeader();

        nativeAdLoader = new CommonLoadingAdHelper();
        loadPlateAds();

        interstitialAdManager = InterstitialAdManager.getInstance();
        interstitialAdManager.requestHomeAd(this);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JJAdManager.getInstance().onDestroy(adIds,this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JJAdManager.getInstance().onPause(adIds,this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A page exposure event is reported on every resume, including returns from other screens.
        EventReporter.onEvent("page_exp", DataMap.create().putString("page", "livingIndex"));
        JJAdManager.getInstance().onResume(adIds,this);
    }

    /**
     * Spreads three fixed-width items so the first and last touch the edges of the width left
     * after 16dp of padding per side, with equal gaps between them. Example at 1080px wide and
     * density 3: availableWidth 984, equalWidth 328, itemWidthPx 300, gapWidth 42 and sideMargin
     * 28. Column 0 gets right 28, column 1 gets left 14 and right 14, and column 2 gets left 28.
     * Each cell gives up 28px, and both inner gaps come to 42px.
     */
    public static class MyItemDecorator3 extends RecyclerView.ItemDecoration {
        int spanCount = 3;
        int itemWidthDp = 100;
        int spacingDp = 15;

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // NO_POSITION (-1) gives column -1 in Java, so no branch below runs and the offsets
            // stay as the super call left them.
            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;

            int horizontalPadding = DeviceUtils2.dpToPx(view.getContext(), 16);
            // Uses the screen width rather than the RecyclerView width, so the math holds only
            // when the list spans the screen less 16dp on each side.
            int availableWidth = DeviceUtils2.getScreenWidth(parent.getContext()) - (horizontalPadding * 2);

            int equalWidth = availableWidth / spanCount;
            int itemWidthPx= DeviceUtils2.dpToPx(view.getContext(), itemWidthDp);
            // Divides by spanCount-1, so spanCount must be at least 2.
            int gapWidth =(availableWidth-(itemWidthPx*spanCount)) / (spanCount-1);
            // 计算左右边距（需要去除itemWidth）
            int sideMargin = equalWidth - itemWidthPx;

            if (column == 0) {
                outRect.left = 0;
                outRect.right = sideMargin;
            }
            if (column == 1) {
                outRect.left = gapWidth - sideMargin;
                outRect.right = sideMargin * 2 - gapWidth;
            }
            if (column == 2) {
                outRect.left = sideMargin;
                outRect.right = 0;
            }

        }
    }



}

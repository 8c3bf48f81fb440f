/*
 * Screen that lists the user's followed regions, driven by a ManageCitiesViewModel whose LiveData
 * carries the list and the edit mode. onCreate sets up the RecyclerView with drag sorting,
 * subscribes to the ViewModel and then requests a background load. Each list update refreshes the
 * adapter and drag callback and sends the first region's weather to the wallpaper service.
 * Toggling edit mode relabels the button and updates visible rows, and leaving edit mode saves the
 * adapter's current order; closing the page saves too. Tapping a region notifies every registered
 * region listener and finishes, and deleting the last region leads to AddCityActivity.
 */
package com.smart.app.jijia.weather.city.management;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.ad.AdLoading;
import com.smart.app.jijia.weather.ad.CommonLoadingAdHelper;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.city.addition.AddCityActivity;
import com.smart.app.jijia.weather.city.addition.search.SearchCityResultListItemDecoration;
import com.smart.app.jijia.weather.city.management.sort.RegionListItemTouchHelperCallback;
import com.smart.app.jijia.weather.databinding.CityActivityManageCitiesBinding;
import com.smart.app.jijia.weather.service.WallpagerService;
import com.smart.app.jijia.weather.utils.ToastUtils;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.advertisement.JJAdManager;

import java.util.ArrayList;
import java.util.List;

import app.activeupload.EventReporter;

import app.weather.ad.RegionListener;

import app.weather.ad.RegionWeatherModel;

import helper.ActivityHelper;

import reward.NoAdManager;

import weather.ActionCallback;

/**
 * 城市管理页面
 */
public class ManageCitiesActivity extends BaseActivity {
    private CityActivityManageCitiesBinding binding;
    private ManageCitiesViewModel viewModel; //管理城市列表页表示层

    private InterestedRegionsAdapter adapter;   //用于展示用户关注地区的适配器
    private RegionListItemTouchHelperCallback dragCallback; //用户关注地区列表的拖拽操作回调
    private CommonLoadingAdHelper adManager; //广告加载工具类

    @Override
    protected ViewGroup getAdContainer() {
        // The base activity places ads into the layout root returned here.
        return binding.root;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupSplashWindow();  // 初始化启动页窗口
        setLightStatusBar(false);   // 设置状态栏为深色（非亮色模式）


        // 初始化数据绑定（关联 XML 布局与 Java 代码）
        binding = DataBindingUtil.setContentView(this, R.layout.city_activity_manage_cities);
        // Exposes this activity to the layout, so its public methods such as onAddCityClicked and
        // toggleEditMode can be used from there.
        binding.setActivity(this);

        //初始化RecyclerView
        initView();

        // 初始化城市列表页模型
        viewModel = new ViewModelProvider(this).get(ManageCitiesViewModel.class);
        observeViewModel(); //监听 ViewModel 状态（如数据变化、编辑模式切换）
        // Observers are attached first, and the load runs as a background task, so the first list
        // arrives through onRegionsChanged.
        viewModel.loadRegions(); // 加载用户关注地区的数据

        // 初始化广告管理器
        adManager = new CommonLoadingAdHelper();

        // 非无广告模式时显示底部广告
        if (!NoAdManager.getInstance().isNoAd()) {
            // Posting to the root view's queue starts ad loading only after onCreate has returned.
            binding.getRoot().post(this::showBottomAd);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bottom ad under the same position id used in showBottomAd, onPause and
        // onResume.
        adManager.destroyAd(this, "E1051");
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // 处理返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true skips the default back handling, so the order is saved before the
            // page closes.
            closePage(); //退出页面
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();

        List<String> posIds = new ArrayList<>();
        posIds.add("E1051");
        JJAdManager.getInstance().onPause(posIds, this);    //通知广告SDK页面暂停
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 页面曝光埋点
        EventReporter.onEvent("page_exp", DataMap.create().putString("page", "cityList"));

        List<String> posIds = new ArrayList<>();
        posIds.add("E1051");
        JJAdManager.getInstance().onResume(posIds, this);    //通知广告SDK页面恢复
    }

    /**
     * 处理添加城市点击事件
     */
    public void onAddCityClicked() {
        EventReporter.onEvent("citylist_addcity_click");    //添加城市点击时上报事件
        // 获取当前已添加的地区列表
        List<AddedRegion> regions = viewModel.getRegions().getValue();
        // Null while the background load has not yet posted a value.
        if (regions == null) {
            ToastUtils.showToast(this, "出错了，请退出页面后重试", Toast.LENGTH_SHORT);
            DebugLogUtil.d("ManageCitiesActivity", "addCity() regions is null");
            return;
        }

        // Allows at most 8 regions: with 8 added, only a toast is shown; with 7, the add page
        // opens.
        if (regions.size() >= 8) {
            ToastUtils.showToast(this, "已到达添加 " + 8 + " 个城市上限", Toast.LENGTH_SHORT);
        } else {
            //跳转至添加城市页面
            startActivity(new Intent(this, AddCityActivity.class));
        }
    }

    /**
     * 退出页面，保存数据
     */
    public void closePage() {
        // Saving is submitted as a background task, so finish does not wait for it to complete.
        saveRegionOrder();
        finish();
    }

    /**
     * 删除指定地区
     */
    public void deleteRegion(AddedRegion region) {
        // The updated list comes back through the regions LiveData; if it is empty,
        // onRegionsChanged redirects to the add page.
        viewModel.deleteRegion(region);
    }

    /**
     * 用户关注地区列表项事件监听器实现类
     */
    private class RegionEventListener implements ActionCallback {
        @Override
        public void onSuccess(boolean inEditMode, Object region, int pos) {  // 当用户点击某个地区时触发
            // 点击地区后，通知所有注册的回调，然后退出当前页面
            if (region instanceof AddedRegion) {
                // The event is reported once per registered listener; with none registered,
                // nothing is reported, but the page still finishes.
                for (RegionListener callback : RegionWeatherModel.getCallbacks()) {
                    DebugLogUtil.log("alex", "notifyRegionsUpdated..." + callback);
                    EventReporter.onEvent("citylist_addedcity_click");
                    callback.onRegionAdded((AddedRegion) region); //通知监听器
                }
                finish(); // 退出当前页面，用户返回天气页
            }
        }

        @Override
        public void onFailure(Object o, int i) {}

        @Override
        public void onViewAction(boolean b, Object o, int i, View view) {}
    }

    /**
     * 初始化用户关注地区列表
     */
    private void initView() {
        binding.citiesList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InterestedRegionsAdapter();
        binding.citiesList.setAdapter(adapter);

        // 添加分隔线
        SearchCityResultListItemDecoration itemDecoration = new SearchCityResultListItemDecoration(this, DividerItemDecoration.VERTICAL);
        binding.citiesList.addItemDecoration(itemDecoration);

        // 设置拖拽排序功能
        dragCallback = new RegionListItemTouchHelperCallback();
        // Attaching the helper lets the drag callback handle moves; its startDrag becomes the
        // adapter's drag listener below.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(binding.citiesList);

        // 设置点击准备拖动时的监听器
        adapter.setDragListener(itemTouchHelper::startDrag);
        adapter.setEventListener(new RegionEventListener());
    }

    /**
     * // 监听ViewModel状态变化（数据和编辑状态）
     */
    private void observeViewModel() {
        // Both observers follow this activity's lifecycle, so they get no updates after it is
        // destroyed.
        viewModel.getRegions().observe(this, this::onRegionsChanged);
        viewModel.getEditMode().observe(this, this::onEditStateChanged);
    }

    /**
     * 当编辑模式状态变化时调用（更新UI和执行相关操作）
     */
    private void onEditStateChanged(Boolean isEdit) {
        // 更新编辑按钮文本（“编辑”/“完成”）
        updateEditButton(isEdit);
        // 埋点记录编辑状态
        trackEditClick(isEdit);
        // 更新列表项的编辑样式（显示/隐藏删除按钮和排序图标）
        updateItemsEditState(isEdit);
        // 如果退出编辑模式， 保存用户排序后的地区顺序
        if (!isEdit) {
            // Leaving edit mode saves the dragged order, and the ViewModel then reloads it into
            // the list.
            saveRegionOrder();
        }
    }

    /**
     * 设置底部广告
     */
    private void showBottomAd() {
        AdLoading adLoading = new AdLoading("E1051", "city_management_page_bottom", null, null);
        adManager.loadAd(this, binding.adContainer, adLoading, 10, 15, null, false);
    }

    /**
     * 记录编辑按钮点击事件
     */
    private void trackEditClick(boolean isInEditMode) {
        EventReporter.onEvent(isInEditMode ? "citylist_edit_click" : "citylist_edit_finish_click");
    }

    /**
     * 保存用户拖动排序后的地区顺序
     */
    public void saveRegionOrder() {
        // Passes the adapter's list instance, the same one the drag callback received.
        viewModel.saveRegionOrder(adapter.getRegions());
    }

    /**
     * 更新编辑按钮文本
     */
    private void updateEditButton(boolean inEdit) {
        String text = inEdit ? "完成" : "编辑";
        binding.addButton.setText(text);
    }

    /**
     * 利用ManageCitiesViewModel切换编辑模式
     */
    public void toggleEditMode() {
        viewModel.toggleEditMode();
    }

    /**
     * 更新列表项的编辑状态
     *
     * @param inEdit 是否处于编辑模式
     */
    private void updateItemsEditState(boolean inEdit) {
        // Only rows currently attached are updated here. Rows bound later take the mode from the
        // adapter's flag, which is set here and in onRegionsChanged. Every child is an
        // InterestedRegionListItemView because the adapter creates no other view type.
        adapter.setInEdit(inEdit);
        int childCount = binding.citiesList.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Casting each child is valid because the adapter creates only this view type.
            InterestedRegionListItemView child = (InterestedRegionListItemView) binding.citiesList.getChildAt(i);
            if (inEdit) {
                child.enterEditMode();
            } else {
                child.exitEditMode();
            }
        }
    }

    /**
     * 加载完成用户已添加的地区列表
     *
     * @param regions 已添加的地区列表
     */
    private void onRegionsChanged(List<AddedRegion> regions) {
        //如果已无用户已添加的地区，则保存地区顺序、跳转到 AddCityActivity 并关闭当前页面
        if (regions.isEmpty()) {
            // The empty list is saved. The other open activities are closed, then the add page
            // opens and this page finishes.
            saveRegionOrder();
            ActivityHelper.finishAllActivities();
            startActivity(new Intent(this, AddCityActivity.class));
            finish();
            return;
        }

        //否则按当前编辑状态设置适配器，并刷新地区列表
        adapter.setInEdit(Boolean.TRUE.equals(viewModel.getEditMode().getValue()));
        adapter.setRegions(regions);

        //获取第一个地区的天气情况
        if (!regions.isEmpty()) {
            AddedRegion region = regions.get(0);
            String todayWeather_json = region.todayWeather;

            if (!TextUtils.isEmpty(todayWeather_json)) {

                Gson gson = new GsonBuilder().create();
                NowWeather nowWeather = gson.fromJson(todayWeather_json, NowWeather.class);

                // The parsed weather is stored on the region object before it is sent.
                region.nowWeather = nowWeather;
                //把当前地区对应的天气情况传给动态壁纸模块
                WallpagerService.sendWeatherData(getActivity(), region);
            }
        }
        // On every update the drag callback gets the current list and adapter, so moves act on the
        // data now shown.
        dragCallback.setRegions(regions);
        dragCallback.setAdapter(adapter);
    }
}

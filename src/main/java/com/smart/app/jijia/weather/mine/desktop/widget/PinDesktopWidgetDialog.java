/*
 * Dialog that lets the user page through widget previews one at a time and pick one to pin. A
 * horizontal RecyclerView with a PagerSnapHelper shows WidgetSelectAdapter's previews, and an
 * OvalIndicator records the page reached when scrolling stops. Both buttons read that indicator
 * index: select maps it to a provider class and name for PinSelectCallback, and cancel logs the
 * matching analytics label and closes the dialog. The constructor builds and shows the dialog
 * itself.
 */
package com.smart.app.jijia.weather.mine.desktop.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.databinding.WidgetDialogPinDesktopWidgetBinding;
import com.smart.app.jijia.weather.mine.WidgetSelectAdapter;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.jijia.weather.utils.ScreenUtil;
import com.smart.app.jijia.weather.widget.OvalIndicator;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget4_1;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget4_3;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetChange4_2;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.commonlib.analysis.DataMap;

import app.activeupload.EventReporter;

public class PinDesktopWidgetDialog extends Dialog {
    WidgetDialogPinDesktopWidgetBinding binding;
    private WidgetSelectAdapter adapter;
    private OvalIndicator indicator;
    /**
     * May be null, in which case a selection does nothing.
     */
    private final PinSelectCallback callback;

    public PinDesktopWidgetDialog(@NonNull Context context, PinSelectCallback callback) {
        super(context, R.style.customDialog);
        setupViews(context);
        this.callback = callback;
    }

    private void addIndicator(Context context) {
        // Removes any earlier indicator so repeated calls leave only one in the layout.
        if (indicator != null) {
            binding.indicatorLayout.removeView(indicator);
        }
        // -2 is WRAP_CONTENT for both width and height; the indicator is then centred
        // horizontally.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        indicator = new OvalIndicator(Color.BLUE, context);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        indicator.setLayoutParams(layoutParams);
        binding.indicatorLayout.addView(indicator);
    }

    private void setupViews(Context context) {
        binding = WidgetDialogPinDesktopWidgetBinding.inflate(getLayoutInflater());
        binding.setWidget(this);
        final RecyclerView recyclerView = binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // 创建适配器，填充数据
        adapter = new WidgetSelectAdapter(getContext());
        // 设置适配器
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);
        // Snaps each drag or fling to a single preview, so the first visible item at rest is the
        // page on screen.
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        addIndicator(getContext());
        indicator.setTotalIndex(4);
        indicator.setCurrentIndex(0);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // RecyclerView停止滚动时同步指示器
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取当前可见的第一个条目的位置
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        // With snapping, this is the index of the page at rest. For example, after
                        // two swipes from the start it is 2.
                        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        indicator.setCurrentIndex(firstVisibleItemPosition);
                    }
                }
            }
        });
        binding.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index maps to a provider as follows: 0 is NowWeatherWidgetChange4_2, 1
                // NowWeatherWidget, 2 NowWeatherWidget4_3 and 3 NowWeatherWidget4_1. Any other
                // index does nothing, and this listener never dismisses the dialog.
                int currentIndex = indicator.getCurrentIndex();
                switch (currentIndex) {
                    case 0:
                        selectWidget(NowWeatherWidgetChange4_2.class, NowWeatherWidget.logTag);
                        break;
                    case 1:
                        selectWidget(NowWeatherWidget.class, NowWeatherWidget.logTag);
                        break;
                    case 2:
                        selectWidget(NowWeatherWidget4_3.class, "NowWeatherWidget3");
                        break;
                    case 3:
                        selectWidget(NowWeatherWidget4_1.class, "NowWeatherWidget1");
                        break;
                }
            }
        });

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs a desktop_popup_click cancel event labelled by the current page, then
                // dismisses in every case, including an index outside 0 to 3.
                int currentIndex = indicator.getCurrentIndex();
                switch (currentIndex) {
                    case 0:
                        EventReporter.onEvent(WeatherApplication.getInstance(), "desktop_popup_click",
                                DataMap.create().putString("action", "cancel")
                                        .putString("situation", "yuanshengComponentsTimely4*2"));
                        break;
                    case 1:
                        EventReporter.onEvent(WeatherApplication.getInstance(), "desktop_popup_click",
                                DataMap.create().putString("action", "cancel")
                                        .putString("situation", "yuanshengComponentsTwodays4*2"));
                        break;
                    case 2:
                        EventReporter.onEvent(WeatherApplication.getInstance(), "desktop_popup_click",
                                DataMap.create().putString("action", "cancel")
                                        .putString("situation", "yuanshengComponentsFourdays4*3"));
                        break;
                    case 3:
                        EventReporter.onEvent(WeatherApplication.getInstance(), "desktop_popup_click",
                                DataMap.create().putString("action", "cancel")
                                        .putString("situation", "yuanshengComponentsToday4*1"));
                        break;
                }
                dismiss();
            }
        });
        setContentView(binding.getRoot());
        // The constructor shows the dialog. Outside taps do not close it, so only the buttons or
        // the back key can.
        show();
        setCanceledOnTouchOutside(false);

        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 宽度为屏幕宽度减去两侧各 10dp
        int screenWi = ScreenUtil.getScreenWidth(context);
        // For example, a 1080 px wide screen at density 3 gives 10 dp = 30 px, so the dialog is
        // 1080 - 60 = 1020 px wide.
        layoutParams.width = screenWi - DensityUtils.dpToPx(context, 10) * 2;
        window.setAttributes(layoutParams);
    }

    /**
     * Forwards the chosen provider class and its log name unchanged to the callback.
     */
    public void selectWidget(Class<?> widgetClass, String widgetName) {
        if (callback != null) {
            callback.onWidgetSelected(widgetClass, widgetName);
        }
    }

    /**
     * DesktopWidgetPinHelper supplies a lambda that hands the choice to its pin handling.
     */
    public interface PinSelectCallback {
        void onWidgetSelected(Class<?> widgetClass, String widgetName);
    }
}

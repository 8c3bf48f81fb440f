/*
 * Shows the longitude, altitude and latitude from the current weather's area info. The row is
 * hidden until a bind supplies area info. Tapping the row, when area info exists, reports a click
 * event and opens a dialog that states the district's coordinates. A button in the dialog closes
 * it, and touches outside it do not.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.HolderLocationItemBinding;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.activeupload.EventReporter;
import weather.WeatherData;

public class LocationViewHolder extends BaseViewHolder<WeatherData> {

    final HolderLocationItemBinding binding;

    public LocationViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        binding = HolderLocationItemBinding.bind(itemView);
        // Bind only ever switches this container to VISIBLE, so a recycled holder later bound to
        // an item without area info keeps its earlier visibility and texts.
        binding.container.setVisibility(View.GONE);
        // 点击位置信息布局，除弹出位置信息提示外，不做其他任何操作
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getItem() returns the item from the last bind, so the tap handler needs at least
                // one bind to have happened.
                if (getItem().getNowWeather().getAreaInfo() != null) {
                    EventReporter.onEvent("model_click",
                                    DataMap.create()
                                            .putString("page","homeFragment")
                                            .putString("modelName", "location"));

                    showLocationDialog(getItem().getNowWeather().getAreaInfo());
                }
            }
        });
    }

    /**
     * Caller must ensure area info is non-null; onBindViewHolder checks it before calling.
     */
    private void bindAreaInfo(){
        NowWeather.AreaInfo areaInfo = getItem().getNowWeather().getAreaInfo();
        binding.longitude.setText(areaInfo.getLongitude());
        binding.altitude.setText(areaInfo.getAltitude());
        binding.latitude.setText(areaInfo.getLatitude());
    }

    private void showLocationDialog(NowWeather.AreaInfo areaInfo) {
        // No dialog is attached to an activity that is already finishing.
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            return;
        }
        // Inflated with no parent, so the root's layout params are dropped; the width is set on
        // the window after show().
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_location_alarm_layout, null, false);
        AlertDialog movingAlertDialog = new AlertDialog.Builder(getContext())
                .setView(dialogView)
                .create();
        // A transparent window background lets the dialog layout's own background and shape show
        // through.
        movingAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        movingAlertDialog.setCanceledOnTouchOutside(false);

        ((TextView)dialogView.findViewById(com.kwad.sdk.R.id.title)).setText("地理坐标");
        ((TextView)dialogView.findViewById(com.kwad.sdk.R.id.message)).setText(areaInfo.getDistrict()+"地理坐标为，东经"+areaInfo.getLongitude()+"北纬"+areaInfo.getLatitude()+"，海拔"+areaInfo.getAltitude());

        View positiveView = dialogView.findViewById(com.ssui.appupgrade.sdk.R.id.positiveTextView);
        positiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                movingAlertDialog.dismiss();
            }
        });
        movingAlertDialog.show();
        // Sizing is applied after show(), once the dialog window exists: 300 dp wide, with the
        // height fitting its content.
        movingAlertDialog.getWindow().setLayout(DensityUtils.dp2px(getContext(), 300), WindowManager.LayoutParams.WRAP_CONTENT);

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
    public void onBindViewHolder(WeatherData item, int position) {
        super.onBindViewHolder(item, position);
        DebugLogUtil.debug(logTag, "onBindViewHolder" + getItem().getNowWeather());
        // The item's now-weather must be non-null when the item itself is non-null.
        if (item!=null && item.getNowWeather().getAreaInfo()!=null){
            binding.container.setVisibility(View.VISIBLE);
            bindAreaInfo();
        }
    }
}

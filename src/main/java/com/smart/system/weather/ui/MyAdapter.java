/*
 * Feeds the weather page's RecyclerView with several kinds of rows. getViewType asks each ListItem
 * for its type number, and onItemCreateViewHolder maps the numbers 1 to 6 to holders, each
 * inflating its own layout binding; any other type falls back to the base adapter. Ad placeholder
 * rows all receive the same card settings, reusable ad view helper and renderer, which are created
 * once per adapter. onDestroy releases the helper after the base adapter's own cleanup.
 */
package com.smart.system.weather.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.smart.system.commonlib.widget.BaseMultiItemAdapter;
import com.smart.system.commonlib.widget.BaseViewHolder;
import com.smart.system.infostream.InfoStreamManager;
import com.smart.system.infostream.R;
import com.smart.system.infostream.SmartInfoWidgetParams;
import com.smart.system.infostream.databinding.SmartInfoWeatherRvItemAdPlaceBinding;
import com.smart.system.infostream.databinding.SmartInfoWeatherRvItemCurWeatherBinding;
import com.smart.system.infostream.databinding.SmartInfoWeatherRvItemDay15Binding;
import com.smart.system.infostream.databinding.SmartInfoWeatherRvItemHour24Binding;
import com.smart.system.infostream.databinding.SmartInfoWeatherRvOverBinding;
import com.smart.system.infostream.databinding.SmartInfoWeatherTodayTomorrowBinding;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.ui.imgTxtDetail.AdViewReusableHelper;
import com.smart.system.weather.viewHolder.AdPlaceViewHolder;
import com.smart.system.weather.viewHolder.CurrentViewHolder;
import com.smart.system.weather.viewHolder.Day15ViewHolder;
import com.smart.system.weather.viewHolder.Hour24ViewHolder;
import com.smart.system.weather.viewHolder.OverViewHolder;
import com.smart.system.weather.viewHolder.WeatherTodayTomorrowViewHolder;

import app.weather2.ListItem;
import app.weather2.NativeAdRenderer;

public class MyAdapter extends BaseMultiItemAdapter {
    /**
     * A single instance shared by every ad placeholder holder this adapter creates; it is
     * destroyed in onDestroy.
     */
    private AdViewReusableHelper adViewHelper = new AdViewReusableHelper(5);
    private NativeAdRenderer adLoader;
    private NewsCardParams cardParams;

    public MyAdapter(Context context) {
        super(context);
        Resources resources = context.getResources();
        adLoader = new NativeAdRenderer();
        // Built once from resources and the info stream configuration and then shared by all ad
        // holders. Changing a value here changes the title and property text styling of every ad
        // row.
        cardParams = NewsCardParams.obtain()
                .setSmartInfoWidgetParams(SmartInfoWidgetParams.obtain())
                .setTitleMaxLines(InfoStreamManager.getConfig().getRelatedTextMaxLines())
                .setTitleTextSize(resources.getDimensionPixelSize(R.dimen.smart_info_weather_native_ad_title_size))
                .setTitleTextColor(resources.getColor(R.color.smart_info_detail_related_news_title_textColor))
                .setPropertyTextSize(resources.getDimensionPixelSize(R.dimen.smart_info_detail_related_news_properties_textSize))
                .setPropertyTextColor(resources.getColor(R.color.smart_info_detail_related_news_properties_textColor))
                .setTitleLineSpacingExtra(0);
    }

    @Override
    protected int getViewType(int position) {
        // Items that are not ListItem fall back to the base adapter's view type.
        Object data = mData.get(position);
        if (data instanceof ListItem) {
            return ((ListItem) data).getType();
        }
        return super.getViewType(position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared ad view helper after the base adapter's cleanup has run.
        adViewHelper.destroy();
    }

    @Override
    protected BaseViewHolder onItemCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // These numbers must match the values ListItem.getType returns. Any other type is left
        // to the base adapter.
        if (viewType == 1) {
            return new CurrentViewHolder(mContext, SmartInfoWeatherRvItemCurWeatherBinding.inflate(layoutInflater, parent, false));
        } else if (viewType == 2) {
            return new Day15ViewHolder(mContext, SmartInfoWeatherRvItemDay15Binding.inflate(layoutInflater, parent, false));
        } else if (viewType == 3) {
            return new Hour24ViewHolder(mContext, SmartInfoWeatherRvItemHour24Binding.inflate(layoutInflater, parent, false));
        } else if (viewType == 4) {
            // Unlike the other rows, this holder also receives the adapter's shared ad objects,
            // not just a context and a binding.
            return new AdPlaceViewHolder(mContext,
                    SmartInfoWeatherRvItemAdPlaceBinding.inflate(layoutInflater, parent, false),
                    cardParams, adViewHelper, adLoader);
        } else if (viewType == 5) {
            return new OverViewHolder(mContext, SmartInfoWeatherRvOverBinding.inflate(layoutInflater, parent, false));
        } else if (viewType == 6) {
            return new WeatherTodayTomorrowViewHolder(mContext, SmartInfoWeatherTodayTomorrowBinding.inflate(layoutInflater, parent, false));
        }
        return super.onItemCreateViewHolder(parent, viewType);
    }
}

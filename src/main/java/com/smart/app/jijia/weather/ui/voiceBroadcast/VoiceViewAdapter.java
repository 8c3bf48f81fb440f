/*
 * Feeds the voice broadcast pager. Each data item's type picks one of five page holders, each
 * built on its own view binding, and every holder gets the same WeatherAdDataLoader. Positions are
 * mapped to data indexes by the banner base class before the type is read. onDestroy tears down
 * the shared loader after the base class's own cleanup.
 */
package com.smart.app.jijia.weather.ui.voiceBroadcast;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.databinding.VoiceBroadcastVh15dayBinding;
import com.smart.app.jijia.weather.databinding.VoiceBroadcastVhAirBinding;
import com.smart.app.jijia.weather.databinding.VoiceBroadcastVhAlarmBinding;
import com.smart.app.jijia.weather.databinding.VoiceBroadcastVhHealthBinding;
import com.smart.app.jijia.weather.databinding.VoiceBroadcastVhTodayWeatherBinding;
import com.smart.app.jijia.weather.homeweather.WeatherAdDataLoader;
import com.smart.app.jijia.weather.ui.voiceBroadcast.banner.BannerAdapter;
import com.smart.app.jijia.weather.ui.voiceBroadcast.banner.BannerViewHolder;
import com.smart.app.jijia.weather.ui.voiceBroadcast.viewholder.Voice15daysViewHolder;
import com.smart.app.jijia.weather.ui.voiceBroadcast.viewholder.VoiceAirViewHolder;
import com.smart.app.jijia.weather.ui.voiceBroadcast.viewholder.VoiceAlarmViewHolder;
import com.smart.app.jijia.weather.ui.voiceBroadcast.viewholder.VoiceHealthViewHolder;
import com.smart.app.jijia.weather.ui.voiceBroadcast.viewholder.VoiceTodayViewHolder;

import app.forecast.ViewHolderData;

import java.util.List;

public class VoiceViewAdapter extends BannerAdapter<ViewHolderData<?>> {

    /**
     * One loader for the adapter's whole lifetime, passed to every holder this adapter creates, so
     * all pages share a single instance.
     */
    private WeatherAdDataLoader weatherAdDataLoader = new WeatherAdDataLoader();

    public VoiceViewAdapter(Context context) {
        super(context);
    }

    // view types: 1 today, 2 alarm, 3 health, 4 fifteen days, 5 air
    @Override
    protected BannerViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        BannerViewHolder holder;
        if (viewType == 1) {
            // Every binding inflates without attaching to the parent, since the list attaches each
            // holder's view itself.
            VoiceBroadcastVhTodayWeatherBinding binding = VoiceBroadcastVhTodayWeatherBinding.inflate(getInflater(), parent, false);
            holder = new VoiceTodayViewHolder(context, binding, weatherAdDataLoader);
        } else if (viewType == 2) {
            VoiceBroadcastVhAlarmBinding binding = VoiceBroadcastVhAlarmBinding.inflate(getInflater(), parent, false);
            holder = new VoiceAlarmViewHolder(context, binding, weatherAdDataLoader);
        } else if (viewType == 3) {
            VoiceBroadcastVhHealthBinding binding = VoiceBroadcastVhHealthBinding.inflate(getInflater(), parent, false);
            holder = new VoiceHealthViewHolder(context, binding, weatherAdDataLoader);
        } else if (viewType == 4) {
            VoiceBroadcastVh15dayBinding binding = VoiceBroadcastVh15dayBinding.inflate(getInflater(), parent, false);
            holder = new Voice15daysViewHolder(context, binding, weatherAdDataLoader);
        } else if (viewType == 5) {
            VoiceBroadcastVhAirBinding binding = VoiceBroadcastVhAirBinding.inflate(getInflater(), parent, false);
            holder = new VoiceAirViewHolder(context, binding, weatherAdDataLoader);
        } else {
            // Any other view type gets a plain holder over a blank page; ViewPager2 pages must fill it.
            View blank = new View(context);
            blank.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            holder = new BannerViewHolder(context, blank);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the adapter position to the data index before reading. The view type comes from the
        // data; a type other than 1 to 5 shows a blank page.
        ViewHolderData<?> holderData = items.get(toRealPosition(position));
        return holderData.getType();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loader is torn down here and nowhere else, after the base class's cleanup, so
        // onDestroy should be the last call made on the adapter.
        weatherAdDataLoader.destroy();
    }


    @Override
    public void setData(List<ViewHolderData<?>> datas) {
        // Only forwards to BannerAdapter, so list handling, including the position mapping that
        // getItemViewType relies on, belongs to the base class.
        super.setData(datas);
    }
}

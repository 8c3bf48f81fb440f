/*
 * Shows the voice broadcast cards in a RecyclerView. Each VoiceItem's getViewType() picks one of
 * five layouts and holders, and the same value serves as the item's id. Other kinds of items fall
 * back to BaseMultiItemAdapter. A bind with an empty payload list is a full bind; a bind with
 * payloads goes to the holder's onPartialBind, which the holders use to refresh only their play
 * controls. refreshItems produces those payload binds, and the single WeatherAdDataLoader kept
 * here is passed by the holders into their ad helpers.
 */
package com.smart.app.jijia.weather.voice.broadcast.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.homeweather.WeatherAdDataLoader;
import com.smart.app.jijia.weather.homeweather.adapter.BaseMultiItemAdapter;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.voice.broadcast.adapter.viewholder.Voice15daysViewHolder;
import com.smart.app.jijia.weather.voice.broadcast.adapter.viewholder.VoiceAirViewHolder;
import com.smart.app.jijia.weather.voice.broadcast.adapter.viewholder.VoiceAlarmViewHolder;
import com.smart.app.jijia.weather.voice.broadcast.adapter.viewholder.VoiceHealthViewHolder;
import com.smart.app.jijia.weather.voice.broadcast.adapter.viewholder.VoiceTodayViewHolder;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import voicemodule.VoiceItem;

import java.util.List;

public class VoiceModulesAdapter extends BaseMultiItemAdapter {

    /**
     * One instance per adapter. The holders cast getAdapter() to this class and pass this object
     * to their AdPlaceViewHolder2, so all their cards share it.
     */
    private WeatherAdDataLoader modulesState = new WeatherAdDataLoader();

    public WeatherAdDataLoader getModulesState() {
        return modulesState;
    }

    public VoiceModulesAdapter(Context context) {
        super(context);

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<Object> holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list needs a full rebind. A non-empty list comes from the
        // payload-carrying notifications sent by refreshItems, so only the lighter partial bind
        // runs.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, position);
        } else {
            final Object type = this.data.get(position);
            holder.onPartialBind(type, position, payloads);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type decides the card: 1 today, 2 alarm, 3 health, 4 fifteen-day forecast, 5
        // air quality. Each card gets its own layout and holder class.
        if (viewType == 1) {
            View v = inflater.inflate(R.layout.holder_voice_todaylayout, parent, false);
            return new VoiceTodayViewHolder(context, v, viewType);
        } else if (viewType == 2) {
            View v = inflater.inflate(R.layout.holder_voice_alarmlayout, parent, false);
            return new VoiceAlarmViewHolder(context, v, viewType);
        } else if (viewType == 3) {
            View v = inflater.inflate(R.layout.holder_voice_healthlayout, parent, false);
            return new VoiceHealthViewHolder(context, v, viewType);
        } else if (viewType == 4) {
            View v = inflater.inflate(R.layout.holder_voice_15dayslayout, parent, false);
            return new Voice15daysViewHolder(context, v, viewType);
        } else if (viewType == 5) {
            View v = inflater.inflate(R.layout.holder_voice_airlayout, parent, false);
            return new VoiceAirViewHolder(context, v, viewType);
        }
        // View types other than 1 to 5 are created by the base adapter.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public long getItemId(int position) {
        // The id is the view type, not the position. So ids only stay distinct while each view
        // type appears at most once in data.
        final Object item = data.get(position);
        if (item instanceof VoiceItem) {
            VoiceItem moduleItem = (VoiceItem) item;
            return moduleItem.getViewType();
        }
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        final Object item = data.get(position);

        if (item instanceof VoiceItem) {
            VoiceItem moduleItem = (VoiceItem) item;
            return moduleItem.getViewType();
        }
        return super.getItemViewType(position);
    }

    public final void refreshItems(@Nullable List<Object> items) {
        if (items != null && recyclerView != null) {
            // RecyclerView rejects change notifications while it computes a layout. The call is
            // re-posted every 200 ms until the layout pass has ended.
            if (recyclerView.isComputingLayout()) {
                //布局计算中，延迟后重试
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Re-enters this method with the same list, so the layout check runs again
                        // before notifying.
                        refreshItems(items);
                    }
                }, 200);
            } else {
                //通知局部刷新
                for (Object mData : items) {
                    // The position is found with equals() against the adapter's data list. The
                    // position itself is passed as the payload, and because that payload is
                    // non-null the holder gets a partial bind instead of a full one.
                    int pos = data.indexOf(mData);
                    notifyItemChanged(pos, pos);
                }
            }
        }
    }
}

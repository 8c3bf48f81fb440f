/*
 * Feeds a RecyclerView with CalendarDay entries, drawing year-only entries as YearItemView headers
 * and month-day or full entries as FestivalSolarTermItemView rows. setItems replaces the whole
 * list and refreshes every row. getItemViewType maps each entry's mode to 0, 1 or 2, and
 * onCreateViewHolder and onBindViewHolder switch on those same numbers, so the three methods must
 * stay in step. Row backgrounds are tinted by position only when MainTabs reports a locked or
 * start-visible navigation state.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term.list;

import android.content.res.ColorStateList;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calendar.CalendarDay;

import app.launch.MainTabs;

import com.smart.app.jijia.weather.DebugLogUtil;

import java.util.ArrayList;
import java.util.List;

public class FestivalSolarTermsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter: the contents of each list passed in are copied here, not the list
     * itself.
     */
    private final List<CalendarDay> items;

    public FestivalSolarTermsAdapter() {
        this.items = new ArrayList<>();
    }

    public void setItems(@NonNull List<CalendarDay> items) {
        try {
            // When the first two entries are both year headers, the first one has nothing under it
            // and is dropped, e.g. [year, year, festival] becomes [year, festival]. The removal
            // changes the caller's list itself. An empty or one-element list, or any other
            // exception, skips the trim and the list is used as given.
            if (items.get(0).isYearOnlyMode() && items.get(1).isYearOnlyMode()) {
                items.remove(0);
            }
        } catch (Exception e) {

        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        CalendarDay item = items.get(position);
        // The checks run in this order, so an item in more than one mode takes the first match. An
        // item in none falls through to RecyclerView's default type 0 and is drawn as a year
        // header.
        if (item.isYearOnlyMode()) {
            return 0;
        }
        if (item.isMonthDayMode()) {
            return 1;
        }
        if (item.isFullMode()) {
            return 2;
        }
        return super.getItemViewType(position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only yields 0, 1 or 2, so one of the cases below always applies.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0: {
                YearItemView view = new YearItemView(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                viewHolder = new YearViewHolder(view);
                break;
            }
            case 1:
            // Festivals and solar terms share one view class; the bound item decides its content
            // and which detail screen a tap opens.
            case 2: {
                FestivalSolarTermItemView view = new FestivalSolarTermItemView(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                viewHolder = new FestivalSolarTermViewHolder(view);
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CalendarDay item = items.get(position);
        switch (getItemViewType(position)) {
            case 0:
                YearViewHolder yearViewHolder = (YearViewHolder) holder;
                yearViewHolder.yearView.setSolarTerm(item);
                break;
            case 1:
            case 2:
                DebugLogUtil.debug("setBackgroudTint", "position:" + position);
                FestivalSolarTermViewHolder festivalSolarTermViewHolder = (FestivalSolarTermViewHolder) holder;
                festivalSolarTermViewHolder.itemView.setFestivalSolarTerm(item);
                // The tint depends on the adapter position, which counts year headers too.
                // Positions 0 to 3 each get their own tint, and every later row reuses the
                // position-3 tint.
                if (MainTabs.isNavLocked() || MainTabs.isNavVisibleOnStart()) {
                    ColorStateList bgTint;
                    switch (position) {
                        case 0:
                            bgTint = ColorStateList.valueOf(0xFFFFCAC2);
                            break;
                        case 1:
                            bgTint = ColorStateList.valueOf(0xFFFFDCD6);
                            break;
                        case 2:
                            bgTint = ColorStateList.valueOf(0xFFFEECE9);
                            break;
                        case 3:
                            bgTint = ColorStateList.valueOf(0xFFFEF4F2);
                            break;
                        default:
                            bgTint = ColorStateList.valueOf(0xFFFEF4F2);
                            break;
                    }

                    festivalSolarTermViewHolder.itemView.setBackgroudTint(bgTint);
                }
                break;
        }
    }

    private static class YearViewHolder extends RecyclerView.ViewHolder {
        private final YearItemView yearView;

        public YearViewHolder(YearItemView itemView) {
            super(itemView);
            yearView = itemView;
        }
    }

    public static class FestivalSolarTermViewHolder extends RecyclerView.ViewHolder {
        /**
         * This private field hides the inherited View-typed itemView, so within this adapter
         * holder.itemView refers to the typed FestivalSolarTermItemView.
         */
        private final FestivalSolarTermItemView itemView;

        public FestivalSolarTermViewHolder(FestivalSolarTermItemView festivalSolarTermItemView) {
            super(festivalSolarTermItemView);
            itemView = festivalSolarTermItemView;
        }
    }
}

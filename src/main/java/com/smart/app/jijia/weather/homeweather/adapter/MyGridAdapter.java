/*
 * Grid adapter that gives every position a LifeIndexItemHolder built from holder_life_index_item,
 * whatever the view type. Binding goes through the base class's tracking and full-bind path, and
 * payload binds go to onPartialBind. LifeIndexItem carries a title, a view type and a
 * LifeConditionContent for one cell.
 */
package com.smart.app.jijia.weather.homeweather.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.bean.LifeCondition;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.LifeIndexItemHolder;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import java.util.List;

public class MyGridAdapter extends BaseMultiItemAdapter {

    public MyGridAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<Object> holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind. A non-empty list is applied to the existing
        // cell through onPartialBind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            holder.onPartialBind(data.get(position), position, payloads);
        }
    }

    /**
     * Returns RecyclerView's default of 0 for every position; onCreateViewHolder ignores the type
     * anyway, so all cells share one recycled pool.
     */
    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public @NonNull
    BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = inflater.inflate(R.layout.holder_life_index_item, parent, false);
        return new LifeIndexItemHolder(context, contentView, viewType);
    }

    /**
     * Plain data holder for one grid cell. Its fields are package-private, so code in this package
     * can set them directly.
     */
    public static class LifeIndexItem {
        String title;
        int viewType;
        /**
         * Starts at 0. It has no getter or setter here, so only code in this package reads or
         * changes it.
         */
        int spanCount = 0;
        LifeCondition.LifeConditionContent content;

        public LifeIndexItem() {
        }


        public String getTitle() {
            return title;
        }

        public int getViewType() {
            return viewType;
        }

        public LifeCondition.LifeConditionContent getContent() {
            return content;
        }


        public void setTitle(String title) {
            this.title = title;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public void setContent(LifeCondition.LifeConditionContent content) {
            this.content = content;
        }
    }

}

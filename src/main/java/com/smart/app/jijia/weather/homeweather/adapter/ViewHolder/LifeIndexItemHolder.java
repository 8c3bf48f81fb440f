/*
 * Binds one life-index grid entry into a title, a description and an image. For the "紫外线" entry
 * the item title goes in the title view; for every other entry the content title does.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.databinding.HolderLifeIndexItemBinding;
import com.smart.app.jijia.weather.homeweather.adapter.MyGridAdapter;

public class LifeIndexItemHolder extends BaseViewHolder<MyGridAdapter.LifeIndexItem> {
    private BaseAdapter adapter3 = null;

    final HolderLifeIndexItemBinding binding;

    public LifeIndexItemHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        binding = HolderLifeIndexItemBinding.bind(itemView);
        // Selecting the title view lets it scroll as a marquee, if the layout sets marquee
        // ellipsizing.
        binding.lifeTitle.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onBindViewHolder(MyGridAdapter.LifeIndexItem item, int position) {
        super.onBindViewHolder(item, position);

        // A null item or null content skips every update, so a reused holder keeps the texts and
        // image from its previous bind.
        if (item != null && item.getContent() != null) {
            // 紫外线条目标题与描述的位置互换
            if ("紫外线".equals(item.getTitle())) {
                binding.lifeTitle.setText(item.getTitle());
                binding.lifeDescription.setText(item.getContent().getTitle());
            } else {
                binding.lifeTitle.setText(item.getContent().getTitle());
                binding.lifeDescription.setText(item.getTitle());
            }

            binding.lifeTitle.getPaint().setFakeBoldText(true);
            // The item's view type is used directly as the drawable resource id for the icon.
            binding.lifeImage.setImageResource(item.getViewType());
        }
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        notifyItemAttached();
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
    }
}

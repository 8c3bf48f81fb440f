/*
 * Shows one purchasable combo: a struck-through original price, the discounted price as the title,
 * an optional tag image, and a count badge when the current user already owns that combo. The view
 * writes selection straight into its bean. select() sets preferred and reports it upward, and
 * refreshState() redraws from the flag, so the listener must clear the flag on the other items.
 * The adapter sets position and listener before setComboBean, which lets a preferred combo report
 * itself during binding.
 */
package com.smart.app.jijia.weather.reward;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.smart.app.jijia.weather.databinding.ComboListItemBinding;
import com.smart.app.jijia.weather.reward.beans.ComboBean;
import com.smart.app.jijia.weather.reward.beans.UserInfo;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import java.util.Map;

import account.RewardRepository;

public class ComboListItemView extends LinearLayout {

    private ComboBean combo;

    private ComboListItemBinding binding;
    private ItemEventListener listener;
    /**
     * Stays -1 until setPosition is called, and is passed to the listener as is.
     */
    private int position = -1; // 当前列表中的索引

    public interface ItemEventListener {
        public void onItemSelected(View view, Object data, int position, boolean selected);
        public void onCustomEvent(String name, Map<String, Object> args);
    }

    public ComboListItemView(Context context) {
        super(context);
        init(context);
    }

    public ComboListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ComboListItemView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ComboBean getComboBean() {
        return combo;
    }

    public void setComboBean(ComboBean combo) {
        this.combo = combo;
        binding.setCombo(combo);
        binding.setSelected(combo.preferred);
        if(combo.tagUrl != null){
            // The tag image loads asynchronously into iconView with CENTER_INSIDE scaling, and a
            // null drawable leaves the view as it was.
            Glide.with(getContext()).load(combo.tagUrl).into(new ImageViewTarget<Drawable>(binding.iconView){

                @Override
                protected void setResource(@Nullable Drawable resource) {
                    if (resource != null) {
                        int h = resource.getIntrinsicHeight();
                        int w = resource.getIntrinsicWidth();
                        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        view.setImageDrawable(resource);

                    }
                }
            });
        }


        binding.iconView.setVisibility(VISIBLE);
        // The badge shows only when the user's owned list has an entry with this combo's id.
        if(findUserCombo(combo)!=null){
            binding.countText.setVisibility(VISIBLE);
        }else{
            binding.countText.setVisibility(GONE);
        }

        // 自动选中推荐套餐
        if (combo.preferred && this.listener != null) {
            // This fires while the adapter is binding, so the listener records this combo as
            // selected and clears the others during a layout pass; UserRewardView.refreshItem
            // defers its refreshes for this reason.
            this.listener.onItemSelected(this, combo, this.position, false);
        }
        // Price is in cents, and integer division drops the fraction: 1990 first gives "¥ 19".
        // When the price isn't a whole number of yuan, the text is replaced by the float form
        // without the space, "¥19.9".
        String text = "¥ "+combo.price / 100;
        if(combo.price/100f%1!=0){
            if(combo.price/100f%1!=0){
                if(combo.price/100f%1!=0){
                    text = "¥"+combo.price/100f;
                }
            }
        }
        SpannableString spannableString = new SpannableString(text);
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan(); //删除线
        spannableString.setSpan(strikethroughSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.priceText.setText(spannableString);

        // couponPrice is also in cents and shown as the headline: 990 gives "¥9.9", and 1000 gives
        // "¥10" through the integer branch.
        float c = combo.couponPrice/100f%1;
        if(c!=0){
            if(c!=0){
                if(c!=0){
                    binding.titleText.setText("¥"+combo.couponPrice/100f+"");
                }
            }
        }else {
            binding.titleText.setText("¥"+combo.couponPrice/100+"");
        }
    }

    public void select() {
        // An item that is already preferred sends no event and is not redrawn.
        if (combo.preferred) return; // 已选中
        combo.preferred = true;
        // 向上分发
        if (this.listener != null) {
            this.listener.onItemSelected(this, combo, this.position, false);
        }

        this.binding.setSelected(true);
    }

    public void refreshState() {
        this.binding.setSelected(combo.preferred);
    }

    public void setOnRvItemEventListener(ItemEventListener listener) {
        this.listener = listener;
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflates into this LinearLayout and attaches the result, so the view itself is the row
        // root.
        binding = DataBindingUtil.inflate(inflater, R.layout.combo_list_item, this, true);
        binding.setItemView(this);
        // These padding values are raw pixels, not dp.
        binding.countText.setPadding(8,3,8,3);

    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Returns the first owned entry whose comboId equals the combo's id. It returns null when the
     * user info, the owned list or a match is missing.
     */
    public static UserInfo.UserCombo findUserCombo(ComboBean combo){
        if(RewardRepository.getUserStore().getUserInfo()!=null && RewardRepository.getUserStore().getUserInfo().userComboList!=null ){
            for (UserInfo.UserCombo userCombo:RewardRepository.getUserStore().getUserInfo().userComboList
            ) {
                if(userCombo.comboId == combo.id){
                    return userCombo;
                }
            }
        }
        return  null;
    }
}

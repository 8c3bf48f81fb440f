/*
 * Binds one ComboBean to a combo card showing the coupon price, a struck-through original price,
 * the name, an optional Glide-loaded tag image, a purchased badge and a border for the preferred
 * flag. Purchase status is not stored on the bean. Each bind looks it up in the user info held by
 * InfoDataModel, collecting user combos with the same combo id and comparing their expiry with the
 * current time. Clicks on the whole card go to this holder's inherited onClick. Recycling clears
 * the Glide load so a reused card does not show an earlier combo's tag.
 */
package com.smart.system.infostream.adless.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.system.commonlib.TimeUtils;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.commonlib.DensityUtils;
import com.smart.system.commonlib.widget.BaseViewHolder;
import com.smart.system.infostream.R;
import com.smart.system.infostream.adless.AdlessUtils;
import com.smart.system.infostream.adless.bean.ComboBean;
import com.smart.system.infostream.adless.bean.UserComboBean;
import com.smart.system.infostream.adless.bean.UserInfoBean;
import com.smart.system.infostream.data.InfoDataModel;
import com.smart.system.infostream.databinding.SmartInfoAdlessComboItemBinding;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

public class ComboViewHolder extends BaseViewHolder<ComboBean> {
    private SmartInfoAdlessComboItemBinding mBinding;
    /**
     * Built once per holder and reused on every unselected bind, rather than creating a new
     * drawable each time.
     */
    private Drawable mUnselectedDrawable;

    public ComboViewHolder(Context context, @NonNull SmartInfoAdlessComboItemBinding binding) {
        super(context, binding.getRoot());
        mBinding = binding;
        mBinding.getRoot().setOnClickListener(this);

        DrawableCreater.create(context).setSolidColor(0xff12a844).setCornerRadiusDp(8).applyTo(mBinding.purchased);
        mUnselectedDrawable = DrawableCreater.create(context)
                .setStrokeWidth(DensityUtils.dp2px(context, 1))
                .setStrokeColor(0xffd8d8d8)
                .setCornerRadiusDp(8)
                .build();
    }

    // True if the user holds an unexpired purchase of this combo
    private static boolean isPurchased(ComboBean comboBean) {
        // Runs on every bind and reads user info afresh, so a purchase is reflected on the next
        // bind. No user info or an empty user combo list gives false.
        UserInfoBean userInfoBean = InfoDataModel.getUserInfoModel().getUserInfoBean();
        if (userInfoBean != null) {
            List<UserComboBean> userComboBeans = userInfoBean.getUserComboBeans();
            if (!CommonUtils2.isEmpty(userComboBeans)) {
                List<UserComboBean> targets = new ArrayList<>();
                for (int i = 0; i < userComboBeans.size(); i++) {
                    UserComboBean eachUserComboBean = userComboBeans.get(i);
                    if (eachUserComboBean.getComboId() == comboBean.getId()) {
                        targets.add(eachUserComboBean);
                    }
                }
                // The purchase counts only while AdlessUtils reports an expiry for the matching
                // entries that is later than now.
                long expirationTime = AdlessUtils.getExpirationTime(targets);
                if (expirationTime > TimeUtils.currentTimeMillis()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Cancels any pending tag load and clears the image, so the recycled view neither shows
        // nor later receives the previous combo's tag.
        Glide.with(getContext()).clear(mBinding.discounted);
        mBinding.discounted.setImageDrawable(null);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ComboBean data, int position) {
        super.onBindViewHolder(data, position);
        // Both prices pass through AdlessUtils.toYuanFormat before the ¥ sign is added.
        mBinding.couponPrice.setText("¥" + AdlessUtils.toYuanFormat(data.getCouponPrice()));

        String priceStr = "¥" + AdlessUtils.toYuanFormat(data.getPrice());
        Spannable ss = new SpannableString(priceStr);
        // The strikethrough covers the whole string, ¥ sign included.
        ss.setSpan(new StrikethroughSpan(), 0, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.originalPrice.setText(ss);

        mBinding.name.setText(data.getName());

        // A null or empty tagUrl clears the image explicitly, because a reused view may still hold
        // a previous tag.
        if (!TextUtils.isEmpty(data.tagUrl)) {
            Glide.with(getContext()).load(data.tagUrl).into(mBinding.discounted);
        } else {
            mBinding.discounted.setImageDrawable(null);
        }
        if (isPurchased(data)) {
            mBinding.purchased.setVisibility(View.VISIBLE);
        } else {
            mBinding.purchased.setVisibility(View.GONE);
        }

        // The preferred card uses a drawable resource, and the others use the gray 1dp outline
        // built in the constructor.
        if (data.isPreferred()) {
            mBinding.getRoot().setBackgroundResource(R.drawable.smart_info_adless_reward_selected);
        } else {
            mBinding.getRoot().setBackground(mUnselectedDrawable);
        }
    }
}

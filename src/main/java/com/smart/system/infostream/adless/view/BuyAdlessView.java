/*
 * Purchase panel for combos. It shows a horizontal list of combos where one is marked preferred,
 * two payment toggles, an agreement link and a line with the user's current entitlement expiry.
 * The host fills it with setComboBeanList and setUserComboBeanList, and receives results through
 * setOnEventListener. Apply reports the chosen pay type and the preferred combo, and close reports
 * onClose. Selection lives in the ComboBean objects themselves, which the adapter shares and
 * redraws from. The arrow buttons jump to either end of the list and are updated only when there
 * are more than three combos.
 */
package com.smart.system.infostream.adless.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.system.commonlib.TimeUtils;
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.commonlib.widget.EndlessRecyclerOnScrollListener;
import com.smart.system.commonlib.widget.OnRvItemEventListenerAdapter;
import com.smart.system.commonlib.widget.ItemPosition;
import com.smart.system.infostream.R;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.adless.AdlessUtils;
import com.smart.system.infostream.adless.bean.ComboBean;
import com.smart.system.infostream.adless.bean.UserComboBean;
import com.smart.system.infostream.databinding.SmartInfoAdlessDialogBuyBinding;
import com.smart.app.jijia.weather.reward.UserRewardView.HoriItemDecorator;
import com.smart.system.infostream.ui.OnCustomClickListener;

import java.util.List;
import java.util.Map;

public class BuyAdlessView extends LinearLayout implements View.OnClickListener {
    private SmartInfoAdlessDialogBuyBinding mBinding;
    private List<ComboBean> mComboBeanList;
    private ComboAdapter mComboAdapter;
    private List<UserComboBean> mUserComboBeanList;
    /**
     * 1 stands for btnPayWx and 2 for btnPayZfb; the -1 start value lasts only until the
     * constructor calls togglePayType(1), so a new view starts on the first option.
     */
    private int mPayType = -1;
    private OnEventListener mOnEventListener;

    public BuyAdlessView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        // Passing this as the parent attaches the inflated layout as children of this vertical
        // LinearLayout.
        mBinding = SmartInfoAdlessDialogBuyBinding.inflate(LayoutInflater.from(context), this);
        DrawableCreater.create(context).setSolidColor(0xfff2f2f2).setCornerRadius(Integer.MAX_VALUE).applyTo(mBinding.btnPayWx);
        DrawableCreater.create(context).setSolidColor(0xfff2f2f2).setCornerRadius(Integer.MAX_VALUE).applyTo(mBinding.btnPayZfb);
        DrawableCreater.create(context).setSolidColor(0xffea3636).setCornerRadius(Integer.MAX_VALUE).applyTo(mBinding.btnApply);
        DrawableCreater.create(context).setSolidColor(0xfffff6e9).setCornerRadiusDp(6).applyTo(mBinding.userComboInfo);
        // All seven clickable views share one listener built around this view, and onClick tells
        // them apart by identity.
        final OnCustomClickListener onClickListener = new OnCustomClickListener(this);
        mBinding.btnApply.setOnClickListener(onClickListener);
        mBinding.btnClose.setOnClickListener(onClickListener);
        mBinding.btnPayWx.setOnClickListener(onClickListener);
        mBinding.btnPayZfb.setOnClickListener(onClickListener);
        mBinding.link.setOnClickListener(onClickListener);
        mBinding.toLeft.setOnClickListener(onClickListener);
        mBinding.toNext.setOnClickListener(onClickListener);
        // This has to run after inflation, because togglePayType writes to checkbox images in the
        // binding.
        togglePayType(1);
        initViews(context);
    }

    /**
     * Returns the first combo flagged preferred. It returns null when no list is set, the list is
     * empty or no item is flagged, so onApply can receive null.
     */
    private ComboBean getPreferredItem() {
        if (mComboBeanList != null) {
            for (int i = 0; i < mComboBeanList.size(); i++) {
                ComboBean comboBean = mComboBeanList.get(i);
                if (comboBean.isPreferred()) {
                    return comboBean;
                }
            }
        }

        return null;
    }

    @SuppressLint("SetTextI18n")
    private void initViews(Context context) {
        // initViews runs in the constructor, so mComboAdapter exists before setComboBeanList uses
        // it.
        mComboAdapter = new ComboAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        mBinding.rvCombo.setLayoutManager(layoutManager);
        mBinding.rvCombo.addItemDecoration(new HoriItemDecorator(context));
        mBinding.rvCombo.setAdapter(mComboAdapter);
        mComboAdapter.setOnRvItemEventListener(new OnRvItemEventListenerAdapter() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(View v, Object data, int position, int viewType, Map<String, Object> extra) {
                super.onItemClick(v, data, position, viewType, extra);
                ComboBean comboBean = (ComboBean) data;
                // Clicking the already preferred combo does nothing. Otherwise the clicked combo
                // becomes the only preferred one: with A preferred and C clicked, C is set true, A
                // and B are set false, and a full refresh redraws every card border.
                if (!comboBean.isPreferred()) {
                    comboBean.setPreferred(true);
                    // This loop depends on the clicked bean being an element of mComboBeanList,
                    // which holds because the adapter was given that same list in
                    // setComboBeanList.
                    for (int i = 0; i < mComboBeanList.size(); i++) {
                        ComboBean item = mComboBeanList.get(i);
                        if (item != comboBean) {
                            item.setPreferred(false);
                        }
                    }
                    mComboAdapter.notifyDataSetChanged();
                }
            }
        });

        // Show the scroll arrows only while there is more content in that direction
        mBinding.rvCombo.addOnScrollListener(new EndlessRecyclerOnScrollListener(mBinding.rvCombo) {
            @Override
            protected void onScrollStateIdle(ItemPosition p) {
                super.onScrollStateIdle(p);
                // With three or fewer combos the arrows are left unchanged. With more, toNext
                // shows while the list can still scroll right (1) and toLeft while it can scroll
                // left (-1).
                if (mComboAdapter.getItemCount() > 3) {
                    if (mBinding.rvCombo.canScrollHorizontally(1)) {
                        mBinding.toNext.setVisibility(VISIBLE);
                    } else {
                        mBinding.toNext.setVisibility(GONE);
                    }
                    if (mBinding.rvCombo.canScrollHorizontally(-1)) {
                        mBinding.toLeft.setVisibility(VISIBLE);
                    } else {
                        mBinding.toLeft.setVisibility(GONE);
                    }
                }
            }
        });
    }

    /**
     * Marks the first combo preferred and clears the rest, so a non-empty list starts with exactly
     * one choice; three combos become true, false, false.
     */
    private void resetPreferred() {
        if (mComboBeanList != null) {
            for (int i = 0; i < mComboBeanList.size(); i++) {
                mComboBeanList.get(i).setPreferred(i == 0);
            }
        }
    }

    /**
     * Any value other than 1 checks the second option, so the checkboxes match mPayType only for 1
     * and 2.
     */
    private void togglePayType(int payType) {
        mPayType = payType;
        if (payType == 1) {
            mBinding.checkboxWx.setImageResource(R.drawable.smart_info_btn_check_on);
            mBinding.checkboxZfb.setImageResource(R.drawable.smart_info_btn_check_off);
        } else {
            mBinding.checkboxWx.setImageResource(R.drawable.smart_info_btn_check_off);
            mBinding.checkboxZfb.setImageResource(R.drawable.smart_info_btn_check_on);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.btnApply) {
            if (mOnEventListener != null) {
                // Sends the current pay type with getPreferredItem(), which is null if no combo
                // list was set.
                mOnEventListener.onApply(mPayType, getPreferredItem());
            }
        } else if (v == mBinding.btnClose) {
            if (mOnEventListener != null) {
                mOnEventListener.onClose();
            }
        } else if (v == mBinding.btnPayWx) {
            togglePayType(1);
        } else if (v == mBinding.btnPayZfb) {
            togglePayType(2);
        } else if (v == mBinding.link) {
            // The agreement URL is read from the global SmartInfoStream config when the link is
            // clicked, not when the view is built.
            BrowserActivityParams params = BrowserActivityParams
                    .create()
                    .setUrl(SmartInfoStream.getSmartInfoConfig().getUserAgreementUrl())
                    .setTitle("用户协议");
            BrowserActivity.launch(getContext(), params);
        } else if (v == mBinding.toLeft) {
            // toLeft jumps to the first item and toNext to the last, smoothly scrolling across any
            // items between.
            mBinding.rvCombo.smoothScrollToPosition(0);
        } else if (v == mBinding.toNext) {
            mBinding.rvCombo.smoothScrollToPosition(mComboAdapter.getItemCount() - 1);
        }
    }

    public void setComboBeanList(List<ComboBean> comboBeanList) {
        // The list is kept by reference and resetPreferred overwrites its flags, so the caller's
        // ComboBean objects are changed and any earlier selection is lost.
        mComboBeanList = comboBeanList;
        resetPreferred();
        mComboAdapter.setData(comboBeanList);
        // Only the right arrow is shown here, since a fresh list starts at its left edge; the idle
        // scroll callback updates both arrows afterwards.
        if (CommonUtils2.size(comboBeanList) > 3) {
            mBinding.toNext.setVisibility(VISIBLE);
        }
    }

    public void setOnEventListener(OnEventListener onEventListener) {
        mOnEventListener = onEventListener;
    }

    @SuppressLint("SetTextI18n")
    public void setUserComboBeanList(List<UserComboBean> userComboBeanList) {
        mUserComboBeanList = userComboBeanList;
        // The expiry line is shown only while the time AdlessUtils computes from the user combos
        // is later than now; otherwise it is hidden.
        long expirationTime = AdlessUtils.getExpirationTime(mUserComboBeanList);
        if (expirationTime > TimeUtils.currentTimeMillis()) {
            mBinding.userComboInfo.setVisibility(VISIBLE);
            mBinding.userComboInfo.setText("权益到期时间：" + AdlessUtils.getExpirationDateString(mUserComboBeanList));
        } else {
            mBinding.userComboInfo.setVisibility(GONE);
        }
    }


    /**
     * Defined as a class with empty methods, so a host overrides only the callbacks it needs.
     */
    public static class OnEventListener {
        public void onClose() {
        }

        public void onApply(int payType, ComboBean comboBean) {
        }
    }
}

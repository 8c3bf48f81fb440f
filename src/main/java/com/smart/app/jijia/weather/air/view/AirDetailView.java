/*
 * Inflates a data-bound air detail layout into this grid, sets the NO2, SO2 and O3 labels with
 * their trailing digit drawn smaller, and passes an AirDetailInfo to the binding so the layout's
 * own expressions fill in the readings. Both constructors run the same inflation, so binding
 * exists before setAirDetail can be called.
 */
package com.smart.app.jijia.weather.air.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridLayout;

import androidx.databinding.DataBindingUtil;

import app.weather.model.AirDetailInfo;

import com.smart.app.jijia.weather.databinding.AirViewAirDetailBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public class AirDetailView extends GridLayout {

    private AirViewAirDetailBinding binding;

    public AirDetailView(Context context) {
        super(context);
        initView(context);
    }

    public AirDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.air_view_air_detail,
                this,
                true);

        // A relative size of 0.7 draws the spanned characters at 70% of the text view's size.
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.7f);

        SpannableString spannableString = new SpannableString("NO2");
        // Range 2 to 3 of "NO2" covers only the digit, and the same offsets fit "SO2" below.
        spannableString.setSpan(relativeSizeSpan, 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.no2View.setText(spannableString);

        spannableString = new SpannableString("SO2");
        spannableString.setSpan(relativeSizeSpan, 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.so2View.setText(spannableString);

        spannableString = new SpannableString("O3");
        // "O3" is one character shorter, so its digit sits at index 1 and the range is 1 to 2.
        spannableString.setSpan(relativeSizeSpan, 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.o3View.setText(spannableString);
    }

    public void setAirDetail(AirDetailInfo airDetailInfo) {
        // An empty items list keeps whatever the binding showed before instead of clearing it;
        // airDetailInfo and its items must be non-null.
        if (airDetailInfo.items.isEmpty()) {
            return;
        }
        binding.setDetail(airDetailInfo);
    }
}

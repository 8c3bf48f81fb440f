/*
 * Compound view that shows a region's weather alarms as an icon switcher plus a one-line text
 * switcher, with a count badge when there are two or more. setWarnings must run before
 * showNextWarning, a tap on the count or a carousel message, because each of these reads alarms
 * and region. All three advance currentIndex by one and wrap at the list size. Only
 * showNextWarning updates the text as well as the icon. The holder's Timer drives showNextWarning.
 * carouselHandler, once it gets a message with CAROUSEL_WHAT, reposts itself every CAROUSEL_TIME
 * ms on the main thread until its messages are removed.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.WeatherWarningBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import java.util.List;

import app.weather.warning.AlarmResourceUtils;

public class WeatherWarning extends RelativeLayout {

    private WeatherWarningBinding binding;
    private int currentIndex = 0;
    private List<NowWeather.AlarmList> alarms;
    AddedRegion region;

    Handler carouselHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Other message codes are ignored. This branch changes only the icon and then
            // schedules the next step 3000 ms later.
            if (msg.what == CAROUSEL_WHAT) {
                currentIndex++;
                // Wrap example: with three alarms, index 2 goes to 3 and is reset to 0.
                if (currentIndex >= alarms.size()) {
                    currentIndex = 0;
                }
                DebugLogUtil.debug("warning", "handler..lunbo..." + currentIndex);

                binding.warningSwitcher.setImageResource(AlarmResourceUtils.getAlarmIconRes(alarms.get(currentIndex)));
                carouselHandler.sendEmptyMessageDelayed(CAROUSEL_WHAT, CAROUSEL_TIME);
            }

        }
    };

    private final static int CAROUSEL_WHAT = 10001;
    private final static int CAROUSEL_TIME = 3000;

    private void initViews(Context context) {
        // The layout is inflated straight into this RelativeLayout, so the binding's views are its
        // children.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.weather_warning, this, true);
        // ViewSwitcher needs a factory before setImageResource or setText works. The factory is
        // called to create the two children that the switcher alternates between.
        binding.warningSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                ImageView i = new ImageView(context);
                i.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                return i;
            }
        });

        binding.tvSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getContext());
                textView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                textView.setTextColor(0xffffffff);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                // TextView.setTextSize(float) uses sp units, so this is 24sp.
                textView.setTextSize(24);
                textView.setSingleLine();
                return textView;
            }
        });
        // A tap on the count moves only the icon to the next alarm. The text switcher keeps the
        // current alarm's text.
        binding.numberText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                currentIndex++;
                if (currentIndex >= alarms.size()) {
                    currentIndex = 0;
                }
                DebugLogUtil.debug("warning", "lunbo..." + currentIndex);

                binding.warningSwitcher.setImageResource(AlarmResourceUtils.getAlarmIconRes(alarms.get(currentIndex)));

            }
        });
    }

    /**
     * The list must hold at least one alarm, because index 0 is read on both paths.
     * WeatherViewHolder only calls this with a non-empty list.
     */
    public void setWarnings(AddedRegion region, List<NowWeather.AlarmList> alarms) {
        this.alarms = alarms;
        this.region = region;
        // Two or more alarms show the count and the animated switcher. A single alarm shows the
        // static image with the count kept INVISIBLE, so it still takes up space, and the divider
        // GONE.
        if (alarms.size() >= 2) {
            binding.numberText.setText("" + alarms.size());
            binding.numberText.setVisibility(View.VISIBLE);

            binding.warningSwitcher.setVisibility(View.VISIBLE);
            binding.warningImage.setVisibility(View.GONE);
            binding.divider.setVisibility(View.INVISIBLE);
        } else {
            currentIndex = 0;
            binding.divider.setVisibility(View.GONE);
            binding.numberText.setVisibility(View.INVISIBLE);
            binding.warningSwitcher.setVisibility(View.GONE);
            binding.warningImage.setVisibility(View.VISIBLE);
            binding.warningImage.setImageResource(AlarmResourceUtils.getAlarmIconRes(this.alarms.get(currentIndex)));
        }

        // The index is reset on every call, so new data always starts the rotation at the first
        // alarm.
        currentIndex = 0;
        binding.warningSwitcher.setImageResource(AlarmResourceUtils.getAlarmIconRes(alarms.get(0)));
        binding.warningSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_weather_worning_bottom_in));
        binding.warningSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_weather_worning_bottom_out));
        // The headline joins city, county, "发布", signal type, signal level and "预警" for the alarm
        // at index 0.
        binding.tvSwitcher.setText(this.region.city+this.region.county+"发布"+ alarms.get(currentIndex).getSignalType()+alarms.get(currentIndex).getSignalLevel()+"预警");
        binding.tvSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_weather_worning_bottom_in));
        binding.tvSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_weather_worning_bottom_out));
    }

    /**
     * Unlike the tap and handler paths, this updates both the icon and the headline, so the two
     * stay in step.
     */
    public void showNextWarning() {
        currentIndex++;
        if (currentIndex >= alarms.size()) {
            currentIndex = 0;
        }
        DebugLogUtil.debug("warning", "handler..lunbo..." + currentIndex);

        binding.warningSwitcher.setImageResource(AlarmResourceUtils.getAlarmIconRes(alarms.get(currentIndex)));
        binding.tvSwitcher.setText(this.region.city+this.region.county+"发布"+ alarms.get(currentIndex).getSignalType()+alarms.get(currentIndex).getSignalLevel()+"预警");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public WeatherWarning(Context context) {
        this(context, null);
    }


    public WeatherWarning(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Both shorter constructors lead here, so initViews runs once for any way the view is created.
     */
    public WeatherWarning(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
}

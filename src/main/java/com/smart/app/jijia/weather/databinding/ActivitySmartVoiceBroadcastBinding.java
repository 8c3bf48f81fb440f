/*
 * Declares the view references and the bindable click listener for the
 * activity_smart_voice_broadcast layout. The five public views are assigned once, in the
 * constructor, from views the subclass has located; clickListener is written by the subclass's
 * setter. Both inflate overloads finish in ViewDataBinding.inflateInternal with no parent and no
 * attach, so the caller places the returned root itself.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.ui.voiceBroadcast.banner.ViewPager2BannerView;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public abstract class ActivitySmartVoiceBroadcastBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout actionBar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout broadcastButton;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ViewPager2BannerView bannerView;

    /**
     * There is no abstract setter here; the subclass declares setClickListener, which writes this
     * field.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    protected ActivitySmartVoiceBroadcastBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout actionBar
            , ImageView backButton, LinearLayout broadcastButton,
                                                 RelativeLayout rootLayout, ViewPager2BannerView bannerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.backButton = backButton;
        this.broadcastButton = broadcastButton;
        this.rootLayout = rootLayout;
        this.bannerView = bannerView;
    }

    @NonNull
    @Deprecated
    public static ActivitySmartVoiceBroadcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySmartVoiceBroadcastBinding>inflateInternal(inflater, R.layout.activity_smart_voice_broadcast, null, false, component);
    }

    /**
     * Passes DataBindingUtil's default component, null unless the app has set one, on to the
     * deprecated overload that does the inflating.
     */
    @NonNull
    public static ActivitySmartVoiceBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivitySmartVoiceBroadcastBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}

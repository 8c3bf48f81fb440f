/*
 * Abstract data-binding class for the smart voice broadcast fragment. It exposes four views as
 * public final fields and two bindable values, a region and a click listener. Only setRegion is
 * declared here; the subclass adds setClickListener. The static inflate methods build the layout
 * through the data binding library, with no parent and no attachment, and cast the result to this
 * type.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.ui.voiceBroadcast.banner.ViewPager2BannerView;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public abstract class FragmentSmartVoiceBroadcastBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final LinearLayout broadcastButton;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ViewPager2BannerView bannerView;

    @Bindable
    protected AddedRegion region;
    @Bindable
    protected View.OnClickListener clickListener;

    protected FragmentSmartVoiceBroadcastBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout frameContainer
            , LinearLayout broadcastButton
            , RelativeLayout rootLayout
            , ViewPager2BannerView bannerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frameContainer = frameContainer;
        this.broadcastButton = broadcastButton;
        this.rootLayout = rootLayout;
        this.bannerView = bannerView;
    }

    public abstract void setRegion(@Nullable AddedRegion region);
    @NonNull
    public static FragmentSmartVoiceBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form with DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSmartVoiceBroadcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false for attaching, so the caller must add the returned root
        // view to a container itself.
        return (FragmentSmartVoiceBroadcastBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_smart_voice_broadcast, null, false, bindingComponent);
    }

}

/*
 * Declares the views every voice-broadcast page must expose: header, animated icon, content, value
 * text, speech list, footer and action view. They are package-private abstract getters, so code in
 * this package can drive any page through this one type while each subclass maps them to its own
 * binding. It also makes the inherited protected listener public and logs destruction.
 */
package com.smart.app.jijia.weather.ui.voiceBroadcast.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.ui.voiceBroadcast.MyRecyclerView;
import com.smart.app.jijia.weather.ui.voiceBroadcast.banner.BannerViewHolder;

import app.event.CustomEventListener;

/**
 * 1. 内部被 {@link VoicePlaybackController} 引用
 * 2. 该类提供基础直接服务，避免子类处理重复逻辑
 * 3. 该类不持有数据，数据从子类持有自行下发
 */
public abstract class BaseVoiceViewHolder<T> extends BannerViewHolder<T> {

    /**
     * Subclasses use this as their log tag, as getTagName's result and as an argument to their ad
     * helper.
     */
    String tag2 = "";

    abstract View getHeaderView();

    abstract LottieAnimationView getIconView();

    abstract View getContentView();

    abstract TextView getValueView();

    abstract MyRecyclerView getListView();

    abstract View getFooterView();

    abstract String getTagName();

    abstract View getActionView();

    public BaseVoiceViewHolder(Context context, @NonNull View itemView) {
        super(context, itemView);
    }

    /**
     * Public accessor, since the inherited field is only protected.
     */
    public CustomEventListener getListener() {
        return this.listener;
    }

    /**
     * Subclasses call this first and then release their controller.
     */
    public void onDestroy() {
        super.onDestroy();
        DebugLogUtil.log(tag2, "onDestroy");
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
    }

}

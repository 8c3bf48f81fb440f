/*
 * Collects the views of a native ad layout (title, icon, container, logo, close button, root and
 * download view) plus a style type through chained setters. Instances come only from create(),
 * because the constructor is private. Each setter stores its argument as given, null included, and
 * returns the same instance so calls can be chained.
 */
package com.smart.app.jijia.weather.ad.nativeAd;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class AdViewHolderBuilder implements NativeAdViewHolder {
    private TextView titleView; //标题
    private ImageView iconView;  //图标
    private ViewGroup container; //容器
    private ImageView logoView; // logo
    private View closeView; //关闭按钮
    private View rootView;
    private View downloadView;
    /**
     * Stays 0 until setStyleType is called.
     */
    private int styleType;
    private AdViewHolderBuilder() {
    }

    public static AdViewHolderBuilder create() {
        return new AdViewHolderBuilder();
    }

    public AdViewHolderBuilder setCloseView(View closeView) {
        this.closeView = closeView;
        return this;
    }

    public AdViewHolderBuilder setDownloadView(View downloadView) {
        this.downloadView = downloadView;
        return this;
    }

    public AdViewHolderBuilder setRootView(View rootView) {
        this.rootView = rootView;
        return this;
    }

    public AdViewHolderBuilder setLogoView(ImageView logoView) {
        this.logoView = logoView;
        return this;
    }

    public AdViewHolderBuilder setStyleType(int styleType) {
        this.styleType = styleType;
        return this;
    }
    public AdViewHolderBuilder setContainer(ViewGroup adContainer) {
        this.container = adContainer;
        return this;
    }

    public AdViewHolderBuilder setIconView(ImageView iconView) {
        this.iconView = iconView;
        return this;
    }

    public AdViewHolderBuilder setTitleView(TextView titleView) {
        this.titleView = titleView;
        return this;
    }
}

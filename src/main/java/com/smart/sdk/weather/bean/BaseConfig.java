/*
 * A Gson bean of the base config: signing values, fields for the bottom box, the home
 * interstitial's ids and interval, and the list of plate ad configs. It has no logic beyond a
 * getter and toString.
 */
package com.smart.sdk.weather.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Base config of the SDK weather page (/api/weather/config/base.do): request signing, the bottom
 * download/open-app box, the home interstitial and the plate ads of the list.
 */
public class BaseConfig {
    @Expose
    public String secret;
    @Expose
    public String signSalt;
    /** 1 fetches the weather without locating. */
    @Expose
    public int skipLocation;

    /** 0 lets the bottom box be shown; bottomBoxShow 1 shows it. */
    @Expose
    public int bottomBoxState;
    @Expose
    public int bottomBoxShow;
    @Expose
    public String bottomBoxDeeplink;
    @Expose
    public String bottomBoxDeeplinkText;
    @Expose
    public String bottomBoxUrl;
    @Expose
    public String bottomBoxUrlText;
    @Expose
    public String bottomBoxPackage;
    /** Comma-separated store packages to open for bottomBoxPackage. */
    @Expose
    public String bottomBoxStoreParams;

    @Expose
    public String homeInterAdAppId;
    @Expose
    public String homeInterAdPosId;
    /** Least time in milliseconds between two home interstitials; negative turns them off. */
    @Expose
    public long homeInterAdInterval;

    @Expose
    public List<PlateAdConfigBean.PlateAdCofig> plateAdConfigs = new ArrayList<>();

    public long getHomeInterAdInterval() {
        return homeInterAdInterval;
    }

    @NonNull
    @Override
    public String toString() {
        // secret and signSalt are not included in the text.
        return "BaseConfig{skipLocation=" + skipLocation + ", bottomBoxState=" + bottomBoxState
                + ", bottomBoxShow=" + bottomBoxShow + ", bottomBoxDeeplink=" + bottomBoxDeeplink
                + ", bottomBoxUrl=" + bottomBoxUrl + ", homeInterAdPosId=" + homeInterAdPosId
                + ", homeInterAdInterval=" + homeInterAdInterval + ", plateAdConfigs=" + plateAdConfigs + "}";
    }
}

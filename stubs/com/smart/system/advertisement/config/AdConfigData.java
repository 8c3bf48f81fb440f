// Stand-in for the maker's in-house ad SDK (com.smart.system.advertisement, JJAdManager): a plain local substitute,
// no network, no revenue; loads answer with placeholder ads built from the request.
package com.smart.system.advertisement.config;

import java.util.ArrayList;
import java.util.List;

/** One configured ad source of a slot: the partner, its app and slot ids and its display style. */
public class AdConfigData {
    public String adId;
    public String partnerAppId;
    public String partnerPosId;
    public int partnerType;
    public int partnerAccessType;
    public String partnerName;
    public int adType;
    public boolean immediateReturn;
    public int animPercent;
    public float infostream_max_hightwidth_ratio;
    public float banner_ratio;
    public int banner_rotation_time;
    public List<NativeAdStyleBean> adStyle = new ArrayList<>();

    public AdConfigData() {
    }

    /** A configuration for a slot id, as the stand-in builds it from a request. */
    public AdConfigData(String adId, String partnerPosId) {
        this.adId = adId;
        this.partnerPosId = partnerPosId;
        this.partnerName = "jj";
    }

    public String getAdId() {
        return adId;
    }

    public int getAdType() {
        return adType;
    }

    public boolean isImmediateReturn() {
        return immediateReturn;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getPartnerPosId() {
        return partnerPosId;
    }

    public int getPartnerType() {
        return partnerType;
    }

    public int getPartnerAccessType() {
        return partnerAccessType;
    }

    /** An ad served through the partner's API rather than its SDK. */
    public boolean isAPIAD() {
        return partnerAccessType == 1;
    }

    /** The largest height/width ratio of a feed ad view (0 = no limit). */
    public float getInfostream_max_hightwidth_ratio() {
        return infostream_max_hightwidth_ratio;
    }

    /** Height/width ratio of a banner (0 = as rendered). */
    public float getBanner_ratio() {
        return banner_ratio;
    }

    /** Rotation interval of a carousel banner, in ms (0 = no rotation). */
    public int getBanner_rotation_time() {
        return banner_rotation_time;
    }

    public List<NativeAdStyleBean> getAdStyle() {
        return adStyle;
    }

    public int getAnimPercent() {
        return animPercent;
    }

    @Override
    public String toString() {
        return "AdConfigData{adId=" + adId + ", partner=" + partnerName + ", posId=" + partnerPosId + "}";
    }
}

/*
 * Holds one ad entry for a list. The single-argument constructor fills only the ad config, and the
 * other constructors fill only the plate fields (ad id, show mode, plate id, layout, aspect ratio,
 * gesture), so the other group stays null, false or zero. The list position is set separately
 * after construction.
 */
package app.ads2;

import com.smart.system.advertisement.config.AdConfigData;

public class AdItem {
    /**
     * List index, 0 until setPosition is called; nothing in this class keeps it in step with the
     * list.
     */
    private int position = 0;

    /**
     * Set only by the single-argument constructor; it is null for items built from plate fields.
     */
    private AdConfigData adConfigData;

    public AdItem(AdConfigData adConfigData) {
        this.adConfigData = adConfigData;
    }

    // ---- plate ad of a weather list: the ad id and layout of one plate of the ad config ----

    /** The card sits in the lower half of the 40-day list (own view type there). */
    public boolean lowerHalf;

    /** Marks an ad added for a plate of the ad config. */
    public boolean plateAd;

    private String adId;
    /** 1: the ad view is shown at once; otherwise when its ad has loaded. */
    private int showMode;
    /** The plate id, e.g. "now_weather". */
    private String posId;
    private String nativeAdLayout;
    /**
     * Boxed, so it can be null when the caller passes none, and code that unboxes it must check
     * first.
     */
    private Float aspectRatio;
    private int adGesture;

    public AdItem(String adId, int showMode, String posId, String nativeAdLayout, Float aspectRatio) {
        // Passes adGesture 0, so items made with this constructor always report gesture 0.
        this(adId, showMode, posId, nativeAdLayout, aspectRatio, 0);
    }

    public AdItem(String adId, int showMode, String posId, String nativeAdLayout, Float aspectRatio, int adGesture) {
        this.adId = adId;
        this.showMode = showMode;
        this.posId = posId;
        this.nativeAdLayout = nativeAdLayout;
        this.aspectRatio = aspectRatio;
        this.adGesture = adGesture;
    }

    public String getAdId() {
        return adId;
    }

    public String getPosId() {
        return posId;
    }

    public boolean isImmediately() {
        return showMode == 1;
    }

    public String getNativeAdLayout() {
        return nativeAdLayout;
    }

    public Float getAspectRatio() {
        return aspectRatio;
    }

    public int getAdGesture() {
        return adGesture;
    }

    public AdConfigData getAdConfigData() {
        return adConfigData;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}

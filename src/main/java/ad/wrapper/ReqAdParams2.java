/*
 * Mutable parameter holder for an ad request. Each setter stores one field and returns this, so
 * calls chain in one expression, and toString prints every field. No setter validates its input.
 * Unset fields keep Java defaults: null for the strings and aspectRatio, 0 for the pixel sizes and
 * paddings, and false for fillNews.
 */
package ad.wrapper;

public class ReqAdParams2 {

    /** 广告位ID */
    private String posId;

    private String adId;

    /**
     * Width in pixels; it is stored and returned unchanged, with no check against zero or negative
     * values.
     */
    private int widthPx;

    /** 广告的高度px */
    private int heightPx;

    private String nativeAdLayout;

    private int nativeAdPaddingHorizontal;

    private int nativeAdPaddingVertical;

    /**
     * Boxed Float, so it stays null when never set, whereas the int fields read as 0 when unset.
     */
    private Float aspectRatio;

    /** 是否填充一个资讯数据 */
    private boolean fillNews;


    public String getAdId() {
        return adId;
    }

    public Float getAspectRatio() {
        return aspectRatio;
    }

    public int getHeightPx() {
        return heightPx;
    }

    public String getNativeAdLayout() {
        return nativeAdLayout;
    }

    public int getNativeAdPaddingHorizontal() {
        return nativeAdPaddingHorizontal;
    }

    public int getNativeAdPaddingVertical() {
        return nativeAdPaddingVertical;
    }

    public String getPosId() {
        return posId;
    }

    public int getWidthPx() {
        return widthPx;
    }

    public boolean isFillNews() {
        return fillNews;
    }

    /**
     * Returns this, e.g. new ReqAdParams2().setPosId(p).setWidthPx(w) yields the same instance
     * with both fields set.
     */
    public ReqAdParams2 setAdId(String adId) {
        this.adId = adId;
        return this;
    }

    public ReqAdParams2 setAspectRatio(Float aspectRatio) {
        this.aspectRatio = aspectRatio;
        return this;
    }

    public ReqAdParams2 setFillNews(boolean fillNews) {
        this.fillNews = fillNews;
        return this;
    }

    public ReqAdParams2 setHeightPx(int heightPx) {
        this.heightPx = heightPx;
        return this;
    }

    public ReqAdParams2 setNativeAdLayout(String nativeAdLayout) {
        this.nativeAdLayout = nativeAdLayout;
        return this;
    }

    public ReqAdParams2 setNativeAdPaddingHorizontal(int nativeAdPaddingHorizontal) {
        this.nativeAdPaddingHorizontal = nativeAdPaddingHorizontal;
        return this;
    }

    public ReqAdParams2 setNativeAdPaddingVertical(int nativeAdPaddingVertical) {
        this.nativeAdPaddingVertical = nativeAdPaddingVertical;
        return this;
    }

    public ReqAdParams2 setPosId(String posId) {
        this.posId = posId;
        return this;
    }

    public ReqAdParams2 setWidthPx(int widthPx) {
        this.widthPx = widthPx;
        return this;
    }

    @Override
    public String toString() {
        // The string fields are wrapped in single quotes, so an unset one prints as 'null', while
        // the boxed aspectRatio prints a bare null.
        return "ReqAdParams{" +
                "posId='" + posId + '\'' +
                ", adId='" + adId + '\'' +
                ", widthPx=" + widthPx +
                ", heightPx=" + heightPx +
                ", nativeAdLayout='" + nativeAdLayout + '\'' +
                ", nativeAdPaddingHorizontal=" + nativeAdPaddingHorizontal +
                ", nativeAdPaddingVertical=" + nativeAdPaddingVertical +
                ", aspectRatio=" + aspectRatio +
                ", fillNews=" + fillNews +
                '}';
    }
}

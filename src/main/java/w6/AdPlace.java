/*
 * Value holder for an ad placement: placeId and adType are final and readable through getters,
 * while tag and adScene are set only by the constructors and appear only in toString.
 */
package w6;

/**
 * 广告位对象包装类
 */
public class AdPlace {
    private String tag;
    // 广告位 ID
    private final String placeId;
    // 广告场景
    private String adScene;
    // 广告类型
    private final int adType;

    public AdPlace(String placeId, int adType, String adScene) {
        // Delegates to the four-argument constructor with a null tag.
        this(null, placeId, adType, adScene);
    }

    public String getPlaceId() {
        return placeId;
    }

    public int getAdType() {
        return adType;
    }

    @Override
    public String toString() {
        // The identity hash is printed in hex, and placeId follows it with no separator or label.
        return "AdPlace{" +
                "hashCode='" + Integer.toHexString(hashCode()) +
                ""+placeId + '\'' +
                "tag='" + tag + '\'' +
                "adScene='" + adScene + '\'' +
                "adType='" + adType + '\'' +
                '}';
    }

    public AdPlace(String tag, String placeId, int adType, String adScene) {
        this.tag = tag;
        this.placeId = placeId;
        this.adType = adType;
        this.adScene = adScene;
    }
}

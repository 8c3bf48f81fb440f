/*
 * Holds a native ad entry's title and label, set at construction. An ad object, a priority and a
 * display order are attached afterwards through setters.
 */
package app.nativead;

import com.smart.system.infostream.entity.AdSdkNativeAd;

public class NativeAdItem {
    String title;
    private String label;

    /**
     * Boxed so it stays null until setDisplayOrder is called, whereas priority starts at zero.
     */
    private Integer displayOrder;

    private int priority;

    private AdSdkNativeAd nativeAd;

    public NativeAdItem(String title, String label) {
        this.title = title;
        this.label = label;
    }

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public void setNativeAd(AdSdkNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }
}

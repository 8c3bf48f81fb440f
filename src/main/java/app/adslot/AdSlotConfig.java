/*
 * Groups an ad request with a maximum count and flags for automatic loading and refreshing, all
 * fixed once by the constructor.
 */
package app.adslot;

import com.smart.system.advertisement.AdRequest;

public class AdSlotConfig {
    AdRequest adSlot;
    int maxCount;
    boolean autoLoad;
    boolean autoRefresh;

    public AdSlotConfig(AdRequest request, int maxCount, boolean autoLoad, boolean autoRefresh) {
        this.adSlot = request;
        this.maxCount = maxCount;
        this.autoLoad = autoLoad;
        this.autoRefresh = autoRefresh;
    }
}

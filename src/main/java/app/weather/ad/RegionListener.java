/*
 * Callback contract for one region being added, one being removed, or the whole region set being
 * cleared.
 */
package app.weather.ad;

import com.smart.app.jijia.weather.bean.AddedRegion;

public interface RegionListener {
    void onRegionAdded(AddedRegion region);
    void onRegionRemoved(AddedRegion region);
    void onRegionsCleared();
}

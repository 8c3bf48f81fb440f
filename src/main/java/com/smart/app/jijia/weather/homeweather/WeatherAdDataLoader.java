/*
 * Caches one NativeAdWidget per AdItem, so rebinding a list row reuses the widget instead of
 * building a new one. On a miss, getData builds a widget through AdViewFactory with the item's
 * native ad layout. recycle forgets one item and destroy forgets all of them; both drop only map
 * entries, so a later getData for the same item builds a new widget.
 */
package com.smart.app.jijia.weather.homeweather;

import android.content.Context;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.ad.AdViewFactory;
import com.smart.app.jijia.weather.ad.NativeAdWidget;

import java.util.HashMap;
import java.util.Map;

import ad.wrapper.ReqAdParams2;
import app.ads2.AdItem;

/**
 * 列表中广告位的广告控件缓存：每个广告位（AdItem）一个 NativeAdWidget，列表重新绑定时复用，
 * 不会重复请求广告。
 */
public class WeatherAdDataLoader {

    private static final String TAG = "WeatherAdDataLoader";

    private final Map<AdItem, NativeAdWidget> widgets = new HashMap<>();

    /** 取广告位的广告控件，没有时按广告位的样式创建。 */
    public NativeAdWidget getData(Context context, ReqAdParams2 adParams, AdItem item) {
        // The lookup relies on AdItem's equals and hashCode; a different AdItem object for the
        // same slot misses the cache unless those methods are overridden.
        NativeAdWidget widget = widgets.get(item);
        if (widget == null) {
            widget = AdViewFactory.createWrapper(context, adParams, item.getNativeAdLayout());
            widgets.put(item, widget);
            DebugLogUtil.debugFormat(TAG, "getData 新建 %s -> %s", item.getPosId(), widget);
        }
        return widget;
    }

    /** 广告位被移除（如用户关闭广告）后不再保留它的控件。 */
    public void recycle(AdItem item) {
        widgets.remove(item);
    }

    public void destroy() {
        widgets.clear();
    }
}

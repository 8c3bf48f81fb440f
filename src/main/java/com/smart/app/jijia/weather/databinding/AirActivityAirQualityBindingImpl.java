/*
 * Binds the air quality screen. The region sets the region name and the location icon's
 * visibility, and the air data fills the value text and the three advice texts. Two click
 * listeners send taps on the back button and on a detail text to the activity. Each setter stores
 * its value, ORs its bit into dirtyFlags under the lock and requests a rebind; executeBindings
 * takes and clears the bits, then uses masks to refresh only the affected group of views. The
 * activity bit feeds no mask, because both listeners read the activity when tapped.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.smart.app.jijia.weather.air.AirQualityActivity;
import com.smart.app.jijia.weather.air.view.AirQualityDashboardView;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.days.fifteen.day.view.AirQualityView;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.weather.model.AqiData;

import callback.ClickDispatcher;

public class AirActivityAirQualityBindingImpl extends AirActivityAirQualityBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 9 to 14 hold views found by id rather than by binding tag; in the super call,
        // bindings[12] becomes rootLayout and bindings[11] becomes airQualityView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.air_rpb_air_quality, 9);
        sViewsWithIds.put(R.id.aqi_ad_container, 10);
        sViewsWithIds.put(R.id.air_adv_air_detail, 11);
        sViewsWithIds.put(R.id.air_ad_container, 12);
        sViewsWithIds.put(com.kwad.sdk.R.id.title, 13);
        sViewsWithIds.put(R.id.suggest__ad_container, 14);
    }

    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView clickableText;
    @NonNull
    private final TextView healthText;
    @NonNull
    private final TextView adviceText;
    @NonNull
    private final TextView measuresText;
    @NonNull
    private final TextView valueText;
    @Nullable
    private final View.OnClickListener backClickListener;
    @Nullable
    private final View.OnClickListener detailClickListener;
    private long dirtyFlags = -1;

    public AirActivityAirQualityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: 0 to 8 are tagged views and 9 to 14 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private AirActivityAirQualityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[12]
                , (AirQualityView) bindings[11]
                , (AirQualityDashboardView) bindings[9]
                , (FrameLayout) bindings[10]
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[2]
                , (FrameLayout) bindings[14]
                , (TextView) bindings[13]
        );

        this.btnBack.setTag(null);
        this.titleLayout.setTag(null);
        this.regionName.setTag(null);

        this.iconView = (ImageView) bindings[3];
        this.iconView.setTag(null);

        this.clickableText = (TextView) bindings[4];
        this.clickableText.setTag(null);

        this.valueText = (TextView) bindings[5];
        this.valueText.setTag(null);

        this.healthText = (TextView) bindings[6];
        this.healthText.setTag(null);
        this.adviceText = (TextView) bindings[7];
        this.adviceText.setTag(null);
        this.measuresText = (TextView) bindings[8];
        this.measuresText.setTag(null);

        setRootTag(root);
        // The ids 1 and 2 given here match the cases that onClick switches on.
        backClickListener = new ClickDispatcher(this, 1);
        detailClickListener = new ClickDispatcher(this, 2);

        // Sets bit 0x8, which lies in both the region mask 0xa and the air data mask 0xc, so the
        // first pass binds everything and attaches both listeners.
        invalidateAll();
    }

    @Override
    public final void onClick(int row, View clickedView) {
        // A tap before setActivity, or with the activity cleared, does nothing; any other row
        // value falls through and is ignored.
        switch (row) {
            case 1: {
                AirQualityActivity handler = activity;
                if (handler != null) {
                    handler.finish();
                }
                return;
            }
            case 2: {
                AirQualityActivity handler = activity;
                if (handler != null) {
                    handler.openIntroduction();
                }
                return;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 23, 27 and 1 are the ids the three setters report through notifyPropertyChanged; an
        // unknown id returns false.
        if (23 == variableId) {
            setActivity((AirQualityActivity) variable);
        } else if (27 == variableId) {
            setRegion((AddedRegion) variable);
        } else if (1 == variableId) {
            setAirData((AqiData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAirData(@Nullable AqiData AirData) {
        this.airData = AirData;
        synchronized (this) {
            // Example: with only this bit pending, 0x4 & 0xc = 4 refreshes the four air data
            // texts, while 0x4 & 0xa = 0 leaves the region name and icon untouched.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable AirQualityActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // 0x1 is in no mask tested in executeBindings, so changing the activity updates no
            // view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setRegion(@Nullable AddedRegion Region) {
        this.region = Region;
        synchronized (this) {
            // 0x2 & 0xa is nonzero, so the next pass re-reads the region's name and located state.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock; a setter that runs during this pass sets its bit
            // again and asks for another rebind, rather than having the bit lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The variables are read once into locals, so the whole pass works from one region and one
        // air data value even if a setter runs meanwhile.
        AddedRegion regionRoot = region;
        AqiData airDataRoot2 = airData;
        long regionDirty = dirtyFlags & 0xaL;
        int AndroidViewViewVISIBLEAndroidViewViewGONEIconViewAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        String airDataText = null;
        String RegionDisplayLocation = null;
        if (regionDirty != 0) {
            boolean RegionLocated;
            // A null region binds a null name and counts as not located, which hides the icon.
            if (regionRoot != null) {
                // read region.displayLocation
                RegionDisplayLocation = regionRoot.getDisplayLocation();
                // read region.isLocated
                RegionLocated = regionRoot.isLocated();
            } else {
                RegionLocated = false;
            }
            if (regionDirty != 0) {
                if (RegionLocated) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read region.isLocated ? View.VISIBLE : View.GONE
            AndroidViewViewVISIBLEAndroidViewViewGONEIconViewAndroidViewViewVISIBLEAndroidViewViewGONE = ((RegionLocated) ? (View.VISIBLE) : (View.GONE));
        }
        long airDataDirty = dirtyFlags & 0xcL;
        String airDataRootJkDesc = null;
        String airDataRootCsDesc = null;
        String airDataRootKcDesc = null;
        if (airDataDirty != 0) {
            NowWeather.AQIInfo AirDataRoot = null;
            // With null air data, all four texts are bound to null; when only aqiInfo is null, the
            // value text still gets airData.text and the three advice texts get null.
            if (airDataRoot2 != null) {
                // read airData.aqiInfo
                AirDataRoot = airDataRoot2.aqiInfo;
                // read airData.text
                airDataText = airDataRoot2.text;
            }

            if (AirDataRoot != null) {
                // read airData.aqiInfo.jkDesc
                airDataRootJkDesc = AirDataRoot.getJkDesc();
                // read airData.aqiInfo.csDesc
                airDataRootCsDesc = AirDataRoot.getCsDesc();
                // read airData.aqiInfo.kcDesc
                airDataRootKcDesc = AirDataRoot.getKcDesc();
            }
        }
        // Listeners are attached only on a full invalidate; they are final and never swapped.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnBack.setOnClickListener(backClickListener);
            this.clickableText.setOnClickListener(detailClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.regionName, RegionDisplayLocation);
            this.iconView.setVisibility(AndroidViewViewVISIBLEAndroidViewViewGONEIconViewAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        // Reuses the mask computed above, so all four texts refresh together even if only one of
        // the values changed.
        if (airDataDirty != 0) {
            TextViewBindingAdapter.setText(this.valueText, airDataText);
            TextViewBindingAdapter.setText(this.healthText, airDataRootJkDesc);
            TextViewBindingAdapter.setText(this.adviceText, airDataRootCsDesc);
            TextViewBindingAdapter.setText(this.measuresText, airDataRootKcDesc);
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): region
        flag 2 (0x4L): airData
        flag 3 (0x8L): null
        flag 4 (0x10L): region.isLocated ? View.VISIBLE : View.GONE
        flag 5 (0x20L): region.isLocated ? View.VISIBLE : View.GONE
    flag mapping end*/
}

/*
 * Fills the air-quality screen's views from the region and air data, and routes one click back to
 * the fragment. Each setter stores its value, sets a bit in mDirtyFlags and asks the base class
 * for a rebind. executeBindings later snapshots the bits, clears them and updates only the views
 * whose masks match. The constructor resolves fifteen view slots with mapBindings before
 * invalidateAll schedules the first full pass.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.weather.model.AqiData;

import callback.ClickDispatcher;

public class AirFragmentAirQualityBindingImpl extends AirFragmentAirQualityBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Expression-driven views kept private: an image whose visibility follows region.isLocated(),
     * a clickable text view, and four text views for the air data.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Single listener built once in the constructor and attached to mboundView3 on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Pending-work bits: 0x1 fragment, 0x2 region, 0x4 airInfo, 0x8 full refresh; every read and
     * write happens under synchronized(this), and the starting -1 is replaced by invalidateAll in
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps view ids to slots 8 to 14 of the bindings array; slots 0 to 7 hold the expression-bound
     * views, so mapBindings is asked for 15 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ic_back, 8);
        sViewsWithIds.put(R.id.air_rpb_air_quality, 9);
        sViewsWithIds.put(R.id.aqi_ad_container, 10);
        sViewsWithIds.put(R.id.air_adv_air_detail, 11);
        sViewsWithIds.put(R.id.air_ad_container, 12);
        sViewsWithIds.put(com.kwad.sdk.R.id.title, 13);
        sViewsWithIds.put(R.id.suggest__ad_container, 14);
    }

    public AirFragmentAirQualityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AirFragmentAirQualityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The id-mapped slots are passed in field order, for example slot 12 becomes adContainer
        // and slot 9 dashboardView, while slot 0 is the root RelativeLayout and slot 1 regionName.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[12]
            , (com.smart.app.jijia.weather.days.fifteen.day.view.AirQualityView) bindings[11]
            , (com.smart.app.jijia.weather.air.view.AirQualityDashboardView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        this.rootLayout.setTag(null);
        this.regionName.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickDispatcher(this, 1);
        // Runs last so that mCallback1 and all view fields exist when the scheduled pass reads
        // them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x8 alone gives a full pass: it matches the masks 0xa, 0xc and 0x8 in
                // executeBindings, so every text, the visibility and the click listener are
                // reapplied.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setFragment((com.smart.app.jijia.weather.mine.AirFragment) variable);
        }
        else if (27 == variableId) {
            setRegion((com.smart.app.jijia.weather.bean.AddedRegion) variable);
        }
        else if (1 == variableId) {
            setAirInfo((AqiData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.smart.app.jijia.weather.mine.AirFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x1 matches none of the masks in executeBindings, so a new fragment triggers no
            // view update and is only read on click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setRegion(@Nullable com.smart.app.jijia.weather.bean.AddedRegion Region) {
        this.region = Region;
        synchronized(this) {
            // Bit 0x2 matches mask 0xa, so only the region name and image visibility are rebound;
            // 0x2 & 0xc is 0, so the air texts are left as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setAirInfo(@Nullable AqiData AirInfo) {
        this.airInfo = AirInfo;
        synchronized(this) {
            // Bit 0x4 matches mask 0xc only, refreshing the four air texts without touching the
            // region views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter that runs while views are
            // being updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int regionMBoundView2VisibilityJavaLangBooleanFalseViewGONEViewVISIBLE = 0;
        java.lang.String regionDisplayLocation = null;
        boolean regionMBoundView2VisibilityJavaLangBooleanFalseViewGONEViewVISIBLEIsLocated = false;
        com.smart.app.jijia.weather.bean.AddedRegion region = this.region;
        AqiData airInfo = this.airInfo;
        java.lang.String airInfoText = null;
        java.lang.String airInfoKcDesc = null;
        com.smart.app.jijia.weather.bean.NowWeather.AQIInfo airInfoAqiInfo = null;
        java.lang.String airInfoJkDesc = null;
        java.lang.String airInfoCsDesc = null;

        // Runs for bit 0x2 or 0x8; with a null region the name stays null and isLocated stays
        // false, which becomes View.GONE.
        if ((dirtyFlags & 0xaL) != 0) {



                if (region != null) {
                    // read region.displayLocation
                    regionDisplayLocation = region.getDisplayLocation();
                    // read region.isLocated()
                    regionMBoundView2VisibilityJavaLangBooleanFalseViewGONEViewVISIBLEIsLocated = region.isLocated();
                }


                if((dirtyFlags & 0xaL) != 0) {
                    if(regionMBoundView2VisibilityJavaLangBooleanFalseViewGONEViewVISIBLEIsLocated) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read region.isLocated() ? View.VISIBLE : View.GONE
                regionMBoundView2VisibilityJavaLangBooleanFalseViewGONEViewVISIBLE = ((regionMBoundView2VisibilityJavaLangBooleanFalseViewGONEViewVISIBLEIsLocated) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // Two-step null check: a null airInfo leaves aqiInfo null too, so the text and all
                // three descriptions reach their views as null.
                if (airInfo != null) {
                    // read airInfo.aqiInfo
                    airInfoAqiInfo = airInfo.aqiInfo;
                    // read airInfo.text
                    airInfoText = airInfo.text;
                }


                if (airInfoAqiInfo != null) {
                    // read airInfo.aqiInfo.jkDesc
                    airInfoJkDesc = airInfoAqiInfo.getJkDesc();
                    // read airInfo.aqiInfo.csDesc
                    airInfoCsDesc = airInfoAqiInfo.getCsDesc();
                    // read airInfo.aqiInfo.kcDesc
                    airInfoKcDesc = airInfoAqiInfo.getKcDesc();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regionName, regionDisplayLocation);
            this.mboundView2.setVisibility(regionMBoundView2VisibilityJavaLangBooleanFalseViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full pass (bit 0x8), since the listener object never changes
            // after construction.
            this.mboundView3.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // mboundView4 shows airInfo.text; mboundView5, 6 and 7 show the jk, cs and kc
            // descriptions of aqiInfo in that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, airInfoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, airInfoJkDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, airInfoCsDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, airInfoKcDesc);
        }
    }
    /**
     * Handler entry for the dispatcher created with source id 1; sourceId is not examined, and a
     * null fragment makes the click do nothing, otherwise onModelClick runs.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
            com.smart.app.jijia.weather.mine.AirFragment fragment = this.fragment;
        boolean fragmentNonNull = (fragment) != null;
        if (fragmentNonNull) {



            fragment.onModelClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): region
        flag 2 (0x4L): airInfo
        flag 3 (0x8L): null
        flag 4 (0x10L): region.isLocated() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): region.isLocated() ? View.VISIBLE : View.GONE
    flag mapping end*/
}

/*
 * Binds a settings-page layout to a MineFragment and a few stored values. It maps the inflated
 * views into fields, wires seven views to numbered click listeners that forward to fragment
 * methods, and updates texts and visibilities from the stored values. Setters record which value
 * changed as a bit in mDirtyFlags and request a rebind; executeBindings later takes and clears
 * those bits and touches only the views whose masks match. The fragment is read at click time
 * rather than during binding, so changing it needs no view update. Flags are read and written
 * under the instance lock because setters and the binding pass share them.
 */
package com.smart.app.jijia.weather.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickDispatcher;

/**
 * Also serves as the ClickHandler for its own ClickDispatcher listeners, so a click on any wired
 * view comes back into onClick with the number that listener was built with.
 */
public class MineFragmentMineBindingImpl extends MineFragmentMineBinding implements ClickDispatcher.ClickHandler {

    /**
     * Null, so mapBindings resolves no included layouts for this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array, which the constructor casts into typed fields.
     * It is filled once in the static block and covers slots 11 through 65.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * One bit per pending change: 0x1 fragment, 0x2 setSecondaryText, 0x4 setPrimaryText, 0x8
     * checked, 0x10 full rebind. The constructor replaces the initial -1 with 0x10 through
     * invalidateAll, and any nonzero value counts as pending in hasPendingBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 0 of the bindings array, the layout's root view.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Slot 10. It shows the string stored by setSecondaryText, which sets bit 0x2.
     */
    @NonNull
    private final android.widget.TextView versionText;
    @NonNull
    private final android.widget.RelativeLayout mMenuLayoutB;
    @NonNull
    private final android.widget.RelativeLayout mMenuLayoutC;
    /**
     * Shown or hidden together with mQqGroupDivider, while mQqGroupText gets its text; all three
     * are driven by the string from setPrimaryText (bit 0x4).
     */
    @NonNull
    private final android.widget.RelativeLayout mQqGroupLayout;
    @NonNull
    private final android.widget.TextView mQqGroupText;
    @NonNull
    private final android.view.View mQqGroupDivider;
    @NonNull
    private final android.widget.RelativeLayout mMenuLayoutG;
    @NonNull
    private final android.widget.RelativeLayout mMenuLayoutH;
    /**
     * One of seven listeners, each a ClickDispatcher tagged with the number that onClick switches
     * on. They are built once in the constructor and attached during a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mOnClickListener5;
    @Nullable
    private final android.view.View.OnClickListener mOnClickListener1;
    @Nullable
    private final android.view.View.OnClickListener mOnClickListener6;
    @Nullable
    private final android.view.View.OnClickListener mOnClickListener2;
    @Nullable
    private final android.view.View.OnClickListener mOnClickListener3;
    @Nullable
    private final android.view.View.OnClickListener mOnClickListener7;
    @Nullable
    private final android.view.View.OnClickListener mOnClickListener4;

    static {
        sIncludes = null;
        // Slots 11 to 65 are id-bearing views with no bound expressions. Slots 0 to 10 are not
        // listed here; they are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.smart.system.infostream.R.id.setting, 11);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.mine_scroll, 12);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.recyclerview_widget, 13);
        sViewsWithIds.put(com.smart.system.infostream.R.id.indicator, 14);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.btnSelect, 15);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.notification_layout, 16);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.mine_ll_notification_forbidden, 17);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.mine_sc_launch_notification_settings_layout, 18);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.mine_tv_notification_launch_name, 19);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.mine_tv_notification_launch_description, 20);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.mine_sc_launch_notification_settings, 21);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.notification_settings_line, 22);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.mine_sc_push_notification_settings_layout, 23);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.mine_tv_notification_push_name, 24);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.mine_tv_notification_push_description, 25);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.mine_sc_push_notification_settings, 26);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.subscribe_ll, 27);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.subscribe_name, 28);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.subscribe_description, 29);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.subscribe_open_description, 30);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.subscribe_end, 31);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.no_ad_ll, 32);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.no_ad_name, 33);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.red_dot, 34);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.no_ad_description, 35);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.no_ad_open_description, 36);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.no_ad_end, 37);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.mine_rcfl_ad_container, 38);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.switchLauncherFloatLayout, 39);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.launcherFloatLayout, 40);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.mine_tv_launcherfloat_name, 41);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.switchLauncherFloat, 42);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.launcherFloatLayoutLine, 43);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.wallPaperLayout, 44);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.wallpaper_name, 45);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.switchWallpaperContainer, 46);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.switchWallpaper, 47);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.wallPaperLayout_checkBox_layout, 48);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.wallpaper_checkbox_name, 49);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.checkbox_weather_sunny, 50);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.checkbox_nosun, 51);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.checkbox_weather_cloud, 52);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.checkbox_weather_rain, 53);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.checkbox_weather_snow, 54);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.wallpaper_line, 55);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.locate_layout, 56);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.locate_tv, 57);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.switchLocate, 58);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.switchAutoPlayWeatherLayout, 59);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.switchAutoPlayWeather, 60);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.switchAutoPlayNews, 61);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.mine_iv_enter_qq_group, 62);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.wx_customer, 63);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.wx_customer_divider, 64);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.mine_iv_check_new_version, 65);
    }

    /**
     * Public entry point. mapBindings walks the root view and fills a 66-element array (slots 0 to
     * 65) before the private constructor reads it.
     */
    public MineFragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }

    /**
     * Takes the filled array, hands 57 typed views to the base class, and keeps slots 0 and 2 to
     * 10 in private fields. The leading 0 is the count of observable fields, which is why
     * onFieldChange never reacts.
     */
    private MineFragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with the view type at that slot in the inflated layout, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[15]
                , (android.widget.CheckBox) bindings[51]
                , (android.widget.CheckBox) bindings[52]
                , (android.widget.CheckBox) bindings[53]
                , (android.widget.CheckBox) bindings[54]
                , (android.widget.CheckBox) bindings[50]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[40]
                , (android.view.View) bindings[43]
                , (android.widget.RelativeLayout) bindings[56]
                , (android.widget.TextView) bindings[57]
                , (android.widget.ImageView) bindings[65]
                , (android.widget.ImageView) bindings[62]
                , (android.widget.LinearLayout) bindings[17]
                , (com.smart.app.jijia.weather.ui.layout.RoundedCornerFrameLayout) bindings[38]
                , (androidx.appcompat.widget.SwitchCompat) bindings[21]
                , (android.widget.RelativeLayout) bindings[18]
                , (androidx.appcompat.widget.SwitchCompat) bindings[26]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.widget.ScrollView) bindings[12]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[24]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[35]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[36]
                , (android.widget.LinearLayout) bindings[16]
                , (android.view.View) bindings[22]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (android.view.View) bindings[34]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[29]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.RelativeLayout) bindings[27]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[30]
                , (androidx.appcompat.widget.SwitchCompat) bindings[61]
                , (androidx.appcompat.widget.SwitchCompat) bindings[60]
                , (android.widget.LinearLayout) bindings[59]
                , (androidx.appcompat.widget.SwitchCompat) bindings[42]
                , (android.widget.LinearLayout) bindings[39]
                , (androidx.appcompat.widget.SwitchCompat) bindings[58]
                , (androidx.appcompat.widget.SwitchCompat) bindings[47]
                , (android.widget.RelativeLayout) bindings[46]
                , (android.widget.RelativeLayout) bindings[44]
                , (android.widget.RelativeLayout) bindings[48]
                , (android.widget.TextView) bindings[49]
                , (android.view.View) bindings[55]
                , (android.widget.TextView) bindings[45]
                , (android.widget.RelativeLayout) bindings[63]
                , (android.view.View) bindings[64]
        );
        // Clearing each tag once the view has been located leaves the tag free for other use.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.versionText = (android.widget.TextView) bindings[10];
        this.versionText.setTag(null);
        this.mMenuLayoutB = (android.widget.RelativeLayout) bindings[2];
        this.mMenuLayoutB.setTag(null);
        this.mMenuLayoutC = (android.widget.RelativeLayout) bindings[4];
        this.mMenuLayoutC.setTag(null);
        this.mQqGroupLayout = (android.widget.RelativeLayout) bindings[5];
        this.mQqGroupLayout.setTag(null);
        this.mQqGroupText = (android.widget.TextView) bindings[6];
        this.mQqGroupText.setTag(null);
        this.mQqGroupDivider = (android.view.View) bindings[7];
        this.mQqGroupDivider.setTag(null);
        this.mMenuLayoutG = (android.widget.RelativeLayout) bindings[8];
        this.mMenuLayoutG.setTag(null);
        this.mMenuLayoutH = (android.widget.RelativeLayout) bindings[9];
        this.mMenuLayoutH.setTag(null);
        // textTwo and sixthLayout are inherited fields set by the base constructor. They receive
        // click listeners later, so their tags are cleared as well.
        this.textTwo.setTag(null);
        this.sixthLayout.setTag(null);
        // Marks the root so the binding can be found again from the view, for example through
        // DataBindingUtil.getBinding.
        setRootTag(root);
        // listeners
        mOnClickListener5 = new ClickDispatcher(this, 5);
        // Numbers 1 to 7 pair with the cases in onClick. The attachment step in executeBindings
        // decides which view gets which number.
        mOnClickListener1 = new ClickDispatcher(this, 1);
        mOnClickListener6 = new ClickDispatcher(this, 6);
        mOnClickListener2 = new ClickDispatcher(this, 2);
        mOnClickListener3 = new ClickDispatcher(this, 3);
        mOnClickListener7 = new ClickDispatcher(this, 7);
        mOnClickListener4 = new ClickDispatcher(this, 4);
        // Requests the first pass, so texts, visibilities and listeners are applied even if no
        // setter is ever called.
        invalidateAll();
    }

    /**
     * Sets only bit 0x10. Every mask tested in executeBindings (0x12, 0x14, 0x18, 0x10) includes
     * that bit, so a full pass rewrites all bound views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending individual bits. Nothing is lost,
                // because 0x10 alone triggers every branch.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings through the base class instead of running it immediately.
        requestRebind();
    }

    /**
     * True whenever any dirty bit, including 0x1 for the fragment, has not yet been consumed by
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id; each id is the same one the matching typed setter
     * passes to notifyPropertyChanged. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setFragment((com.smart.app.jijia.weather.mine.MineFragment) variable);
        }
        else if (32 == variableId) {
            setSecondaryText((java.lang.String) variable);
        }
        else if (26 == variableId) {
            setPrimaryText((java.lang.String) variable);
        }
        else if (29 == variableId) {
            // Unboxing cast: a null variable here throws NullPointerException. A value of another
            // type throws ClassCastException, as the casts in the other branches do.
            setChecked((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment that click numbers forward to. Bit 0x1 appears in no mask in
     * executeBindings, so the rebind it requests updates no views; the new fragment simply takes
     * effect on the next click.
     */
    @Override
    public void setFragment(@Nullable com.smart.app.jijia.weather.mine.MineFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Stores the value in the primaryText field and marks bit 0x2, which executeBindings uses to
     * set versionText's text.
     */
    @Override
    public void setSecondaryText(@Nullable java.lang.String SecondaryText) {
        this.primaryText = SecondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Stores the value in the secondaryText field and marks bit 0x4. That field fills the
     * mine_qq_group string and decides whether mQqGroupLayout and its divider are shown.
     */
    @Override
    public void setPrimaryText(@Nullable java.lang.String PrimaryText) {
        this.secondaryText = PrimaryText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Marks bit 0x8, so the next pass recomputes mMenuLayoutC's visibility from the new value.
     */
    @Override
    public void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and resets the dirty bits under the lock, reads the current values, then applies only
     * the updates whose masks match. Example: after setChecked(true) alone the flags are 0x8, so
     * only the 0x18 branches run and mMenuLayoutC becomes GONE. versionText, mQqGroupLayout and
     * the listeners are left untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the same lock as the read means a setter that runs after this point sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the flags are cleared, so a setter running at the same time is
        // either seen now or leaves a bit for the next pass.
        java.lang.String primaryText = this.primaryText;
        java.lang.String secondaryText = this.secondaryText;
        java.lang.String mineMenuQqGroup = null;
        int recommendCenterForExperienceVisibility = 0;
        boolean checked = this.checked;
        int androidxAppcompatWidgetSwitchCompatRecommendCenterForExperienceAndroidViewViewGONEAndroidViewViewVISIBLE = 0;

        // Runs for bit 0x4 or for a full rebind.
        if ((dirtyFlags & 0x14L) != 0) {

                // The resource string is formatted with the stored text as its argument; a null
                // text is passed to the formatter as it is.
                mineMenuQqGroup = mQqGroupText.getResources().getString(com.smart.app.zhangzhong.listenPreciseWeather.R.string.mine_qq_group, secondaryText);

                // Null and empty both count as empty, so either one hides the row and its divider.
                // For example, "" gives GONE, while any non-empty string gives VISIBLE.
                boolean secondaryTextEmpty = TextUtils.isEmpty(secondaryText);
                    recommendCenterForExperienceVisibility = (secondaryTextEmpty) ? (View.GONE) : (View.VISIBLE);

                if((dirtyFlags & 0x14L) != 0) {
                    if(secondaryTextEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        // Runs for bit 0x8 or for a full rebind. The visibility is computed here and applied
        // further down.
        if ((dirtyFlags & 0x18L) != 0) {

                    // the layout is hidden while checked
                    androidxAppcompatWidgetSwitchCompatRecommendCenterForExperienceAndroidViewViewGONEAndroidViewViewVISIBLE = ((checked) ? (View.GONE) : (View.VISIBLE));

                if((dirtyFlags & 0x18L) != 0) {
                    if(checked) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }
        // Only bit 0x2 from setSecondaryText, or a full rebind, rewrites versionText.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, primaryText);
        }
        // Listeners are attached only on a full rebind, because bits 0x1 to 0x8 never reach this
        // block. After the constructor's invalidateAll, the same listener objects stay in place.
        if ((dirtyFlags & 0x10L) != 0) {

            // Pairings: mMenuLayoutB uses 2, mMenuLayoutC 4, mQqGroupLayout 5, mMenuLayoutG 6,
            // mMenuLayoutH 7, textTwo 1 and sixthLayout 3. Changing a listener here changes which
            // fragment method that view calls.
            this.mMenuLayoutB.setOnClickListener(mOnClickListener2);
            this.mMenuLayoutC.setOnClickListener(mOnClickListener4);
            this.mQqGroupLayout.setOnClickListener(mOnClickListener5);
            this.mMenuLayoutG.setOnClickListener(mOnClickListener6);
            this.mMenuLayoutH.setOnClickListener(mOnClickListener7);
            this.textTwo.setOnClickListener(mOnClickListener1);
            this.sixthLayout.setOnClickListener(mOnClickListener3);
        }

        if ((dirtyFlags & 0x18L) != 0) {

            this.mMenuLayoutC.setVisibility(androidxAppcompatWidgetSwitchCompatRecommendCenterForExperienceAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The row and its divider share one visibility value, so they appear and disappear
            // together.
            this.mQqGroupLayout.setVisibility(recommendCenterForExperienceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mQqGroupText, mineMenuQqGroup);
            this.mQqGroupDivider.setVisibility(recommendCenterForExperienceVisibility);
        }
    }

    /**
     * Called by each ClickDispatcher with its own number; the view argument is not used. Each case
     * reads the fragment once into a local and calls one fragment method only if it is not null,
     * otherwise ignoring the click. Numbers outside 1 to 7 match no case and have no effect.
     */
    @Override
    public final void onClick(int _internalCallbackNum, android.view.View callbackArg_0) {
        switch(_internalCallbackNum) {

            // Number 1, attached to textTwo.
            case 1: {
                // localize variables for thread safety
                // fragment
                com.smart.app.jijia.weather.mine.MineFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                // A click before setFragment is called, or after the fragment is set to null, does
                // nothing.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.requestNotificationPermission();
                }
                break;
            }
            // Number 2, attached to mMenuLayoutB.
            case 2: {
                // localize variables for thread safety
                // fragment
                com.smart.app.jijia.weather.mine.MineFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.removeAdsByReward();
                }
                break;
            }
            // Number 3, attached to sixthLayout.
            case 3: {
                // localize variables for thread safety
                // fragment
                com.smart.app.jijia.weather.mine.MineFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.clearCacheData();
                }
                break;
            }
            // Number 4, attached to mMenuLayoutC, which can only be clicked while checked is
            // false, since it is hidden otherwise.
            case 4: {
                // localize variables for thread safety
                // fragment
                com.smart.app.jijia.weather.mine.MineFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openFeedbackPage();
                }
                break;
            }
            // Number 5, attached to mQqGroupLayout, which is visible only when setPrimaryText's
            // value is non-empty.
            case 5: {
                // localize variables for thread safety
                // fragment
                com.smart.app.jijia.weather.mine.MineFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.showCustomerServiceDialog();
                }
                break;
            }
            // Number 6, attached to mMenuLayoutG.
            case 6: {
                // localize variables for thread safety
                // fragment
                com.smart.app.jijia.weather.mine.MineFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openAboutUsPage();
                }
                break;
            }
            // Number 7, attached to mMenuLayoutH.
            case 7: {
                // localize variables for thread safety
                // fragment
                com.smart.app.jijia.weather.mine.MineFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.checkForNewVersion();
                }
                break;
            }
        }
    }
}

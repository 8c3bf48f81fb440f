/*
 * Binds the almanac screen's data to its views. Each setter stores a value, sets one bit in
 * dirtyFlags and requests a rebind. executeBindings later takes and clears all bits under the lock
 * and updates only the views whose bits were set. The constructor maps the layout's 19 views into
 * an array, keeps the ones it needs and clears their binding tags. It then calls invalidateAll, so
 * the first pass writes every view and wires the four click listeners. Clicks come back through
 * onClick with a small integer id and are forwarded to the bound HuangliActivity, which may be
 * null.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.smart.app.jijia.weather.days.forty.chinese.calendar.HuangliActivity;

import com.nlf.calendar.Lunar;

import callback.ClickDispatcher;

public class ActivityLunerBindingImpl extends ActivityLunerBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts          includedLayouts;
    @Nullable
    private static final SparseIntArray        idToIndex;

    static {
        includedLayouts = null;
        // Views with these ids are found by id and stored at the given indices. The other indices,
        // 0 to 14, are filled from binding tags on the views, and the constructor clears those
        // tags with setTag(null) once mapped.
        idToIndex = new SparseIntArray();
        idToIndex.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.forty_festival_solar_term_rl_title_bar, 15);
        idToIndex.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.forty_festival_solar_term_tv_title, 16);
        idToIndex.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.huangli_yi, 17);
        idToIndex.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.tom_view, 18);
    }

    @Nullable
    private final View.OnClickListener moreClickListener;
    @Nullable
    private final View.OnClickListener suitClickListener;
    @Nullable
    private final View.OnClickListener backClickListener;
    @Nullable
    private final View.OnClickListener shareClickListener;
    @NonNull
    private final ImageView        backIcon;
    @NonNull
    private final TextView         solarDayText;
    @NonNull
    private final TextView         weekdayText;
    @NonNull
    private final TextView         lunarDayText;
    @NonNull
    private final TextView         zodiacText;
    @NonNull
    private final TextView         suitDetailText;
    @NonNull
    private final ImageView        shareIcon;
    @NonNull
    private final TextView         tipText;
    @NonNull
    private final LinearLayout     suitLayout;
    @NonNull
    private final TextView         jiText;
    @NonNull
    private final ImageView        moreIcon;
    @NonNull
    private final TextView         tomorrowLabel;
    /**
     * Holds one bit per variable: dayText 0x1, detailText 0x2, lunarText 0x4, activity 0x8,
     * suitText 0x10, weekText 0x20, almanac 0x40, tomorrowText 0x80, plus 0x100 for a full rebind.
     * It starts at -1, so hasPendingBindings is true until the constructor's invalidateAll narrows
     * it to 0x100.
     */
    private       long             dirtyFlags = -1L;

    public ActivityLunerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, one slot for each index 0 to 18 read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, idToIndex));
    }

    private ActivityLunerBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Index 0 is the root RelativeLayout. 8 and 9 are lunarLabel and weekLabel. 15 to 18 are
        // the views located through idToIndex.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[8], (RelativeLayout) bindings[0], (TextView) bindings[9], (TextView) bindings[18]);
        // initialize callback
        moreClickListener = new ClickDispatcher(this, 4);
        // Each ClickDispatcher carries the id that onClick switches on: 4 more, 3 suit layout, 1
        // back, 2 share. They are created before invalidateAll so the first executeBindings pass
        // can attach them.
        suitClickListener = new ClickDispatcher(this, 3);
        backClickListener = new ClickDispatcher(this, 1);
        shareClickListener = new ClickDispatcher(this, 2);
        // initialize components
        lunarLabel.setTag(null);
        rootLayout.setTag(null);
        backIcon = (ImageView) bindings[1];
        backIcon.setTag(null);
        solarDayText = (TextView) bindings[10];
        solarDayText.setTag(null);
        weekdayText = (TextView) bindings[11];
        weekdayText.setTag(null);
        lunarDayText = (TextView) bindings[12];
        lunarDayText.setTag(null);
        zodiacText = (TextView) bindings[13];
        zodiacText.setTag(null);
        suitDetailText = (TextView) bindings[14];
        suitDetailText.setTag(null);
        shareIcon = (ImageView) bindings[2];
        shareIcon.setTag(null);
        tipText = (TextView) bindings[3];
        tipText.setTag(null);
        suitLayout = (LinearLayout) bindings[4];
        suitLayout.setTag(null);
        jiText = (TextView) bindings[5];
        jiText.setTag(null);
        moreIcon = (ImageView) bindings[6];
        moreIcon.setTag(null);
        tomorrowLabel = (TextView) bindings[7];
        tomorrowLabel.setTag(null);
        weekLabel.setTag(null);
        // setRootTag ties this binding to the root view. invalidateAll comes last, after every
        // field is assigned, because it schedules executeBindings, which reads those fields.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable objects are tracked and there is no field
        // change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps the library's variable ids to the typed setters. It returns false for any id this
        // layout doesn't declare, so the caller can tell the value was ignored. A value of the
        // wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (19 == variableId) {
            setDayText((String) variable);
        } else if (7 == variableId) {
            setDetailText((String) variable);
        } else if (34 == variableId) {
            setLunarText((String) variable);
        } else if (23 == variableId) {
            setActivity((HuangliActivity) variable);
        } else if (5 == variableId) {
            setSuitText((String) variable);
        } else if (22 == variableId) {
            setWeekText((String) variable);
        } else if (12 == variableId) {
            setAlmanac((Lunar) variable);
        } else if (6 == variableId) {
            setTomorrowText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDayText(@Nullable String dayText) {
        // Every setter follows the same order: store the field, set its bit under the lock so
        // executeBindings sees it, notify listeners with the property id, then schedule a rebind.
        this.dayText = dayText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setDetailText(@Nullable String detailText) {
        this.detailText = detailText;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLunarText(@Nullable String lunarText) {
        this.lunarText = lunarText;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable HuangliActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // No mask in executeBindings checks bit 0x8, so setting the activity updates no view.
            // onClick reads the activity only when a click arrives.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setSuitText(@Nullable String suitText) {
        this.suitText = suitText;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setAlmanac(@Nullable Lunar almanac) {
        this.almanac = almanac;
        synchronized (this) {
            // Bit 0x40 drives all four date views at once, since they are all derived from the
            // same Lunar value.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setTomorrowText(@Nullable String tomorrowText) {
        this.tomorrowText = tomorrowText;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setWeekText(@Nullable String weekText) {
        this.weekText = weekText;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter called during this pass
        // marks a fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are copied to locals so the whole pass uses one consistent set of values.
        String dayText = this.dayText;
        String detailText = this.detailText;
        String lunarText = this.lunarText;
        String suitText = this.suitText;
        String weekText = this.weekText;
        Lunar almanac = this.almanac;
        String tomorrowText = this.tomorrowText;
        String shengXiao = null;
        String solarD = null;
        String weekD = null;
        String lunarD = null;
        // every mask also carries 0x100, the bit set by invalidateAll()
        long dirtyFlags2 = dirtyFlags & 0x100L;
        // Each mask pairs one variable's bit with 0x100, so a view updates when its own variable
        // changed or after invalidateAll. For example, after only setAlmanac, dirtyFlags is 0x40.
        // 0x40 & 0x140 is non-zero while 0x40 & 0x101 is zero, so only the four date views are
        // rewritten.
        long dirtyFlags1 = dirtyFlags & 0x101L;
        long dirtyFlags4 = dirtyFlags & 0x102L;
        long dirtyFlags5 = dirtyFlags & 0x104L;
        long dirtyFlags9 = dirtyFlags & 0x110L;
        long dirtyFlags6 = dirtyFlags & 0x120L;
        long dirtyFlags3 = dirtyFlags & 0x140L;
        long dirtyFlags7 = dirtyFlags & 0x180L;
        // When almanac is null, the four strings stay null and the date views are given null text,
        // which shows as empty.
        if ((dirtyFlags & 0x140L) != 0) {
            if (almanac != null) {
                // The solar date's day number is turned into a decimal string, so 5 becomes "5".
                solarD = String.valueOf(almanac.getSolar().getDay());
                weekD = almanac.getWeekInChinese();
                lunarD = almanac.getDayInChinese();
                shengXiao = almanac.getYearShengXiao();
            }
        }
        if (dirtyFlags5 != 0) {
            // lunarLabel shows lunarText and follows bit 0x4.
            TextViewBindingAdapter.setText(this.lunarLabel, lunarText);
        }
        // The listeners are attached only on a full rebind (bit 0x100). They are final, so they
        // never need to be reattached.
        if (dirtyFlags2 != 0) {
            this.backIcon.setOnClickListener(backClickListener);
            this.shareIcon.setOnClickListener(shareClickListener);
            this.suitLayout.setOnClickListener(suitClickListener);
            this.moreIcon.setOnClickListener(moreClickListener);
        }
        if (dirtyFlags3 != 0) {
            TextViewBindingAdapter.setText(this.solarDayText, solarD);
            TextViewBindingAdapter.setText(this.weekdayText, weekD);
            TextViewBindingAdapter.setText(this.lunarDayText, lunarD);
            TextViewBindingAdapter.setText(this.zodiacText, shengXiao);
        }
        if (dirtyFlags4 != 0) {
            TextViewBindingAdapter.setText(this.suitDetailText, detailText);
        }
        if (dirtyFlags1 != 0) {
            // tipText shows dayText, and jiText below shows suitText.
            TextViewBindingAdapter.setText(this.tipText, dayText);
        }
        if (dirtyFlags9 != 0) {
            TextViewBindingAdapter.setText(this.jiText, suitText);
        }
        if (dirtyFlags7 != 0) {
            TextViewBindingAdapter.setText(this.tomorrowLabel, tomorrowText);
        }
        if (dirtyFlags6 != 0) {
            TextViewBindingAdapter.setText(this.weekLabel, weekText);
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than OR-ing into them. 0x100 alone is enough, because every
        // mask in executeBindings includes it, so all views and listeners are refreshed.
        synchronized (this) {
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit remains set, including the initial -1 before the
        // constructor's invalidateAll.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void onClick(int which, android.view.View v) {
        // The ids come from the ClickDispatcher instances built in the constructor. 4 (moreIcon)
        // calls showNextDay, 3 (suitLayout) calls showDatePicker, 1 (backIcon) calls close, and 2
        // (shareIcon) calls showPreviousDay. Each case reads activity once into a local and does
        // nothing when no activity is bound. An unknown id falls through and is ignored.
        switch (which) {
            case 4: {
                HuangliActivity activity = this.activity;
                boolean activityJavaLangObjectNull = false;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.showNextDay();
                }
                break;
            }
            case 3: {
                HuangliActivity activity = this.activity;
                boolean activityJavaLangObjectNull = false;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.showDatePicker();
                }
                break;
            }
            case 1: {
                HuangliActivity activity = this.activity;
                boolean activityJavaLangObjectNull = false;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.close();
                }
                break;
            }
            case 2: {
                HuangliActivity activity = this.activity;
                boolean activityJavaLangObjectNull = false;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.showPreviousDay();
                }
                break;
            }
        }
    }
}

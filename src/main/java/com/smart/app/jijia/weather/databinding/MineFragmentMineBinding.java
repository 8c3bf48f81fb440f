/*
 * Holds the views and four bindable values of a large scrolling layout. The layout is built from
 * check boxes, switches, icons, text rows, dividers and a RecyclerView, inside rounded and linear
 * containers. A concrete subclass must supply every view through one long constructor and
 * implement the four setters that change the bound values. Callers get an instance from inflate,
 * which inflates the mine_fragment_mine layout with the default binding component and casts the
 * result to this type.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.mine.MineFragment;
import com.smart.app.jijia.weather.ui.layout.RoundedCornerFrameLayout;

/**
 * Abstract, so it is never created directly; inflate returns the binding the layout maps to, cast
 * to this type.
 */
public abstract class MineFragmentMineBinding extends ViewDataBinding {
    /**
     * Every view field is public, final and non-null: set once in the constructor, readable by any
     * caller and never reassigned, so a different view needs a new binding.
     */
    @NonNull
    public final Button actionButton;
    /**
     * The five check boxes are separate fields rather than an array, so code that treats them as a
     * group must name each one.
     */
    @NonNull
    public final CheckBox checkBoxFirst;
    @NonNull
    public final CheckBox checkBoxSecond;
    @NonNull
    public final CheckBox checkBoxThird;
    @NonNull
    public final CheckBox checkBoxFourth;
    @NonNull
    public final CheckBox checkBoxFifth;
    @NonNull
    public final RelativeLayout firstLayout;
    @NonNull
    public final RelativeLayout secondLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final RelativeLayout thirdLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final LinearLayout itemsLayout;
    /**
     * Typed as RoundedCornerFrameLayout, so the view passed here must be of that class.
     */
    @NonNull
    public final RoundedCornerFrameLayout roundedContainer;
    @NonNull
    public final SwitchCompat firstSwitch;
    @NonNull
    public final RelativeLayout fourthLayout;
    @NonNull
    public final SwitchCompat secondSwitch;
    @NonNull
    public final RelativeLayout fifthLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final TextView textSix;
    @NonNull
    public final RelativeLayout sixthLayout;
    @NonNull
    public final TextView textSeven;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView textEight;
    @NonNull
    public final TextView textNine;
    @NonNull
    public final LinearLayout bottomLayoutTwo;
    @NonNull
    public final View dividerTwo;
    /**
     * This class stores only the view and sets no adapter on it.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View dividerThree;
    @NonNull
    public final ImageView fourthIcon;
    @NonNull
    public final TextView textTen;
    @NonNull
    public final ImageView fifthIcon;
    @NonNull
    public final RelativeLayout seventhLayout;
    @NonNull
    public final TextView textEleven;
    @NonNull
    public final TextView textTwelve;
    /**
     * The five toggles and two switches are all SwitchCompat; this class attaches no listener to
     * any of them.
     */
    @NonNull
    public final SwitchCompat firstToggle;
    @NonNull
    public final SwitchCompat secondToggle;
    @NonNull
    public final LinearLayout toggleLayoutOne;
    @NonNull
    public final SwitchCompat thirdToggle;
    @NonNull
    public final LinearLayout toggleLayoutTwo;
    @NonNull
    public final SwitchCompat fourthToggle;
    @NonNull
    public final SwitchCompat fifthToggle;
    @NonNull
    public final RelativeLayout layoutNine;
    @NonNull
    public final RelativeLayout layoutTen;
    @NonNull
    public final RelativeLayout layoutEleven;
    @NonNull
    public final TextView textThirteen;
    @NonNull
    public final View dividerFour;
    @NonNull
    public final TextView textFourteen;
    @NonNull
    public final RelativeLayout layoutTwelve;
    @NonNull
    public final View dividerFive;
    @Bindable
    protected MineFragment fragment;
    @Bindable
    protected String primaryText;
    /**
     * A primitive boolean, so it starts false and cannot be null, while the three reference values
     * start null.
     */
    @Bindable
    protected boolean checked;
    @Bindable
    protected String secondaryText;

    /**
     * Views arrive positionally, so adding or reordering a parameter needs the same change in the
     * subclass's super call, and adjacent parameters of the same type can be swapped with no
     * compile error.
     */
    protected MineFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton,
            CheckBox checkBoxFirst, CheckBox checkBoxSecond, CheckBox checkBoxThird, CheckBox checkBoxFourth,
            CheckBox checkBoxFifth, RelativeLayout firstLayout, RelativeLayout secondLayout, View dividerView,
            RelativeLayout thirdLayout, TextView titleText, ImageView firstIcon, ImageView secondIcon,
            LinearLayout itemsLayout, RoundedCornerFrameLayout roundedContainer, SwitchCompat firstSwitch,
            RelativeLayout fourthLayout, SwitchCompat secondSwitch, RelativeLayout fifthLayout,
            ScrollView scrollView, TextView textOne, TextView textTwo, TextView textThree, TextView textFour,
            TextView textFive, TextView textSix, RelativeLayout sixthLayout, TextView textSeven, ImageView thirdIcon,
            LinearLayout bottomLayout, TextView textEight, TextView textNine, LinearLayout bottomLayoutTwo,
            View dividerTwo, RecyclerView recyclerView, View dividerThree, ImageView fourthIcon, TextView textTen,
            ImageView fifthIcon, RelativeLayout seventhLayout, TextView textEleven, TextView textTwelve,
            SwitchCompat firstToggle, SwitchCompat secondToggle, LinearLayout toggleLayoutOne,
            SwitchCompat thirdToggle, LinearLayout toggleLayoutTwo, SwitchCompat fourthToggle,
            SwitchCompat fifthToggle, RelativeLayout layoutNine, RelativeLayout layoutTen,
            RelativeLayout layoutEleven, TextView textThirteen, View dividerFour, TextView textFourteen,
            RelativeLayout layoutTwelve, View dividerFive) {
        // The local field count tells the base class how many observable fields it must watch.
        super(_bindingComponent, _root, _localFieldCount);
        // The assignments only copy references; @NonNull is a promise by the caller, not a check
        // made here.
        this.actionButton = actionButton;
        this.checkBoxFirst = checkBoxFirst;
        this.checkBoxSecond = checkBoxSecond;
        this.checkBoxThird = checkBoxThird;
        this.checkBoxFourth = checkBoxFourth;
        this.checkBoxFifth = checkBoxFifth;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.dividerView = dividerView;
        this.thirdLayout = thirdLayout;
        this.titleText = titleText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.itemsLayout = itemsLayout;
        this.roundedContainer = roundedContainer;
        this.firstSwitch = firstSwitch;
        this.fourthLayout = fourthLayout;
        this.secondSwitch = secondSwitch;
        this.fifthLayout = fifthLayout;
        this.scrollView = scrollView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.sixthLayout = sixthLayout;
        this.textSeven = textSeven;
        this.thirdIcon = thirdIcon;
        this.bottomLayout = bottomLayout;
        this.textEight = textEight;
        this.textNine = textNine;
        this.bottomLayoutTwo = bottomLayoutTwo;
        this.dividerTwo = dividerTwo;
        this.recyclerView = recyclerView;
        this.dividerThree = dividerThree;
        this.fourthIcon = fourthIcon;
        this.textTen = textTen;
        this.fifthIcon = fifthIcon;
        this.seventhLayout = seventhLayout;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
        this.toggleLayoutOne = toggleLayoutOne;
        this.thirdToggle = thirdToggle;
        this.toggleLayoutTwo = toggleLayoutTwo;
        this.fourthToggle = fourthToggle;
        this.fifthToggle = fifthToggle;
        this.layoutNine = layoutNine;
        this.layoutTen = layoutTen;
        this.layoutEleven = layoutEleven;
        this.textThirteen = textThirteen;
        this.dividerFour = dividerFour;
        this.textFourteen = textFourteen;
        this.layoutTwelve = layoutTwelve;
        this.dividerFive = dividerFive;
    }

    /**
     * Each setter is abstract; the subclass decides whether a new value marks views dirty and
     * schedules a rebind.
     */
    public abstract void setFragment(@Nullable MineFragment fragment);

    public abstract void setPrimaryText(@Nullable String primaryText);

    public abstract void setChecked(boolean checked);

    public abstract void setSecondaryText(@Nullable String secondaryText);

    /**
     * Passes DataBindingUtil.getDefaultComponent(), so any component set app-wide is used; when
     * attachToRoot is true the inflated view is added to root, and with a null root no parent
     * layout params apply.
     */
    @NonNull
    public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three-argument form delegates here, so any change to how the layout is inflated belongs
     * in this method.
     */
    @Deprecated
    @NonNull
    public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates mine_fragment_mine under root and returns its binding; the cast
        // throws ClassCastException if that layout maps to a different binding class.
        return (MineFragmentMineBinding)ViewDataBinding.inflateInternal(inflater, com.smart.app.zhangzhong.listenPreciseWeather.R.layout.mine_fragment_mine, root, attachToRoot, component);
    }

}

/*
 * Gives typed access to the views of the big-image ad layout. inflate puts that layout's views
 * straight into the given parent and then binds the parent itself, so the parent becomes the root.
 * bind looks up eleven child ids in a fixed order and builds the binding only when every one is
 * found. The first absent id ends the search and is reported by resource name in a
 * NullPointerException, so a layout that drops or renames any of these views fails at bind time
 * rather than on first use.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.uikit.round.RoundImageView;
import com.smart.system.uikit.widget.CustomFrameLayout;

public final class WeatherAdViewBigImgBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final Button debugButton;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final ImageView misLikeImage;

    @NonNull
    public final RoundImageView iconImage;

    @NonNull
    public final LinearLayout nativeAdContainer;

    @NonNull
    public final CustomFrameLayout thumbContainer;

    @NonNull
    public final View titleLine;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView versionText;

    /**
     * Private, so bind is the only way to get an instance, and bind calls it only after all eleven
     * lookups returned views, which is why every public field is non-null.
     */
    private WeatherAdViewBigImgBinding(@NonNull View rootView, @NonNull FrameLayout adViewContainer,
                                       @NonNull Button debugButton, @NonNull TextView actionText, @NonNull TextView authorText,
                                       @NonNull ImageView misLikeImage, @NonNull RoundImageView iconImage,
                                       @NonNull LinearLayout nativeAdContainer, @NonNull CustomFrameLayout thumbContainer,
                                       @NonNull View titleLine, @NonNull TextView titleText, @NonNull TextView versionText) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.debugButton = debugButton;
        this.actionText = actionText;
        this.authorText = authorText;
        this.misLikeImage = misLikeImage;
        this.iconImage = iconImage;
        this.nativeAdContainer = nativeAdContainer;
        this.thumbContainer = thumbContainer;
        this.titleLine = titleLine;
        this.titleText = titleText;
        this.versionText = versionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WeatherAdViewBigImgBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The @NonNull annotation is not checked at run time, so this explicit test makes a null
        // parent fail with the message "parent" before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root adds the inflated views to parent, so bind
        // is handed parent and searches it for the layout's ids.
        inflater.inflate(R.layout.weather_ad_view_big_img, parent);
        return bind(parent);
    }

    @NonNull
    public static WeatherAdViewBigImgBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, once the labeled block is left, it still holds the id
        // whose view was missing.
        int id;
        // Each failed lookup breaks out of this block to the throw below, so reaching the return
        // requires every lookup to succeed; the order of the checks decides which id is reported
        // when several are missing.
        missingId: {
            id = R.id.adViewContainer;
            FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }

            id = R.id.btnDebug;
            Button debugButton = ViewBindings.findChildViewById(rootView, id);
            if (debugButton == null) {
                break missingId;
            }

            id = R.id.shimmerBtnAction;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.shimmerComBoxAuthor;
            TextView authorText = ViewBindings.findChildViewById(rootView, id);
            if (authorText == null) {
                break missingId;
            }

            id = R.id.shimmerComBoxMisLike;
            ImageView misLikeImage = ViewBindings.findChildViewById(rootView, id);
            if (misLikeImage == null) {
                break missingId;
            }

            id = R.id.shimmerIcon;
            RoundImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.shimmerNativeAdContainer;
            LinearLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContainer == null) {
                break missingId;
            }

            id = R.id.shimmerThumbCntr;
            CustomFrameLayout thumbContainer = ViewBindings.findChildViewById(rootView, id);
            if (thumbContainer == null) {
                break missingId;
            }

            id = R.id.shimmerTitleLine;
            View titleLine = ViewBindings.findChildViewById(rootView, id);
            if (titleLine == null) {
                break missingId;
            }

            id = R.id.shimmerTvTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.shimmerTvVer;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            return new WeatherAdViewBigImgBinding(rootView, adViewContainer, debugButton, actionText,
                    authorText, misLikeImage, iconImage, nativeAdContainer, thumbContainer, titleLine,
                    titleText, versionText);
        }
        // Turns the numeric id into its full resource name in package:type/entry form, e.g. a
        // missing debug button produces a message ending in id/btnDebug.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

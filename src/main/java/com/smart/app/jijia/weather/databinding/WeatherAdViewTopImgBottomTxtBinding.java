/*
 * Gives typed access to the views of the top-image, bottom-text ad layout, a smaller set than the
 * other ad layouts with no icon, dislike image or version text. inflate attaches the layout to a
 * parent and binds that parent. bind looks up seven ids in order and returns a binding only if all
 * seven are found; otherwise it throws a NullPointerException naming the first id that is missing.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.uikit.widget.CustomFrameLayout;

public final class WeatherAdViewTopImgBottomTxtBinding implements ViewBinding {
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
    public final LinearLayout nativeAdContainer;

    @NonNull
    public final CustomFrameLayout thumbContainer;

    @NonNull
    public final TextView titleText;

    /**
     * Reached only from bind once all seven lookups returned views, so each field it stores is
     * non-null.
     */
    private WeatherAdViewTopImgBottomTxtBinding(@NonNull View rootView, @NonNull FrameLayout adViewContainer,
                                                @NonNull Button debugButton, @NonNull TextView actionText,
                                                @NonNull TextView authorText, @NonNull LinearLayout nativeAdContainer,
                                                @NonNull CustomFrameLayout thumbContainer, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.debugButton = debugButton;
        this.actionText = actionText;
        this.authorText = authorText;
        this.nativeAdContainer = nativeAdContainer;
        this.thumbContainer = thumbContainer;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WeatherAdViewTopImgBottomTxtBinding inflate(@NonNull LayoutInflater inflater,
                                                              @NonNull ViewGroup parent) {
        // Makes a null parent fail early with the message "parent", since the @NonNull annotation
        // alone does not prevent it at run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The inflated views are attached under parent, so the following bind searches parent for
        // the layout's ids.
        inflater.inflate(R.layout.weather_ad_view_top_img_bottom_txt, parent);
        return bind(parent);
    }

    @NonNull
    public static WeatherAdViewTopImgBottomTxtBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress so the throw after the labeled block reports the
        // one that failed.
        int id;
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

            id = R.id.shimmerTvTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new WeatherAdViewTopImgBottomTxtBinding(rootView, adViewContainer, debugButton,
                    actionText, authorText, nativeAdContainer, thumbContainer, titleText);
        }
        // Converts the failed id to its package:type/entry name, e.g. a missing author text gives
        // a name ending in id/shimmerComBoxAuthor.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

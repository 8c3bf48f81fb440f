/*
 * Gives typed access to the views of the image-and-text ad layout, which has the same views as the
 * big-image variant except for the title line. inflate attaches the layout to the caller's parent
 * and binds that parent, so the parent acts as root. bind resolves ten child ids one after another
 * and constructs the binding only when all are present. Any absent id stops the search at once and
 * becomes the resource name in a NullPointerException.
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

public final class WeatherAdViewImgTxtBinding implements ViewBinding {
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
    public final TextView titleText;

    @NonNull
    public final TextView versionText;

    /**
     * Only bind calls this constructor, and only after all ten lookups succeeded, so none of the
     * public fields can be null.
     */
    private WeatherAdViewImgTxtBinding(@NonNull View rootView, @NonNull FrameLayout adViewContainer,
                                       @NonNull Button debugButton, @NonNull TextView actionText, @NonNull TextView authorText,
                                       @NonNull ImageView misLikeImage, @NonNull RoundImageView iconImage,
                                       @NonNull LinearLayout nativeAdContainer, @NonNull CustomFrameLayout thumbContainer,
                                       @NonNull TextView titleText, @NonNull TextView versionText) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.debugButton = debugButton;
        this.actionText = actionText;
        this.authorText = authorText;
        this.misLikeImage = misLikeImage;
        this.iconImage = iconImage;
        this.nativeAdContainer = nativeAdContainer;
        this.thumbContainer = thumbContainer;
        this.titleText = titleText;
        this.versionText = versionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WeatherAdViewImgTxtBinding inflate(@NonNull LayoutInflater inflater,
                                                     @NonNull ViewGroup parent) {
        // Annotations do not stop a null at run time; this check throws with the message "parent"
        // before the inflater is touched.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root the inflater attaches the new views under parent, which is why
        // parent, not the inflated view, is what gets bound.
        inflater.inflate(R.layout.weather_ad_view_img_txt, parent);
        return bind(parent);
    }

    @NonNull
    public static WeatherAdViewImgTxtBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the throw after the block can name the exact id that was
        // not found.
        int id;
        // A failed lookup breaks to the code after this block; only when all ten checks pass does
        // control reach the return inside it.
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

            return new WeatherAdViewImgTxtBinding(rootView, adViewContainer, debugButton, actionText,
                    authorText, misLikeImage, iconImage, nativeAdContainer, thumbContainer, titleText,
                    versionText);
        }
        // getResourceName gives the id as package:type/entry, e.g. a missing title text yields a
        // name ending in id/shimmerTvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the children of the native_ad_big_image_bind_view layout to typed final fields, so callers
 * can reach them without repeated lookups. inflate inflates that layout into a caller-supplied
 * parent and then hands the parent to bind, so the parent itself becomes the binding root. bind
 * looks up each child by id in a fixed order and builds a nested AdSlidLayoutBinding for the
 * ad_slid_layout child. It constructs the binding only when every lookup succeeds; the first
 * absent id aborts with a NullPointerException that names that id.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.weather.ui.layout.RoundedCornerFrameLayout;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.uikit.round.RoundImageView;
import com.smart.system.uikit.widget.CustomFrameLayout;
import com.smart.system.uikit.widget.RatioRoundImageView;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an instance exists.
 */
public final class NativeAdBigImageBindViewBinding implements ViewBinding {
    /**
     * The view handed to bind; after inflate this is the parent group, not a newly created view.
     */
    @NonNull
    private final View rootView;

    /**
     * Each typed field relies on the unchecked cast in findChildViewById: if the view under this
     * id is not a FrameLayout, bind throws ClassCastException at the assignment instead of the
     * missing-view error.
     */
    @NonNull
    public final FrameLayout adLogoCntr;

    /**
     * Kept as a nested binding built from the view found under R.id.ad_slid_layout, so that view's
     * own children are reached through this object.
     */
    @NonNull
    public final AdSlidLayoutBinding adSlidLayout;

    @NonNull
    public final TextView btnAction;

    @NonNull
    public final RoundedCornerFrameLayout btnActionLl;

    @NonNull
    public final TextView btnActionTop0;

    @NonNull
    public final ImageView btnActionTop1;

    @NonNull
    public final ImageView btnActionTop2;

    @NonNull
    public final TextView btnFunction;

    @NonNull
    public final TextView btnPerms;

    @NonNull
    public final TextView btnPrivacyPolicy;

    @NonNull
    public final TextView comBoxAuthor;

    @NonNull
    public final LinearLayout comBoxDownDetail;

    @NonNull
    public final ImageView comBoxMisLike;

    /**
     * Filled from an id constant in com.kwad.sdk.R rather than the app's R, so the layout's view
     * must carry that id for bind to find it.
     */
    @NonNull
    public final RoundImageView icon;

    @NonNull
    public final ImageView ivAdLogo;

    @NonNull
    public final RatioRoundImageView ivThumb;

    /**
     * Like tvTitle, looked up with an id from com.ssui.appupgrade.sdk.R instead of the app's own R
     * class.
     */
    @NonNull
    public final LinearLayout nativeAdContainer;

    @NonNull
    public final LinearLayout noAdBtn;

    @NonNull
    public final CustomFrameLayout thumbCntr;

    /**
     * Typed as a plain View, so any view class under R.id.titleLine is accepted.
     */
    @NonNull
    public final View titleLine;

    @NonNull
    public final TextView tvAppPublisher;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVer;

    @NonNull
    public final FrameLayout videoViewContainer;

    /**
     * Only stores what bind already found; it does no lookup or checking of its own.
     */
    private NativeAdBigImageBindViewBinding(@NonNull View rootView, @NonNull FrameLayout adLogoCntr,
            @NonNull AdSlidLayoutBinding adSlidLayout, @NonNull TextView btnAction,
            @NonNull RoundedCornerFrameLayout btnActionLl, @NonNull TextView btnActionTop0,
            @NonNull ImageView btnActionTop1, @NonNull ImageView btnActionTop2,
            @NonNull TextView btnFunction, @NonNull TextView btnPerms,
            @NonNull TextView btnPrivacyPolicy, @NonNull TextView comBoxAuthor,
            @NonNull LinearLayout comBoxDownDetail, @NonNull ImageView comBoxMisLike,
            @NonNull RoundImageView icon, @NonNull ImageView ivAdLogo,
            @NonNull RatioRoundImageView ivThumb, @NonNull LinearLayout nativeAdContainer,
            @NonNull LinearLayout noAdBtn, @NonNull CustomFrameLayout thumbCntr,
            @NonNull View titleLine, @NonNull TextView tvAppPublisher, @NonNull TextView tvTitle,
            @NonNull TextView tvVer, @NonNull FrameLayout videoViewContainer) {
        this.rootView = rootView;
        this.adLogoCntr = adLogoCntr;
        this.adSlidLayout = adSlidLayout;
        this.btnAction = btnAction;
        this.btnActionLl = btnActionLl;
        this.btnActionTop0 = btnActionTop0;
        this.btnActionTop1 = btnActionTop1;
        this.btnActionTop2 = btnActionTop2;
        this.btnFunction = btnFunction;
        this.btnPerms = btnPerms;
        this.btnPrivacyPolicy = btnPrivacyPolicy;
        this.comBoxAuthor = comBoxAuthor;
        this.comBoxDownDetail = comBoxDownDetail;
        this.comBoxMisLike = comBoxMisLike;
        this.icon = icon;
        this.ivAdLogo = ivAdLogo;
        this.ivThumb = ivThumb;
        this.nativeAdContainer = nativeAdContainer;
        this.noAdBtn = noAdBtn;
        this.thumbCntr = thumbCntr;
        this.titleLine = titleLine;
        this.tvAppPublisher = tvAppPublisher;
        this.tvTitle = tvTitle;
        this.tvVer = tvVer;
        this.videoViewContainer = videoViewContainer;
    }

    /**
     * Returns the view bind was given, which after inflate is the parent passed in.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdBigImageBindViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Must come before bind, which would otherwise find none of the ids under parent.
        inflater.inflate(R.layout.native_ad_big_image_bind_view, parent);
        return bind(parent);
    }

    /**
     * The labeled block lets each failed check jump straight to the error path with id still
     * holding the id that failed. Example: if adLogoCntr is found but ad_slid_layout is not, id
     * equals R.id.ad_slid_layout at the break, and the exception names that entry.
     */
    @NonNull
    public static NativeAdBigImageBindViewBinding bind(@NonNull View rootView) {
        // Declared outside the block so the error path after it can read the last id tried.
        int id;
        missingId: {
            id = R.id.adLogoCntr;
            FrameLayout adLogoCntr = ViewBindings.findChildViewById(rootView, id);
            if (adLogoCntr == null) {
                break missingId;
            }

            id = R.id.ad_slid_layout;
            View adSlidLayout = ViewBindings.findChildViewById(rootView, id);
            if (adSlidLayout == null) {
                break missingId;
            }
            // Built before the remaining lookups, so any exception from the nested bind is raised
            // before later ids are checked.
            AdSlidLayoutBinding binding_adSlidLayout = AdSlidLayoutBinding.bind(adSlidLayout);

            id = R.id.btnAction;
            TextView btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.btnAction_ll;
            RoundedCornerFrameLayout btnActionLl = ViewBindings.findChildViewById(rootView, id);
            if (btnActionLl == null) {
                break missingId;
            }

            id = R.id.btnAction_top0;
            TextView btnActionTop0 = ViewBindings.findChildViewById(rootView, id);
            if (btnActionTop0 == null) {
                break missingId;
            }

            id = R.id.btnAction_top1;
            ImageView btnActionTop1 = ViewBindings.findChildViewById(rootView, id);
            if (btnActionTop1 == null) {
                break missingId;
            }

            id = R.id.btnAction_top2;
            ImageView btnActionTop2 = ViewBindings.findChildViewById(rootView, id);
            if (btnActionTop2 == null) {
                break missingId;
            }

            id = R.id.btnFunction;
            TextView btnFunction = ViewBindings.findChildViewById(rootView, id);
            if (btnFunction == null) {
                break missingId;
            }

            id = R.id.btnPerms;
            TextView btnPerms = ViewBindings.findChildViewById(rootView, id);
            if (btnPerms == null) {
                break missingId;
            }

            id = R.id.btnPrivacyPolicy;
            TextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (btnPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.comBoxAuthor;
            TextView comBoxAuthor = ViewBindings.findChildViewById(rootView, id);
            if (comBoxAuthor == null) {
                break missingId;
            }

            id = R.id.comBoxDownDetail;
            LinearLayout comBoxDownDetail = ViewBindings.findChildViewById(rootView, id);
            if (comBoxDownDetail == null) {
                break missingId;
            }

            id = R.id.comBoxMisLike;
            ImageView comBoxMisLike = ViewBindings.findChildViewById(rootView, id);
            if (comBoxMisLike == null) {
                break missingId;
            }

            // The kwad library's id; the view in the layout must use this same id.
            id = com.kwad.sdk.R.id.icon;
            RoundImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.ivAdLogo;
            ImageView ivAdLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivAdLogo == null) {
                break missingId;
            }

            id = R.id.ivThumb;
            RatioRoundImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = com.ssui.appupgrade.sdk.R.id.native_ad_container;
            LinearLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContainer == null) {
                break missingId;
            }

            id = R.id.no_ad_btn;
            LinearLayout noAdBtn = ViewBindings.findChildViewById(rootView, id);
            if (noAdBtn == null) {
                break missingId;
            }

            id = R.id.thumbCntr;
            CustomFrameLayout thumbCntr = ViewBindings.findChildViewById(rootView, id);
            if (thumbCntr == null) {
                break missingId;
            }

            id = R.id.titleLine;
            View titleLine = ViewBindings.findChildViewById(rootView, id);
            if (titleLine == null) {
                break missingId;
            }

            id = R.id.tvAppPublisher;
            TextView tvAppPublisher = ViewBindings.findChildViewById(rootView, id);
            if (tvAppPublisher == null) {
                break missingId;
            }

            id = com.ssui.appupgrade.sdk.R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvVer;
            TextView tvVer = ViewBindings.findChildViewById(rootView, id);
            if (tvVer == null) {
                break missingId;
            }

            id = R.id.videoViewContainer;
            FrameLayout videoViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoViewContainer == null) {
                break missingId;
            }

            // Reached only when no check broke out, so every argument is non-null.
            return new NativeAdBigImageBindViewBinding(rootView, adLogoCntr, binding_adSlidLayout,
                    btnAction, btnActionLl, btnActionTop0, btnActionTop1, btnActionTop2,
                    btnFunction, btnPerms, btnPrivacyPolicy, comBoxAuthor, comBoxDownDetail,
                    comBoxMisLike, icon, ivAdLogo, ivThumb, nativeAdContainer, noAdBtn, thumbCntr,
                    titleLine, tvAppPublisher, tvTitle, tvVer, videoViewContainer);
        }
        // getResourceName returns the full name in package:type/entry form, ending in
        // id/ad_slid_layout for the case traced above. It throws Resources.NotFoundException if
        // the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

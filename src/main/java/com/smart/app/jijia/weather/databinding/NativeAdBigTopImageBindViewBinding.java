/*
 * Gives typed access to the children of native_ad_big_top_image_bind_view through final fields,
 * with the same lookup scheme as the big-image binding but no titleLine field. inflate adds the
 * layout's views into the given parent and passes that parent to bind as the root. bind resolves
 * each id in turn, wraps the ad_slid_layout child in its own AdSlidLayoutBinding, and calls the
 * private constructor only after all lookups succeed. The first id that cannot be found ends the
 * process with a NullPointerException that carries its resource name.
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
 * Created only through bind, because the constructor is private; a returned instance therefore
 * never holds a null field.
 */
public final class NativeAdBigTopImageBindViewBinding implements ViewBinding {
    /**
     * Equals the parent group when the binding came from inflate.
     */
    @NonNull
    private final View rootView;

    /**
     * If the view with this id is of another class, the cast hidden in findChildViewById fails at
     * the assignment in bind with ClassCastException.
     */
    @NonNull
    public final FrameLayout adLogoCntr;

    /**
     * Not a raw view: the ad_slid_layout child is wrapped by AdSlidLayoutBinding.bind, and its
     * contents are reached through that object.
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
     * Its id constant is taken from com.kwad.sdk.R, so the layout entry must use that id.
     */
    @NonNull
    public final RoundImageView icon;

    @NonNull
    public final ImageView ivAdLogo;

    @NonNull
    public final RatioRoundImageView ivThumb;

    /**
     * Resolved, like tvTitle, through com.ssui.appupgrade.sdk.R rather than the app's R class.
     */
    @NonNull
    public final LinearLayout nativeAdContainer;

    @NonNull
    public final LinearLayout noAdBtn;

    @NonNull
    public final CustomFrameLayout thumbCntr;

    @NonNull
    public final TextView tvAppPublisher;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVer;

    @NonNull
    public final FrameLayout videoViewContainer;

    /**
     * Plain assignment of views that bind has already located and checked for null.
     */
    private NativeAdBigTopImageBindViewBinding(@NonNull View rootView, @NonNull FrameLayout adLogoCntr,
            @NonNull AdSlidLayoutBinding adSlidLayout, @NonNull TextView btnAction,
            @NonNull RoundedCornerFrameLayout btnActionLl, @NonNull TextView btnActionTop0,
            @NonNull ImageView btnActionTop1, @NonNull ImageView btnActionTop2,
            @NonNull TextView btnFunction, @NonNull TextView btnPerms,
            @NonNull TextView btnPrivacyPolicy, @NonNull TextView comBoxAuthor,
            @NonNull LinearLayout comBoxDownDetail, @NonNull ImageView comBoxMisLike,
            @NonNull RoundImageView icon, @NonNull ImageView ivAdLogo,
            @NonNull RatioRoundImageView ivThumb, @NonNull LinearLayout nativeAdContainer,
            @NonNull LinearLayout noAdBtn, @NonNull CustomFrameLayout thumbCntr,
            @NonNull TextView tvAppPublisher, @NonNull TextView tvTitle, @NonNull TextView tvVer,
            @NonNull FrameLayout videoViewContainer) {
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
        this.tvAppPublisher = tvAppPublisher;
        this.tvTitle = tvTitle;
        this.tvVer = tvVer;
        this.videoViewContainer = videoViewContainer;
    }

    /**
     * After inflate, this is the parent given to it rather than an inflated child.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException("parent") before any inflation when parent is null, since the
     * annotation alone does not stop a null at run time. The two-argument inflate call attaches
     * the layout to parent, which is why bind receives parent itself.
     */
    @NonNull
    public static NativeAdBigTopImageBindViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // bind depends on this having run, or none of its ids would be present under parent.
        inflater.inflate(R.layout.native_ad_big_top_image_bind_view, parent);
        return bind(parent);
    }

    /**
     * Every lookup runs in declaration order, and a null result breaks out of the labeled block.
     * id is left at the failing value. For example, if btnAction is absent, id holds
     * R.id.btnAction and the message names that entry; ids after it are not tried.
     */
    @NonNull
    public static NativeAdBigTopImageBindViewBinding bind(@NonNull View rootView) {
        // Lives outside the block so the code after it can report which lookup failed.
        int id;
        missingId: {
            id = R.id.adLogoCntr;
            FrameLayout adLogoCntr = ViewBindings.findChildViewById(rootView, id);
            if (adLogoCntr == null) {
                break missingId;
            }

            id = R.id.ad_slid_layout;
            // Held as a plain View only long enough to build the nested binding.
            View adSlidLayout = ViewBindings.findChildViewById(rootView, id);
            if (adSlidLayout == null) {
                break missingId;
            }
            // Runs before the later lookups, so an exception from the nested bind comes first.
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

            // The view for this kwad library id must exist in the layout.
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

            // The id comes from the appupgrade library's R class.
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

            id = R.id.tvAppPublisher;
            TextView tvAppPublisher = ViewBindings.findChildViewById(rootView, id);
            if (tvAppPublisher == null) {
                break missingId;
            }

            // Also taken from the appupgrade library's R class.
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

            // Reached only when all lookups succeeded.
            return new NativeAdBigTopImageBindViewBinding(rootView, adLogoCntr,
                    binding_adSlidLayout, btnAction, btnActionLl, btnActionTop0, btnActionTop1,
                    btnActionTop2, btnFunction, btnPerms, btnPrivacyPolicy, comBoxAuthor,
                    comBoxDownDetail, comBoxMisLike, icon, ivAdLogo, ivThumb, nativeAdContainer,
                    noAdBtn, thumbCntr, tvAppPublisher, tvTitle, tvVer, videoViewContainer);
        }
        // Produces the full package:type/entry name. Resources.NotFoundException is thrown instead
        // if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

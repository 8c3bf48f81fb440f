/*
 * Wraps the voice_broadcast_vh_alarm layout in an object whose final fields hold its seventeen
 * required child views, among them the alarm icon and text, the publish and early-warning times,
 * and a location row with an icon and a MarqueeTextView. inflate creates the tree and passes the
 * root to bind. bind resolves each child by id in a fixed order and calls the private constructor
 * only when all are present, so every field of a returned binding is set. If a child is missing,
 * bind throws a NullPointerException naming the id of the first absent view; getRoot exposes the
 * root as a ViewHolderItemLayout.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.smart.app.jijia.weather.ui.voiceBroadcast.EqualHeightFrameLayout;
import com.smart.app.jijia.weather.ui.voiceBroadcast.MyRecyclerView;
import com.smart.app.jijia.weather.ui.voiceBroadcast.ViewHolderItemLayout;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.uikit.widget.MarqueeTextView;

/**
 * Carries typed references into one inflated item tree and no other state; it gives access to the
 * views but does not create them.
 */
public final class VoiceBroadcastVhAlarmBinding implements ViewBinding {
    /**
     * Exactly the view given to bind, narrowed to ViewHolderItemLayout; reachable only through
     * getRoot.
     */
    @NonNull
    private final ViewHolderItemLayout rootView;
    /**
     * Every public field is final and assigned once by the constructor after bind has null-checked
     * it, so none of them is ever null on a returned binding.
     */
    @NonNull
    public final FrameLayout adViewContainer;
    @NonNull
    public final ImageView alarmIcon;
    @NonNull
    public final TextView alarmInfo;
    @NonNull
    public final LinearLayout btnEndBroadcast;
    @NonNull
    public final LottieAnimationView btnEndBroadcastAnim;
    @NonNull
    public final LinearLayout btnStartBroadcast;
    @NonNull
    public final TextView btnStartBroadcastTxt;
    /**
     * Bound as a LinearLayout rather than a TextView, so the layout element with this id must be a
     * LinearLayout or a subclass, or the cast in bind fails.
     */
    @NonNull
    public final LinearLayout cityName;
    /**
     * Its id comes from a library R class instead of the app's, so the layout must use that id on
     * this element.
     */
    @NonNull
    public final EqualHeightFrameLayout content;
    @NonNull
    public final TextView earlyWarningTime;
    /**
     * Found through R.id.iv_loc; the field name is the camel-case form of that snake-case id, as
     * tvLocation is for R.id.tv_location.
     */
    @NonNull
    public final ImageView ivLoc;
    @NonNull
    public final TextView publishTime;
    @NonNull
    public final MyRecyclerView rvSpeakTxt;
    @NonNull
    public final LinearLayout speakPanel;
    /**
     * Resolved with an id from the com.smart.system.infostream R class rather than the app's own
     * R.
     */
    @NonNull
    public final LinearLayout tips;
    /**
     * A MarqueeTextView from the uikit package, so the element with R.id.tv_location must be that
     * class or a subclass for bind's cast to succeed.
     */
    @NonNull
    public final MarqueeTextView tvLocation;
    @NonNull
    public final LinearLayout weatherPanel;

    /**
     * Private, so bind is the only source of instances; it stores the seventeen checked views and
     * validates nothing itself.
     */
    private VoiceBroadcastVhAlarmBinding(@NonNull ViewHolderItemLayout rootView, @NonNull FrameLayout adViewContainer, @NonNull ImageView alarmIcon, @NonNull TextView alarmInfo, @NonNull LinearLayout btnEndBroadcast, @NonNull LottieAnimationView btnEndBroadcastAnim, @NonNull LinearLayout btnStartBroadcast, @NonNull TextView btnStartBroadcastTxt, @NonNull LinearLayout cityName, @NonNull EqualHeightFrameLayout content, @NonNull TextView earlyWarningTime, @NonNull ImageView ivLoc, @NonNull TextView publishTime, @NonNull MyRecyclerView rvSpeakTxt, @NonNull LinearLayout speakPanel, @NonNull LinearLayout tips, @NonNull MarqueeTextView tvLocation, @NonNull LinearLayout weatherPanel) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.alarmIcon = alarmIcon;
        this.alarmInfo = alarmInfo;
        this.btnEndBroadcast = btnEndBroadcast;
        this.btnEndBroadcastAnim = btnEndBroadcastAnim;
        this.btnStartBroadcast = btnStartBroadcast;
        this.btnStartBroadcastTxt = btnStartBroadcastTxt;
        this.cityName = cityName;
        this.content = content;
        this.earlyWarningTime = earlyWarningTime;
        this.ivLoc = ivLoc;
        this.publishTime = publishTime;
        this.rvSpeakTxt = rvSpeakTxt;
        this.speakPanel = speakPanel;
        this.tips = tips;
        this.tvLocation = tvLocation;
        this.weatherPanel = weatherPanel;
    }

    /**
     * Resolves each required child of view and builds the binding, throwing if any is absent. The
     * checks are nested in field order, so one failure skips every later lookup. For example, if
     * the first seven views are found but cityName is not, id is left at R.id.cityName and the
     * exception names that entry, even if views checked later are also missing.
     */
    @NonNull
    public static VoiceBroadcastVhAlarmBinding bind(@NonNull View view) {
        // id is overwritten before each lookup, so after a failure it identifies the view that was
        // being searched for.
        int id = R.id.adViewContainer;
        // findChildViewById looks below view, not at view itself; a match of the wrong class
        // throws ClassCastException here rather than going on to the NullPointerException path.
        FrameLayout adViewContainer = (FrameLayout)ViewBindings.findChildViewById(view, id);
        if (adViewContainer != null) {
            id = R.id.alarmIcon;
            ImageView alarmIcon = (ImageView)ViewBindings.findChildViewById(view, id);
            if (alarmIcon != null) {
                id = R.id.alarmInfo;
                TextView alarmInfo = (TextView)ViewBindings.findChildViewById(view, id);
                if (alarmInfo != null) {
                    id = R.id.btnEndBroadcast;
                    LinearLayout btnEndBroadcast = (LinearLayout)ViewBindings.findChildViewById(view, id);
                    if (btnEndBroadcast != null) {
                        id = R.id.btnEndBroadcastAnim;
                        LottieAnimationView btnEndBroadcastAnim = (LottieAnimationView)ViewBindings.findChildViewById(view, id);
                        if (btnEndBroadcastAnim != null) {
                            id = R.id.btnStartBroadcast;
                            LinearLayout btnStartBroadcast = (LinearLayout)ViewBindings.findChildViewById(view, id);
                            if (btnStartBroadcast != null) {
                                id = R.id.btnStartBroadcastTxt;
                                TextView btnStartBroadcastTxt = (TextView)ViewBindings.findChildViewById(view, id);
                                if (btnStartBroadcastTxt != null) {
                                    id = R.id.cityName;
                                    LinearLayout cityName = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                    if (cityName != null) {
                                        id = com.kwad.sdk.R.id.content;
                                        EqualHeightFrameLayout content = (EqualHeightFrameLayout)ViewBindings.findChildViewById(view, id);
                                        if (content != null) {
                                            id = R.id.earlyWarningTime;
                                            TextView earlyWarningTime = (TextView)ViewBindings.findChildViewById(view, id);
                                            if (earlyWarningTime != null) {
                                                id = R.id.iv_loc;
                                                ImageView ivLoc = (ImageView)ViewBindings.findChildViewById(view, id);
                                                if (ivLoc != null) {
                                                    id = R.id.publishTime;
                                                    TextView publishTime = (TextView)ViewBindings.findChildViewById(view, id);
                                                    if (publishTime != null) {
                                                        id = R.id.rvSpeakTxt;
                                                        MyRecyclerView rvSpeakTxt = (MyRecyclerView)ViewBindings.findChildViewById(view, id);
                                                        if (rvSpeakTxt != null) {
                                                            id = R.id.speakPanel;
                                                            LinearLayout speakPanel = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                            if (speakPanel != null) {
                                                                id = com.smart.system.infostream.R.id.tips;
                                                                LinearLayout tips = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                                if (tips != null) {
                                                                    id = R.id.tv_location;
                                                                    MarqueeTextView tvLocation = (MarqueeTextView)ViewBindings.findChildViewById(view, id);
                                                                    if (tvLocation != null) {
                                                                        id = R.id.weatherPanel;
                                                                        LinearLayout weatherPanel = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                                        if (weatherPanel != null) {
                                                                            // Reached only when all seventeen lookups succeeded;
                                                                            // casting view to ViewHolderItemLayout here means a
                                                                            // root of another type fails even with every child
                                                                            // present.
                                                                            return new VoiceBroadcastVhAlarmBinding((ViewHolderItemLayout)view, adViewContainer, alarmIcon, alarmInfo, btnEndBroadcast, btnEndBroadcastAnim, btnStartBroadcast, btnStartBroadcastTxt, cityName, content, earlyWarningTime, ivLoc, publishTime, rvSpeakTxt, speakPanel, tips, tvLocation, weatherPanel);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control arrives here only after a null lookup; getResourceName turns the stored int id
        // into a readable resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates voice_broadcast_vh_alarm and returns its binding. parent may be null only if
     * attachToParent is false, because true leads to parent.addView.
     */
    @NonNull
    public static VoiceBroadcastVhAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent,
        // while the call returns the layout's own root for bind.
        View root = inflater.inflate(R.layout.voice_broadcast_vh_alarm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a layout missing a required child has already
        // been attached to parent when the exception leaves inflate.
        return bind(root);
    }

    /**
     * Overrides ViewBinding's View-typed getRoot with the concrete ViewHolderItemLayout type, so
     * callers need no cast.
     */
    @NonNull
    @Override
    public ViewHolderItemLayout getRoot() {
        return rootView;
    }
}

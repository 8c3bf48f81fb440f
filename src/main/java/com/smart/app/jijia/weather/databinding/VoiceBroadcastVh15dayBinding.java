/*
 * Wraps the voice_broadcast_vh_15day layout in an object whose final fields hold its sixteen
 * required child views, with a root of type ViewHolderItemLayout. inflate builds the view tree
 * from the layout and passes its root to bind. bind looks up every child by id in a fixed order
 * and calls the private constructor only after all of them are found, so every instance has all
 * fields set. A missing child ends bind with a NullPointerException that names the id, and getRoot
 * hands back the same root view that bind was given.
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

/**
 * Holds only references to views inside one inflated tree and keeps no other state, so one
 * instance belongs to one item view and has no meaning apart from that tree.
 */
public final class VoiceBroadcastVh15dayBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; it is the very view passed to bind, cast to
     * ViewHolderItemLayout.
     */
    @NonNull
    private final ViewHolderItemLayout rootView;
    /**
     * Every public field is final and set once by the constructor, and bind reaches the
     * constructor only after a null check on each lookup, so callers can use these fields without
     * testing for null.
     */
    @NonNull
    public final FrameLayout adViewContainer;
    @NonNull
    public final LinearLayout btnEndBroadcast;
    @NonNull
    public final LottieAnimationView btnEndBroadcastAnim;
    @NonNull
    public final LinearLayout btnStartBroadcast;
    @NonNull
    public final TextView btnStartBroadcastTxt;
    /**
     * Its id is read from another package's R class, not the app's own, so the matching element in
     * the layout must carry that library id for bind to find it.
     */
    @NonNull
    public final EqualHeightFrameLayout content;
    @NonNull
    public final TextView maxTempDate;
    @NonNull
    public final TextView maxTempValue;
    @NonNull
    public final TextView minTempDate;
    @NonNull
    public final TextView minTempValue;
    @NonNull
    public final MyRecyclerView rvSpeakTxt;
    @NonNull
    public final LinearLayout speakPanel;
    /**
     * Like tips below, this field's id comes from the com.smart.system.infostream R class, so
     * renaming the element in the app layout alone would break the lookup.
     */
    @NonNull
    public final TextView summary;
    @NonNull
    public final ImageView summaryIcon;
    @NonNull
    public final LinearLayout tips;
    @NonNull
    public final LinearLayout weatherPanel;

    /**
     * Private, so bind is the only way to get an instance; it only stores its arguments and checks
     * nothing itself.
     */
    private VoiceBroadcastVh15dayBinding(@NonNull ViewHolderItemLayout rootView, @NonNull FrameLayout adViewContainer, @NonNull LinearLayout btnEndBroadcast, @NonNull LottieAnimationView btnEndBroadcastAnim, @NonNull LinearLayout btnStartBroadcast, @NonNull TextView btnStartBroadcastTxt, @NonNull EqualHeightFrameLayout content, @NonNull TextView maxTempDate, @NonNull TextView maxTempValue, @NonNull TextView minTempDate, @NonNull TextView minTempValue, @NonNull MyRecyclerView rvSpeakTxt, @NonNull LinearLayout speakPanel, @NonNull TextView summary, @NonNull ImageView summaryIcon, @NonNull LinearLayout tips, @NonNull LinearLayout weatherPanel) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.btnEndBroadcast = btnEndBroadcast;
        this.btnEndBroadcastAnim = btnEndBroadcastAnim;
        this.btnStartBroadcast = btnStartBroadcast;
        this.btnStartBroadcastTxt = btnStartBroadcastTxt;
        this.content = content;
        this.maxTempDate = maxTempDate;
        this.maxTempValue = maxTempValue;
        this.minTempDate = minTempDate;
        this.minTempValue = minTempValue;
        this.rvSpeakTxt = rvSpeakTxt;
        this.speakPanel = speakPanel;
        this.summary = summary;
        this.summaryIcon = summaryIcon;
        this.tips = tips;
        this.weatherPanel = weatherPanel;
    }

    /**
     * Resolves each required child of view by id and builds the binding. Each lookup is nested
     * inside the success of the one before, so the first missing child stops the search. For
     * example, if adViewContainer and btnEndBroadcast are found but btnEndBroadcastAnim is not, id
     * still holds R.id.btnEndBroadcastAnim when control falls through to the throw at the end.
     */
    @NonNull
    public static VoiceBroadcastVh15dayBinding bind(@NonNull View view) {
        // id is reassigned before every lookup so that, on failure, it still names the view that
        // was not found.
        int id = R.id.adViewContainer;
        // findChildViewById searches below view, not view itself. A child found with the right id
        // but of another class fails the cast with a ClassCastException rather than reaching the
        // NullPointerException below.
        FrameLayout adViewContainer = (FrameLayout)ViewBindings.findChildViewById(view, id);
        if (adViewContainer != null) {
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
                            id = com.kwad.sdk.R.id.content;
                            EqualHeightFrameLayout content = (EqualHeightFrameLayout)ViewBindings.findChildViewById(view, id);
                            if (content != null) {
                                id = R.id.maxTempDate;
                                TextView maxTempDate = (TextView)ViewBindings.findChildViewById(view, id);
                                if (maxTempDate != null) {
                                    id = R.id.maxTempValue;
                                    TextView maxTempValue = (TextView)ViewBindings.findChildViewById(view, id);
                                    if (maxTempValue != null) {
                                        id = R.id.minTempDate;
                                        TextView minTempDate = (TextView)ViewBindings.findChildViewById(view, id);
                                        if (minTempDate != null) {
                                            id = R.id.minTempValue;
                                            TextView minTempValue = (TextView)ViewBindings.findChildViewById(view, id);
                                            if (minTempValue != null) {
                                                id = R.id.rvSpeakTxt;
                                                MyRecyclerView rvSpeakTxt = (MyRecyclerView)ViewBindings.findChildViewById(view, id);
                                                if (rvSpeakTxt != null) {
                                                    id = R.id.speakPanel;
                                                    LinearLayout speakPanel = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                    if (speakPanel != null) {
                                                        id = com.smart.system.infostream.R.id.summary;
                                                        TextView summary = (TextView)ViewBindings.findChildViewById(view, id);
                                                        if (summary != null) {
                                                            id = R.id.summaryIcon;
                                                            ImageView summaryIcon = (ImageView)ViewBindings.findChildViewById(view, id);
                                                            if (summaryIcon != null) {
                                                                id = com.smart.system.infostream.R.id.tips;
                                                                LinearLayout tips = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                                if (tips != null) {
                                                                    id = R.id.weatherPanel;
                                                                    LinearLayout weatherPanel = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                                    if (weatherPanel != null) {
                                                                        // Reached only when all sixteen lookups succeeded.
                                                                        // The root itself is cast to ViewHolderItemLayout
                                                                        // only here, so a root of another type throws
                                                                        // ClassCastException even though every child was
                                                                        // found.
                                                                        return new VoiceBroadcastVh15dayBinding((ViewHolderItemLayout)view, adViewContainer, btnEndBroadcast, btnEndBroadcastAnim, btnStartBroadcast, btnStartBroadcastTxt, content, maxTempDate, maxTempValue, minTempDate, minTempValue, rvSpeakTxt, speakPanel, summary, summaryIcon, tips, weatherPanel);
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
        // Reached only after a failed lookup. getResourceName turns the int id into its full
        // resource name, so the message shows a readable name instead of a bare number.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates voice_broadcast_vh_15day and returns its binding. parent may be null only when
     * attachToParent is false, because a true flag calls parent.addView.
     */
    @NonNull
    public static VoiceBroadcastVh15dayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from the parent while
        // returning the layout's own root, which is what bind needs. Attaching, when asked for,
        // happens separately afterwards.
        View root = inflater.inflate(R.layout.voice_broadcast_vh_15day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a required child is missing, the root is already in
        // parent when the exception propagates.
        return bind(root);
    }

    /**
     * Narrows ViewBinding's View return type to ViewHolderItemLayout, so callers get the item
     * layout type without a cast.
     */
    @NonNull
    @Override
    public ViewHolderItemLayout getRoot() {
        return rootView;
    }
}

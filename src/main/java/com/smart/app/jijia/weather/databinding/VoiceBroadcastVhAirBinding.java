/*
 * Wraps the voice_broadcast_vh_air layout in an object whose final fields hold its sixteen
 * required child views, including the air icon, level and NO2, PM10 and PM2.5 value views. inflate
 * creates the tree and always goes through bind. bind finds each child by id in a fixed order and
 * builds the instance only if none is missing, so a constructed binding never has an unset field.
 * A failed lookup ends in a NullPointerException carrying the resource name of the first id not
 * found, and getRoot returns the root as a ViewHolderItemLayout.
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
 * Stores references into one inflated item tree and nothing else; the views stay owned by that
 * tree, and the binding just gives typed access to them.
 */
public final class VoiceBroadcastVhAirBinding implements ViewBinding {
    /**
     * The same object bind received, cast once; it is private so that getRoot's narrowed type is
     * the only way to reach it.
     */
    @NonNull
    private final ViewHolderItemLayout rootView;
    /**
     * Public fields are final, set only by the constructor, and each one is null-checked in bind
     * before the constructor runs, so they can be read directly without null tests.
     */
    @NonNull
    public final FrameLayout adViewContainer;
    @NonNull
    public final ImageView airIcon;
    @NonNull
    public final TextView airLevel;
    @NonNull
    public final TextView airNo2Value;
    @NonNull
    public final TextView airPM10Value;
    @NonNull
    public final TextView airPM25Value;
    @NonNull
    public final LinearLayout btnEndBroadcast;
    @NonNull
    public final LottieAnimationView btnEndBroadcastAnim;
    @NonNull
    public final LinearLayout btnStartBroadcast;
    @NonNull
    public final TextView btnStartBroadcastTxt;
    /**
     * Looked up with an id from a library's R class rather than the app's, so the layout element
     * must use that exact id.
     */
    @NonNull
    public final EqualHeightFrameLayout content;
    /**
     * A required TextView like the value fields; bind fails if the layout lacks R.id.labelNO2,
     * even though no value is read from it here.
     */
    @NonNull
    public final TextView labelNO2;
    @NonNull
    public final MyRecyclerView rvSpeakTxt;
    @NonNull
    public final LinearLayout speakPanel;
    /**
     * Its id is taken from the com.smart.system.infostream R class, not the app's R, so the layout
     * must use that library id.
     */
    @NonNull
    public final LinearLayout tips;
    @NonNull
    public final LinearLayout weatherPanel;

    /**
     * Private, so instances come only from bind, which supplies checked non-null views; the
     * constructor itself just assigns.
     */
    private VoiceBroadcastVhAirBinding(@NonNull ViewHolderItemLayout rootView, @NonNull FrameLayout adViewContainer, @NonNull ImageView airIcon, @NonNull TextView airLevel, @NonNull TextView airNo2Value, @NonNull TextView airPM10Value, @NonNull TextView airPM25Value, @NonNull LinearLayout btnEndBroadcast, @NonNull LottieAnimationView btnEndBroadcastAnim, @NonNull LinearLayout btnStartBroadcast, @NonNull TextView btnStartBroadcastTxt, @NonNull EqualHeightFrameLayout content, @NonNull TextView labelNO2, @NonNull MyRecyclerView rvSpeakTxt, @NonNull LinearLayout speakPanel, @NonNull LinearLayout tips, @NonNull LinearLayout weatherPanel) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.airIcon = airIcon;
        this.airLevel = airLevel;
        this.airNo2Value = airNo2Value;
        this.airPM10Value = airPM10Value;
        this.airPM25Value = airPM25Value;
        this.btnEndBroadcast = btnEndBroadcast;
        this.btnEndBroadcastAnim = btnEndBroadcastAnim;
        this.btnStartBroadcast = btnStartBroadcast;
        this.btnStartBroadcastTxt = btnStartBroadcastTxt;
        this.content = content;
        this.labelNO2 = labelNO2;
        this.rvSpeakTxt = rvSpeakTxt;
        this.speakPanel = speakPanel;
        this.tips = tips;
        this.weatherPanel = weatherPanel;
    }

    /**
     * Finds every required child under view and returns a binding, or throws if any is absent. The
     * checks are nested in field order, and the first missing child ends the walk. For example,
     * with adViewContainer and airIcon present but airLevel absent, the third check fails, id is
     * still R.id.airLevel, and the error names that entry.
     */
    @NonNull
    public static VoiceBroadcastVhAirBinding bind(@NonNull View view) {
        // Kept as a single variable updated before each lookup, so after a failure it holds the id
        // that was being searched for.
        int id = R.id.adViewContainer;
        // A lookup that finds a view of the wrong class throws ClassCastException at this cast,
        // not the NullPointerException used for missing views.
        FrameLayout adViewContainer = (FrameLayout)ViewBindings.findChildViewById(view, id);
        if (adViewContainer != null) {
            id = R.id.airIcon;
            ImageView airIcon = (ImageView)ViewBindings.findChildViewById(view, id);
            if (airIcon != null) {
                id = R.id.airLevel;
                TextView airLevel = (TextView)ViewBindings.findChildViewById(view, id);
                if (airLevel != null) {
                    id = R.id.airNo2Value;
                    TextView airNo2Value = (TextView)ViewBindings.findChildViewById(view, id);
                    if (airNo2Value != null) {
                        id = R.id.airPM10Value;
                        TextView airPM10Value = (TextView)ViewBindings.findChildViewById(view, id);
                        if (airPM10Value != null) {
                            id = R.id.airPM25Value;
                            TextView airPM25Value = (TextView)ViewBindings.findChildViewById(view, id);
                            if (airPM25Value != null) {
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
                                                    id = R.id.labelNO2;
                                                    TextView labelNO2 = (TextView)ViewBindings.findChildViewById(view, id);
                                                    if (labelNO2 != null) {
                                                        id = R.id.rvSpeakTxt;
                                                        MyRecyclerView rvSpeakTxt = (MyRecyclerView)ViewBindings.findChildViewById(view, id);
                                                        if (rvSpeakTxt != null) {
                                                            id = R.id.speakPanel;
                                                            LinearLayout speakPanel = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                            if (speakPanel != null) {
                                                                id = com.smart.system.infostream.R.id.tips;
                                                                LinearLayout tips = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                                if (tips != null) {
                                                                    id = R.id.weatherPanel;
                                                                    LinearLayout weatherPanel = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                                    if (weatherPanel != null) {
                                                                        // Runs only after all sixteen child checks pass. The
                                                                        // cast of view to ViewHolderItemLayout happens here,
                                                                        // so a root of another type fails only after every
                                                                        // child was found.
                                                                        return new VoiceBroadcastVhAirBinding((ViewHolderItemLayout)view, adViewContainer, airIcon, airLevel, airNo2Value, airPM10Value, airPM25Value, btnEndBroadcast, btnEndBroadcastAnim, btnStartBroadcast, btnStartBroadcastTxt, content, labelNO2, rvSpeakTxt, speakPanel, tips, weatherPanel);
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
        // Turns the failing int id into its resource name for the message; execution reaches this
        // only when some lookup returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates voice_broadcast_vh_air and binds it. A null parent is allowed only with
     * attachToParent false; with true, the addView call needs a parent.
     */
    @NonNull
    public static VoiceBroadcastVhAirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent but not attached, so it gets the parent's layout
        // params while the returned view is the layout's own root, the view bind expects.
        View root = inflater.inflate(R.layout.voice_broadcast_vh_air, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding comes after the optional addView, so a layout missing a required child is
        // already attached to parent when bind throws.
        return bind(root);
    }

    /**
     * Returns the stored root under its concrete ViewHolderItemLayout type instead of the plain
     * View that ViewBinding declares.
     */
    @NonNull
    @Override
    public ViewHolderItemLayout getRoot() {
        return rootView;
    }
}

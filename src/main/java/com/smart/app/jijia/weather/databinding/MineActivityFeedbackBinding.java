/*
 * Holds the two views of the feedback layout, a RelativeLayout container and a WebView, as public
 * final fields that callers can read directly.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MineActivityFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final WebView webView;

    /**
     * Only stores the views passed in by the subclass; no lookup or null check happens here.
     */
    protected MineActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout container, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.webView = webView;
    }
}

// Stand-in for the Douyin content SDK (com.bytedance.android.dy.sdk): no Douyin account here. Feeds and cards are
// placeholder cards; a feed reports a load error to its listener when created.
package com.bytedance.android.dy.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.dy.sdk.api.card.ICardView;
import com.bytedance.android.dy.sdk.api.card.IVideoHozScrollCard;
import com.bytedance.android.dy.sdk.api.card.IVideoStdCard;
import com.bytedance.android.dy.sdk.api.feed.FeedLayoutConfig;
import com.bytedance.android.dy.sdk.api.feed.IFeedLayout;

public class DouYinSDK {

    private static DouYinSDK instance;
    static Context appContext;

    public static synchronized DouYinSDK getInstance() {
        if (instance == null) {
            instance = new DouYinSDK();
        }
        return instance;
    }

    static TextView placeholder(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setText("内容暂不可用");
        return tv;
    }

    static ICardView card(final Object listener) {
        if (appContext == null) {
            return null;
        }
        final View view = placeholder(appContext);
        return new ICardView() {
            @Override
            public View getView() {
                return view;
            }
        };
    }

    public IFeedLayout createSVideoFeedLayout(Activity activity, final FeedLayoutConfig config) {
        appContext = activity.getApplicationContext();
        final View view = placeholder(activity);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (config != null && config.loadListener != null) {
                    config.loadListener.onLoadError(-1, "Douyin SDK not available");
                }
            }
        });
        return new IFeedLayout() {
            @Override
            public View getView() {
                return view;
            }

            @Override
            public void onCreate() {
            }

            @Override
            public void onResume() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onDestroy() {
            }

            @Override
            public boolean onBackPressed() {
                return false;
            }
        };
    }

    public ICardView createVideoHozScrollCard(IVideoHozScrollCard listener) {
        return card(listener);
    }

    public ICardView createVideoStdCard(int style, IVideoStdCard listener) {
        return card(listener);
    }
}

// Stand-in for the info stream's Pangrowth DP holder (com.smart.system.infostream.sdks.tt): the DP content SDK is
// not available here (DPSdk never starts), so it is not supported; widgets built anyway are placeholder pages
// and card loads answer through the callback with an error.
package com.smart.system.infostream.sdks.tt;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.IDPWidgetFactory;

public class DPHolder {

    private static final int ERROR_NOT_STARTED = -1;
    private static DPHolder instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized DPHolder getInstance() {
        if (instance == null) {
            instance = new DPHolder();
        }
        return instance;
    }

    public boolean isSupportDpSdk() {
        return DPSdk.isStartSuccess();
    }

    public IDPWidget buildGridWidget(DPWidgetGridParams params) {
        return new PlaceholderWidget();
    }

    public IDPWidget buildDoubleFeedWidget(DPWidgetGridParams params) {
        return new PlaceholderWidget();
    }

    public IDPWidget buildNewsOneTabWidget(DPWidgetNewsParams params) {
        return new PlaceholderWidget();
    }

    public void loadSmallVideoCard(DPWidgetVideoCardParams params, IDPWidgetFactory.Callback callback) {
        fail(callback);
    }

    public void loadVideoCard(DPWidgetVideoCardParams params, IDPWidgetFactory.Callback callback) {
        fail(callback);
    }

    public void loadCustomVideoCard(DPWidgetVideoCardParams params, IDPWidgetFactory.Callback callback) {
        fail(callback);
    }

    public void loadVideoSingleCard4News(DPWidgetVideoSingleCardParams params, IDPWidgetFactory.Callback callback) {
        fail(callback);
    }

    private void fail(final IDPWidgetFactory.Callback callback) {
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(ERROR_NOT_STARTED, "DP SDK not started");
            }
        });
    }

    /** A content page that shows a placeholder card. */
    private static class PlaceholderWidget implements IDPWidget {
        private final Fragment fragment = new PlaceholderFragment();

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public void destroy() {
        }
    }

    public static class PlaceholderFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView tv = new TextView(inflater.getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setText("内容暂不可用");
            return tv;
        }
    }
}

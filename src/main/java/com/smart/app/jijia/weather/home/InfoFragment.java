/*
 * Hosts an info-stream widget from SmartInfoStream inside contentLayout. Its resume and pause
 * follow both the fragment lifecycle and setFocusInViewPager, and resumed4 and visibleToUser
 * together decide when a visible resume is counted. The widget is created once, and its view is
 * re-attached each time the layout is inflated. Touch-move direction changes slide weatherButton
 * partly out, and a delayed message 101 on a main-thread handler slides it back.
 */
package com.smart.app.jijia.weather.home;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.databinding.FragmentInfoBinding;
import com.smart.app.jijia.weather.homeweather.BaseFragment;
import com.smart.app.jijia.weather.utils.DeviceUtils2;
import com.smart.app.jijia.weather.utils.StatusBarUtil;
import com.smart.app.jijia.weather.widget.ViewPagerForbideMove;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.infostream.ISmartInfoWidget;
import com.smart.system.infostream.SmartInfoEventCallback;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.SmartInfoTabStyle;
import com.smart.system.infostream.SmartInfoWidgetParams;

import app.activeupload.CustomActiveHelper;

import java.util.Map;

public class InfoFragment extends BaseFragment {
    /**
     * Static, so every instance shares it. It is incremented when the fragment resumes while
     * visible, or becomes visible while resumed.
     */
    public static int resumeCount = 0;

    private FragmentInfoBinding binding;
    /**
     * Kept across onCreateView calls; only onDestroy destroys it.
     */
    private ISmartInfoWidget infoWidget;
    private String posId;
    /**
     * Last value passed to setFocusInViewPager.
     */
    private boolean visibleToUser = false;
    private boolean resumed4;  //是否能够触发 onResume 事件. 只有调用了onResume方法后，可以触发onResume 事件.
    private SmartInfoEventCallback eventCallback;
    /**
     * Bound to the main looper so delayed messages run on the UI thread; message 101 triggers the
     * slide-back.
     */
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 101) {
                animateNewsButtonBack();
            }
            super.handleMessage(msg);
        }
    };

    private void initInfoWidget() {
        // The widget is created only on the first call; later calls skip straight to re-attaching
        // its view.
        if (infoWidget == null) {
            DebugLogUtil.d("SmartInfoFragment", "onCreateView: SmartInfoMainFragment mPosId : " + posId);
            infoWidget = SmartInfoStream.getInstance().inflateView(getActivity(), SmartInfoWidgetParams.obtain()
                    .setDarkStyle(false)
                    .setPosId(posId)
                    .setSupportAdPadding(false)
                    .setImageCornerRadius(4)
                    .setDividerStyle(1)
                    .setTabStyle(SmartInfoTabStyle.obtain()
                            .setTabBackgroundDrawable(new ColorDrawable(Color.WHITE))
                            .setTabTxtColor(0xFF777777)
                            .setTabTxtSelectColor(0xFFEF3737)
                            .setTabTxtBold(false)
                            .setTabTxtSelectBold(true)
                            .setTabGravity(Gravity.TOP)
                            .setTabFixed(false)
                            .setIndicatorEnable(true)
                            .setTabTxtSelectScale(1.0f)
                            .setTabTxtSize(TypedValue.COMPLEX_UNIT_SP, 19.2f)
                            .setSupportBtnSetting(false)
                    ).setSmartInfoEventCallback(new SmartInfoEventCallback() {
                        // Each callback forwards to eventCallback when it is set; otherwise
                        // nothing happens, and getExtra returns null.
                        @Override
                        public void onLpContentStatus(Map<String, Object> map) {
                            if (eventCallback != null) {
                                eventCallback.onLpContentStatus(map);
                            }
                        }

                        @Override
                        public void onVideoPlayComplete(String contentStyle, long videoPlayDuration, long videoTotalDuration) {
                            if (eventCallback != null) {
                                eventCallback.onVideoPlayComplete(contentStyle, videoPlayDuration, videoTotalDuration);
                            }
                        }

                        @Nullable
                        @Override
                        public Bundle getExtra() {
                            if (eventCallback != null) {
                                return eventCallback.getExtra();
                            }
                            return null;
                        }

                    }));
            infoWidget.create();

        }
        // The widget view fills the content layout and is pushed down by a 30 dp top margin.
        ViewGroup.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((RelativeLayout.LayoutParams) param).topMargin = DeviceUtils2.dpToPx(getActivity(), 30);

        View widgetView = infoWidget.getView();
        // A View can have only one parent. Detaching it from any earlier layout keeps addView from
        // throwing when the view is re-added after a new onCreateView.
        CommonUtils2.removeFromParent(widgetView);
        StatusBarUtil.applyStatusBarInset(infoWidget.getView());
        // Index 0 places the widget beneath contentLayout's other children, which draw over it.
        binding.contentLayout.addView(infoWidget.getView(), 0, param);
    }

    private void animateNewsButtonOut() {
        View newsButton = binding.weatherButton;

        DebugLogUtil.d("SmartInfoFragment", "newsButtonTranslationXCutdown" + (newsButton.getTranslationX()) + "newsButton.getWidth(=" + newsButton.getWidth());
        // The slide starts only from a resting position, so repeated direction changes don't stack
        // offsets. A width of 90 moves the button 60 px to the right over 200 ms.
        if (newsButton.getVisibility() == View.VISIBLE && newsButton.getTranslationX() == 0) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(newsButton, "translationX",
                    newsButton.getTranslationX(), newsButton.getTranslationX() + newsButton.getWidth() / 1.5f);
            animator.setDuration(200);
            animator.start();
        }
    }

    private void animateNewsButtonBack() {
        View newsButton = binding.weatherButton;
        DebugLogUtil.d("SmartInfoFragment", "newsButtonTranslationXExpand" + (newsButton.getTranslationX()) + "newsButton.getWidth(=" + newsButton.getWidth());
        // Runs only when the button is offset, animating from its current translation back to 0.
        if (newsButton.getVisibility() == View.VISIBLE && Math.abs(newsButton.getTranslationX()) > 0) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(newsButton, "translationX",
                    0f);
            animator.setDuration(200);
            animator.start();
        }
    }

    @Override
    public boolean isSwipeEnabled() {
        // Swipe is enabled whenever the widget's onBackPressed(false) returns true; otherwise the
        // base class decides.
        if (handleBackPressed(false)) {
            return true;
        } else {
            return super.isSwipeEnabled();
        }
    }


    @Override
    public void setFocusInViewPager(boolean b) {
        super.setFocusInViewPager(b);

        // The flag is stored even before the widget exists, so onResume can read it later.
        this.visibleToUser = b;
        if (infoWidget != null) {
            if (visibleToUser) {
                // Gaining focus while paused does nothing here; onResume counts it instead, once
                // resumed4 is set.
                if (resumed4) {
                    infoWidget.resume();
                    resumeCount++;
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).setLightStatusBar(true);
                    }

                    CustomActiveHelper.countCustomActive(true);
                }
            } else {
                // Losing focus pauses the widget regardless of resumed4.
                infoWidget.pause();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here because onCreate runs before onCreateView, which passes posId into the widget
        // parameters.
        posId = "YOUR_POS_ID";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentInfoBinding.inflate(inflater, container, false);
        // The binding must exist first, because initInfoWidget adds the widget view into
        // binding.contentLayout.
        initInfoWidget();

        binding.contentLayout.setTouchMoveListener(new ViewPagerForbideMove.TouchMoveListener() {
            @Override
            public void onDirectionChanged(int direction) {
                // Direction 3 cancels any pending slide-back and reschedules it 3000 ms later. Any
                // other direction cancels it and slides the button out at once. So the button
                // returns only after 3 s with no further direction change.
                switch (direction) {
                    case 3:
                        messageHandler.removeMessages(101);
                        messageHandler.sendEmptyMessageDelayed(101, 3000);
                        break;
                    default:
                        messageHandler.removeMessages(101);
                        animateNewsButtonOut();
                        break;
                }
            }
        });

        binding.weatherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does something only when the host activity is a MainActivity.
                if (getActivity() instanceof MainActivity) {
                    MainActivity activity = (MainActivity) getActivity();
                    activity.goToInfoPage();
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (infoWidget != null) {
            infoWidget.destroy();
        }
        // Removes pending 101 messages so the handler, which outlives the fragment, doesn't
        // animate the button after destroy.
        messageHandler.removeMessages(101);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Cleared so focus changes while paused don't resume the widget.
        resumed4 = false;

        if (infoWidget != null) {
            infoWidget.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLogUtil.d("SmartInfoFragment", "onResume..");
        if (infoWidget != null) {
            infoWidget.resume();
        }

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setLightStatusBar(true);
        }

        // Set before the visibility check; from here on, focus changes also resume the widget.
        resumed4 = true;

        // Only a resume while visible increments resumeCount and counts activity; in this case the
        // widget receives resume() a second time.
        if (visibleToUser) {
            resumeCount++;

            if (infoWidget != null) {
                infoWidget.resume();
            }
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setLightStatusBar(true);
            }
            CustomActiveHelper.countCustomActive(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (infoWidget != null) {
            infoWidget.stop();
        }
    }

    /**
     * Returns false when no widget exists; otherwise it passes b to the widget and returns the
     * widget's answer.
     */
    public boolean handleBackPressed(boolean b) {
        if (infoWidget != null) {
            return infoWidget.onBackPressed(b);
        }
        return false;
    }
}

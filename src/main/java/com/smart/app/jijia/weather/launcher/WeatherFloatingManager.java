/*
 * Shows weather floating balls and their detail dialog as overlay windows added directly to the
 * WindowManager. showFloatingBall inflates one ball per weather type, keyed by the type's string
 * in floatingViews, and places it at a saved or default position; once posted, it slides in and
 * gets touch and click listeners. Each ball collapses to a screen edge after five idle seconds,
 * and collapsedStates tracks this; the touch listener and click handler also read and write that
 * map. Tapping an expanded ball opens a bottom dialog listing that type's notify items, and its
 * buttons and root touches remove all balls and the dialog.
 */
package com.smart.app.jijia.weather.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.activeupload.EventReporter;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.utils.DateFormats;
import com.smart.app.jijia.weather.utils.DisplayUtils;
import app.launch.ActivityLifecycleManager;
import launcher.LauncherHelper;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.ssui.appupgrade.sdk.utils.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WeatherFloatingManager {
    /**
     * Application context, taken in the constructor. It is used for inflating views, resources and
     * preferences, and RegionLoadCallback reads it to launch the main screen.
     */
    Context context;
    private WindowManager windowManager;
    /**
     * Live ball views keyed by weather-type string. There is at most one per type, because
     * showFloatingBall returns early when the key exists. As a ConcurrentHashMap, iterating it in
     * the remove loop or in computeSafeY does not throw if it changes meanwhile.
     */
    private Map<String, View> floatingViews = new ConcurrentHashMap<>();
    private Map<String, Boolean> collapsedStates = new HashMap<>();// 记录每个悬浮球的折叠状态(true表示已收起到边缘)
    /**
     * Created on the constructor's thread. Each ball's view is the token for its delayed collapse,
     * so removeCallbacksAndMessages(view) cancels only that ball's task.
     */
    private Handler handler = new Handler();

    /**
     * Double-checked lazy singleton; the constructor reads the application instance, so the first
     * call must come after it exists.
     */
    public static WeatherFloatingManager getInstance() {
        if (instance == null) {
            synchronized (WeatherFloatingManager.class) {
                if (instance == null) {
                    instance = new WeatherFloatingManager();
                }
            }
        }
        return instance;
    }

    /**
     * Volatile so that the unlocked first check in getInstance sees a fully constructed object.
     */
    private static volatile WeatherFloatingManager instance;

    private WeatherFloatingManager() {
        context = WeatherApplication.getInstance().getApplicationContext();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    private static String TAG = "BallContainer";

    /**
     * 移除所有悬浮球视图，清理相关资源。
     * <p>
     * 该方法会遍历所有管理的悬浮视图，将其隐藏并从窗口管理器中移除，同时取消相关的延迟任务。
     * 最后清空视图集合以及折叠状态集合，确保不会有残留的无效引用。
     */
    public void removeAllFloatingViews() {
        // removeView is called only when the view has a window token, that is, it is attached,
        // because removing a detached view throws. The ball's pending collapse is cancelled as
        // well.
        for (View view : floatingViews.values()) {
            view.setVisibility(View.GONE);
            if(view.getWindowToken()!=null){
                windowManager.removeView(view);
            }
            handler.removeCallbacksAndMessages(view);
        }
        // Both maps are emptied, so showFloatingBall will add any type again.
        floatingViews.clear();
        collapsedStates.clear();
    }

    public void removeRainAndSnowBalls() {
        DebugLogUtil.debug(TAG, "onRainOrSnowDestroy");
        // This is the same teardown as the full removal but limited to the RAIN and SNOW keys,
        // leaving a warning ball in place. Any exception ends the removal quietly.
        try {
            if (floatingViews.containsKey(WeatherNotifyManager.WeatherType.RAIN.toString())) {
                View view = floatingViews.get(WeatherNotifyManager.WeatherType.RAIN.toString());
                view.setVisibility(View.GONE);
                if (view.getWindowToken() != null) {
                    windowManager.removeView(view);
                }
                handler.removeCallbacksAndMessages(view);
                floatingViews.remove(WeatherNotifyManager.WeatherType.RAIN.toString());
                collapsedStates.remove(WeatherNotifyManager.WeatherType.RAIN.toString());
            }
            if (floatingViews.containsKey(WeatherNotifyManager.WeatherType.SNOW.toString())) {
                View view = floatingViews.get(WeatherNotifyManager.WeatherType.SNOW.toString());
                view.setVisibility(View.GONE);
                if (view.getWindowToken() != null) {
                    windowManager.removeView(view);
                }
                handler.removeCallbacksAndMessages(view);
                floatingViews.remove(WeatherNotifyManager.WeatherType.SNOW.toString());
                collapsedStates.remove(WeatherNotifyManager.WeatherType.SNOW.toString());
            }
        } catch (Exception e) {
        }
    }


    /**
     * Records the last showAllBalls or hideAllBalls call.
     */
    public boolean ballsVisible = true;

    /**
     * 隐藏所有小球
     * <p>
     * 该方法用于将所有小球视图从界面中隐藏，但不会移除它们。
     * 通过将小球视图的可见性设置为GONE来实现隐藏效果，同时更新全局变量ballsVisible标记为false。
     * 使用场景：当需要临时隐藏小球但不希望销毁它们时调用此方法.
     */
// 隐藏所有小球（之后可通过showAllBalls重新显示）
    public void hideAllBalls() {
        for (View view : floatingViews.values()) {
            view.setVisibility(View.GONE);
        }
        ballsVisible = false;
    }

    /**
     * 显示所有小球
     * <p>
     * 该方法用于将所有当前隐藏的小球重新显示出来。通过遍历floatingViews集合中的所有视图，
     * 将它们的可见性设置为VISIBLE，并更新全局标志位ballsVisible为true。
     * 使用场景：当需要恢复小球显示时调用此方法。
     */
    public void showAllBalls() {
        ballsVisible = true;
        for (View view : floatingViews.values()) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示悬浮球
     *
     * @param weatherType 悬浮球的天气类型，表示当前天气情况
     */
    public void showFloatingBall(WeatherNotifyManager.WeatherType weatherType) {
        // An existing key means this type's ball is already on screen.
        if (floatingViews.containsKey(weatherType.toString())) {
            return;
        }
        // Rain and snow balls appear only once WeatherNotifyManager.isPastEvening() is true;
        // warning balls appear at any time.
        if(!WeatherNotifyManager.WeatherType.WARNING.equals(weatherType)){
            if(!WeatherNotifyManager.isPastEvening()){
                return;
            }
        }
        DebugLogUtil.debug(TAG, "showFloatingView111");
        EventReporter.onEvent("deskwarning_ball_exp", new DataMap().putString("sence", weatherType.toString().toLowerCase()));
        LayoutInflater inflater = LayoutInflater.from(context);
        View floatingView = inflater.inflate(R.layout.floating_ball_view, null);
        ImageView iconView = floatingView.findViewById(com.kwad.sdk.R.id.icon);
        // Any type other than WARNING or RAIN gets the snow icon.
        if (WeatherNotifyManager.WeatherType.WARNING.equals(weatherType)) {
            iconView.setImageResource(R.drawable.float_alert);
        } else if (WeatherNotifyManager.WeatherType.RAIN.equals(weatherType)) {
            iconView.setImageResource(R.drawable.float_rain);
        } else {
            iconView.setImageResource(R.drawable.float_snow);
        }

        // The flags given here are replaced below by a set that adds FLAG_LAYOUT_NO_LIMITS, which
        // lets a collapsed ball sit partly off screen.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);


        SharedPreferences prefs = context.getSharedPreferences("FloatingPos", Context.MODE_PRIVATE);

        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params.gravity = Gravity.TOP | Gravity.START;
        // The position is read from FloatingPos under "<TYPE>_x" and "<TYPE>_y", which
        // BallTouchListener.savePosition writes after a snap. For example, a new RAIN ball on a
        // 1080 px wide, 3x screen starts at x = 1080 - 138 = 942 and y = 300.
        params.x = prefs.getInt(weatherType + "_x", getRightEdgeX());
        params.y = prefs.getInt(weatherType + "_y", getDefaultYForType(weatherType.toString()));
        windowManager.addView(floatingView, params);
        // The view is stored only after addView returns, and it starts expanded.
        floatingViews.put(weatherType.toString(), floatingView);
        collapsedStates.put(weatherType.toString(), false);


        // Posted to the view's queue so that setupBall runs after the view is attached, when
        // getWidth() normally holds the measured width used by the slide-in and collapse.
        floatingView.post(() -> {
            setupBall(floatingView, params, weatherType);
        });

        LauncherHelper.refresh(context);
        // Balls are visible only while ActivityLifecycleManager.inBackground is true. Otherwise
        // the new ball and every existing one are hidden, though they stay registered.
        if (ActivityLifecycleManager.inBackground) {
            showAllBalls();
        } else {
            hideAllBalls();
        }
    }

    /**
     * Slides the ball in, then installs its listeners and starts its first five-second collapse
     * timer.
     */
    private void setupBall(View ball, WindowManager.LayoutParams params, WeatherNotifyManager.WeatherType type) {
        animateSlideIn(ball, params);
        attachBallListeners(ball, params, type.toString());
    }

    /**
     * 为悬浮球视图添加触摸和点击事件监听器，同时安排收缩任务。
     *
     * @param view       悬浮球对应的视图对象
     * @param params     包含视图布局位置信息的参数对象
     * @param ballType   悬浮球类型标识符，用于区分不同类型的悬浮球
     */
    private void attachBallListeners(View view, WindowManager.LayoutParams params, String ballType) {
        view.setOnTouchListener(new BallTouchListener(params, windowManager, ballType, context));
        view.setOnClickListener(v -> handleBallClick(ballType, v));
        scheduleCollapse(view, ballType);
    }


    /**
     * 处理球的点击事件
     *
     * @param ballType 点击的球的类型
     * @param v        被点击的视图对象
     */
    private void handleBallClick(String ballType, View v) {
        onBallClicked(v, ballType);

    }

    /**
     * 安排折叠球的任务
     *
     * @param v        悬浮球的视图对象，用于执行折叠操作
     * @param ballType 悬浮球的类型，用于识别不同的悬浮球
     */
    void scheduleCollapse(View v, String ballType) {
        // Cancels this view's pending collapse and posts a new one 5000 ms from now. Each touch
        // release or click therefore restarts the idle timer.
        handler.removeCallbacksAndMessages(v);
        handler.postAtTime(() -> collapseBallIfIdle(ballType, v), v, SystemClock.uptimeMillis() + 5000);
    }

    /**
     * 根据闲置状态折叠悬浮球
     *
     * @param ballType 悬浮球的类型，用于识别和获取其折叠状态
     * @param v        需要折叠的视图对象，表示悬浮球的图形界面元素
     */
    private void collapseBallIfIdle(String ballType, View v) {
        // Only an expanded ball animates. Once the ball's key has been removed, get returns null,
        // the unboxing throws, and the catch turns the task into a no-op.
        try {
            if (!collapsedStates.get(ballType))
                startCollapseAnimation(v, ballType);
        } catch (Exception e) {
        }
    }



    /**
     * The touch listener's release handling runs before this, so a tap on a collapsed ball has
     * already snapped back on screen at full opacity.
     */
    private void onBallClicked(View ball, String ballType) {
        EventReporter.onEvent("deskwarning_ball_click", new DataMap().putString("sence", ballType.toString().toLowerCase()));
        // The first tap on a collapsed ball only marks it expanded and restarts its timer. A tap
        // on an expanded ball opens the dialog and hides that ball, which stays registered.
        if (collapsedStates.get(ballType)) {  // 如果是收起状态
            collapsedStates.put(ballType, false);
            scheduleCollapse(ball, ballType);
        } else {
            showWarningDialog(ballType);
            ball.setVisibility(View.GONE);
            scheduleCollapse(ball, ballType);
        }
    }

    /**
     * Moves the ball half off the nearer edge, judged by its on-screen x. For example, with a 1080
     * px screen, a 138 px ball and startX 942, 942 > 540, so it animates to 1080 - 69 = 1011. A
     * ball at startX 100 animates to -69 instead.
     */
    private void startCollapseAnimation(View floatButton, String ballType) {
        int initialWidth = floatButton.getWidth();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int rightEndX = screenWidth - initialWidth / 2;
        int[] location = new int[2];
        floatButton.getLocationOnScreen(location);
        int startX = location[0];

        Log.e("devuser", "startCollapseAnimation:" + startX);
        ValueAnimator animator = startX > screenWidth / 2 ? ValueAnimator.ofFloat(startX, rightEndX) : ValueAnimator.ofFloat(startX, -initialWidth / 2);
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(value -> onCollapseAnimationUpdate(floatButton, startX, screenWidth, initialWidth, value));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The ball is marked collapsed only when the 500 ms animation ends, so a tap
                // during the animation still sees it as expanded.
                collapsedStates.put(ballType, true);
            }
        });

        animator.start();
    }

    /**
     * 处理折叠动画更新事件
     *
     * @param floatButton   折叠动画中的浮动按钮视图
     * @param startX        动画起始横坐标
     * @param screenWidth   屏幕宽度
     * @param initialWidth  按钮初始宽度
     * @param animation     动画执行对象
     */
    private void onCollapseAnimationUpdate(View floatButton, int startX,
                                           int screenWidth, int initialWidth, ValueAnimator animation) {
        try {
            float value = (float) animation.getAnimatedValue();
            // The view's own layout params are changed and reapplied each frame to move the
            // window.
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) floatButton.getLayoutParams();
            params.x = (int) value;
            windowManager.updateViewLayout(floatButton, params);
            Log.e("devuser", "value:" + value);

            float alpha;
            // On the right side, opacity falls with distance past screenWidth - initialWidth. With
            // 1080 and 138, the value 942 gives 1.0, 976.5 gives 0.75 and 1011 gives 0.5. The
            // result is floored at 0.5.
            if(startX>screenWidth/2){
                alpha = 1f - ((value-(screenWidth - initialWidth)) / (initialWidth / 2f) * 0.5f); // 逐渐变为50%
            }else {
                alpha = 1f - ((initialWidth - value) / (initialWidth / 2f) * 0.5f); // 逐渐变为50%
            }
            floatButton.setAlpha(Math.max(alpha, 0.5f));
        } catch (Exception e) {
        }
    }

    /**
     * Per-ball touch handler that moves the window by editing the LayoutParams passed to addView
     * and calling updateViewLayout. It also reads and writes the manager singleton's maps.
     */
    private static class BallTouchListener implements View.OnTouchListener {
        private final WindowManager.LayoutParams params;
        private final WindowManager windowManager;
        private final String ballType;
        private final Context context;

        private int startParamX, startParamY;
        private float touchStartX, touchStartY;
        private float downRawX, downRawY;
        /**
         * Movement of more than 3 px on either axis from the down point turns the gesture into a
         * drag for the rest of that gesture.
         */
        private final float moveThreshold = 3;
        private boolean isDragging = false;
        int statusBarHeight;
        int screenWidth, screenHeight;

        public BallTouchListener(WindowManager.LayoutParams params,
                                 WindowManager windowManager,
                                 String ballType, Context context) {
            this.params = params;
            this.windowManager = windowManager;
            this.ballType = ballType;
            this.context = context;
            statusBarHeight = 0;
            // The system status_bar_height dimension is used to bound y; if it is not found, the
            // height stays 0.
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }
            // Screen size is captured once when the listener is created.
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The window position and raw touch point at down are the base for every later
                    // move.
                    startParamX = params.x;
                    startParamY = params.y;
                    touchStartX = event.getRawX();
                    touchStartY = event.getRawY();
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    isDragging = false;
                    break;

                case MotionEvent.ACTION_MOVE:
                    float rawMoveX = Math.abs(event.getRawX() - downRawX);
                    float rawMoveY = Math.abs(event.getRawY() - downRawY);
                    if (rawMoveX > moveThreshold || rawMoveY > moveThreshold) {
                        isDragging = true;
                    }
                    if (isDragging) {
                        // The window follows the finger's raw delta. For example, params (942,
                        // 300) with a down at (900, 500) and a move to (700, 520) give (742, 320).
                        params.x = startParamX + (int) (event.getRawX() - touchStartX);
                        params.y = startParamY + (int) (event.getRawY() - touchStartY);
                        // y is clamped to the range 0 to screenHeight - statusBarHeight, while x
                        // is left unclamped, so a drag can leave the ball partly off screen.
                        if (params.y < 0) {
                            params.y = 0;
                            windowManager.updateViewLayout(v, params);
                        }else if(params.y>screenHeight-statusBarHeight){
                            params.y =screenHeight-statusBarHeight ;
                            windowManager.updateViewLayout(v, params);
                        }else {
                            windowManager.updateViewLayout(v, params);
                        }
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    WeatherFloatingManager.getInstance().scheduleCollapse(v, ballType);  // 重置自动收起计时

                    // A drag released with the ball past either edge stays where it is, without a
                    // snap or a save. It is marked expanded, so the restarted timer collapses it.
                    if (params.x < 0 || (params.x + v.getWidth() > screenWidth)) {
                        if (isDragging) {
                            WeatherFloatingManager.getInstance().collapsedStates.put(ballType, false);
                            break;
                        }
                    }
                    snapToEdge(v);
                    // A tap leaves the collapsed flag for onBallClicked, which reads and then clears it.
                    if (isDragging) {
                        WeatherFloatingManager.getInstance().collapsedStates.put(ballType, false);
                    }
                    break;
            }


            // A drag returns true on move and release, so the view's own click handling never sees
            // the release and onBallClicked does not run. A tap returns false throughout and
            // produces a click.
            return isDragging;
        }

        private void snapToEdge(View v) {
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            int viewWidth = v.getWidth();
            // The ball snaps to the nearer edge by its centre. For example, width 1080, ball 138
            // at x 500 gives a centre of 569, which is not below 540, so the target is 942.
            int targetX = (params.x + viewWidth / 2 < screenWidth / 2) ? 0 : screenWidth - viewWidth;
            int targetY = computeSafeY(v, targetX);
            animateToPosition(v, targetX, targetY);
        }

        /**
         * Each other ball whose x is within half a screen width of targetX and whose top is within
         * its height of targetY pushes targetY. The ball moves 20 px below the other one, or, if
         * the other's bottom lies past screenHeight/2 plus this ball's width, to a spot that uses
         * the other's height. Balls are checked in map order, and each push feeds the next check.
         */
        private int computeSafeY(View v, int targetX) {
            int targetY = params.y;
            Map<String, View> floatingViews = WeatherFloatingManager.getInstance().floatingViews;

            for (View otherView : floatingViews.values()) {
                if (otherView != v) {
                    WindowManager.LayoutParams otherParams = (WindowManager.LayoutParams) otherView.getLayoutParams();
                    int xDiff = Math.abs(otherParams.x - targetX);
                    if (xDiff < screenWidth / 2) {
                        int otherHeight = otherView.getHeight();
                        int otherBottom = otherParams.y + otherHeight;
                        int yDiff = Math.abs(otherParams.y - targetY);

                        if (yDiff < otherView.getHeight()) {
                            if (otherBottom > (screenHeight / 2 + v.getWidth())) {
                                // For example, with screenHeight 2340, another 138 px ball at y
                                // 1500 has its bottom at 1638, which is past 1308. The target
                                // becomes 1638 - 20 - 276 = 1342, which puts this ball's bottom 20
                                // px above the other's top.
                                targetY = otherBottom - 20 - 2 * otherView.getHeight();
                            } else {
                                // For example, another ball at y 300 with height 138 and targetY
                                // 350 gives a yDiff of 50 and moves the target to 438 + 20 = 458.
                                targetY = otherBottom + 20;
                            }
                        }
                    }
                }
            }
            return targetY;
        }

        private void animateToPosition(View v, int targetX, int targetY) {
            ValueAnimator animatorX = ValueAnimator.ofInt(params.x, targetX);
            ValueAnimator animatorY = ValueAnimator.ofInt(params.y, targetY);
            ValueAnimator animatorAlpha = v.getAlpha() < 1 ? ValueAnimator.ofInt(5, 10) : ValueAnimator.ofInt(10, 10); // 透明度以十分之一为单位恢复到不透明

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animatorX, animatorY, animatorAlpha);
            animatorSet.setDuration(300);
            // The overshoot makes the ball bounce slightly past its target before settling.
            animatorSet.setInterpolator(new OvershootInterpolator());

            animatorAlpha.addUpdateListener(animation -> updateAlpha(v, animation));

            animatorX.addUpdateListener(animation -> updateX(v, animation));
            animatorY.addUpdateListener(animation -> updateY(v, animation));
            // The position is saved when y finishes; the set gives x, y and alpha the same 300 ms
            // duration.
            animatorY.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    savePosition(v);
                }
            });

            animatorSet.start();
        }

        private static void updateAlpha(View v, ValueAnimator animation) {
            int alpha = (int) animation.getAnimatedValue();
            v.setAlpha(alpha / 10f);
        }

        private void updateX(View v, ValueAnimator animation) {
            params.x = (int) animation.getAnimatedValue();
            windowManager.updateViewLayout(v, params);
        }

        private void updateY(View v, ValueAnimator animation) {
            params.y = (int) animation.getAnimatedValue();
            windowManager.updateViewLayout(v, params);
        }

        private void savePosition(View v) {
            // These are the keys showFloatingBall reads, so the next ball of this type appears
            // here. apply() writes in the background.
            SharedPreferences.Editor editor = context.getSharedPreferences("FloatingPos", Context.MODE_PRIVATE).edit();
            editor.putInt(ballType + "_x", params.x);
            editor.putInt(ballType + "_y", params.y);
            editor.apply();
        }
    }


    /**
     * 计算悬浮球的默认Y坐标位置
     * 根据不同的天气类型返回不同的Y坐标值，用于悬浮球的定位显示
     *
     * @param type 天气类型，包括警告、雨天、雪天等类型
     * @return 计算得出的Y坐标值，用于悬浮球在屏幕上的位置定位
     */
    private int getDefaultYForType(String type) {
        // Default tops stack the balls 150 px apart: WARNING at 150, RAIN at 300 and SNOW at 450,
        // and any other type at 150.
        if (WeatherNotifyManager.WeatherType.WARNING.toString().equals(type)) {
            return 150;
        } else if (WeatherNotifyManager.WeatherType.RAIN.toString().equals(type)) {
            return 150 + 150;
        } else if (WeatherNotifyManager.WeatherType.SNOW.toString().equals(type)) {
            return 150 + 300;
        }
        return 150;
    }

    /**
     * Uses 46 dp as the ball width. For example, a 1080 px wide screen at 3x density gives 1080 -
     * 138 = 942.
     */
    private int getRightEdgeX() {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int floatButtonWidth = DisplayUtils.dp2px(context, 46);
        return screenWidth - floatButtonWidth;
    }

    private void animateSlideIn(View view, WindowManager.LayoutParams params) {
        // The ball slides in only when x equals the default right-edge x, which holds when no x
        // was saved or the saved x matches it. It starts offset by its own width and animates back
        // to 0.
        if (params.x == getRightEdgeX()) {
            view.setTranslationX(view.getWidth()); // 从右侧滑入
            view.animate()
                    .translationX(0)
                    .setDuration(500)
                    .setInterpolator(new OvershootInterpolator())
                    .start();
        }
    }

    /**
     * Every dismissal path removes all balls, not just the one for scene.
     */
    void onFloatingDismissed(String scene) {
        removeAllFloatingViews();
    }

    /**
     * Holds the single open dialog; it is null after removal.
     */
    View dialogView;
    private void showWarningDialog(String scene) {
        EventReporter.onEvent("deskwarning_box_exp", new DataMap().putString("sence", scene.toString().toLowerCase()));
        // When the type has no notify items, nothing is shown, but onBallClicked still hides the
        // ball.
        List<WeatherNotifyManager.WeatherNotifyItem> itemsByType = WeatherNotifyManager.getInstance().getItemsByType(scene);
        if(itemsByType.size()==0){
            return;
        }
        // Removes any earlier dialog before a new one replaces the reference.
        removeDialogView();
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_launcher_weather, null);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        // Full-width panel anchored to the bottom of the screen.
        params.gravity = Gravity.BOTTOM;

        ImageView setting = dialogView.findViewById(com.smart.system.infostream.R.id.setting);
        ImageView titleIcon = dialogView.findViewById(R.id.title_icon);
        LinearLayout listContainer = dialogView.findViewById(R.id.list_container);
        Button iKnowButton = dialogView.findViewById(R.id.i_know);
        Button moreButton = dialogView.findViewById(R.id.more);
        TextView des = dialogView.findViewById(R.id.des);
        View container = dialogView.findViewById(com.baidu.location.R.id.container);

        List<WeatherNotifyManager.WeatherNotifyItem> items = WeatherNotifyManager.getInstance().getItemsByType(scene);
        // Safe because the empty case has already returned. The publish date comes from the first
        // item.
        WeatherNotifyManager.WeatherNotifyItem item = items.get(0);
        des.setText("发布时间:"+DateFormats.formatChineseMonthDay(item.getTime()));

        // Any scene string other than these three keeps the layout's default icon.
        switch (scene) {
            case "RAIN":
                titleIcon.setImageResource(R.drawable.ic_dialog_rain);
                break;
            case "SNOWN":
                titleIcon.setImageResource(R.drawable.ic_dialog_snow);
                break;
            case "WARNING":
                titleIcon.setImageResource(R.drawable.ic_dialog_alert);
                break;
        }
        iKnowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFloatingDismissed(scene);
                removeDialogView();
                EventReporter.onEvent("deskwarning_box_click", new DataMap().putString("sence", scene.toString().toLowerCase()).putString("action", "close"));
            }
        });

        // The details flow loads regions asynchronously; RegionLoadCallback then launches the
        // screen and dismisses everything.
        moreButton.setOnClickListener(new DialogButtonListener(this, scene));

        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the main screen with the flag set to true, no region and mode 0, before
                // dismissing.
                MainActivity.launch(context, "deskwarningBox", true, null, 0, false);
                onFloatingDismissed(scene);
                removeDialogView();
                EventReporter.onEvent("deskwarning_box_click", new DataMap().putString("sence", scene.toString().toLowerCase()).putString("action", "setting"));
            }
        });

        fillDialogItems(listContainer, WeatherNotifyManager.getInstance().getItemsByType(scene));

        // Consuming touches inside the container keeps them from reaching the dialog root's cancel
        // listener.
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // A touch on the root outside the container dismisses everything and is reported as
        // cancel.
        dialogView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EventReporter.onEvent("deskwarning_box_click", new DataMap().putString("sence", scene.toString().toLowerCase()).putString("action", "cancel"));
                onFloatingDismissed(scene);
                removeDialogView();
                return false;
            }
        });

        // The window is added only after all views are filled and every listener is set.
        windowManager.addView(dialogView, params);
        animateDialogEntrance();
    }

    void removeDialogView() {
        // dialogView is cleared only when it was attached; an unattached view keeps its reference
        // and is not removed.
        if (dialogView != null && dialogView.isAttachedToWindow()) {
            windowManager.removeView(dialogView);
            dialogView = null;
        }
    }

    private void animateDialogEntrance() {
        // The dialog starts transparent and 200 px lower, then rises into place over 300 ms.
        dialogView.setAlpha(0f);
        dialogView.setTranslationY(200);
        dialogView.animate()
                .alpha(1f)
                .translationY(0)
                .setDuration(300)
                .start();
    }

    private void fillDialogItems(LinearLayout container, List<WeatherNotifyManager.WeatherNotifyItem> items) {
        for (int i = 0; i < items.size(); i++) {
            // One row is inflated per item, in list order, and appended to the container.
            View itemView = LayoutInflater.from(context).inflate(R.layout.dialog_weather_item_list, null);
            TextView title = itemView.findViewById(R.id.text_line1);
            TextView value = itemView.findViewById(R.id.text_line2);

            WeatherNotifyManager.WeatherNotifyItem item = items.get(i);
            title.setText(item.getTitle());
            value.setText(item.getDescription2());
            // The description colour comes from the item's level via CardContainer.parseColorName.
            value.setTextColor(CardContainer.parseColorName(item.getLevel()));
            value.setVisibility(View.VISIBLE);

            // The title line is shown only for warning items.
            if (item.getType() == WeatherNotifyManager.WeatherType.WARNING) {
                title.setVisibility(View.VISIBLE);
            } else {
                title.setVisibility(View.GONE);
            }
            container.addView(itemView);
        }
    }
}

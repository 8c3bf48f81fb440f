/*
 * Converts between dp, sp and pixels using the display metrics of a Context, and wraps common View
 * operations so that a null view is simply skipped. The conversion helpers all round by adding 0.5
 * before truncating, and the alias methods just forward to dp2px or px2dp. setGradientDrawable
 * uses dp2px for its radius and stroke, and printViewsTree walks a View hierarchy recursively.
 */
package com.smart.system.commonlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

/**
 * 尺寸换算（dp/sp/px）和常用的 View 操作。
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest integer: 10 dp at
        // density 2.75 is 27.5 + 0.5, which becomes 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int px2dp(Context context, float px) {
        // Inverse of dp2px with the same rounding: 28 px at density 2.75 is about 10.18, plus 0.5,
        // which truncates to 10 dp.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDp(Context context, float px) {
        return px2dp(context, px);
    }

    public static int sp2px(Context context, float sp) {
        // Uses scaledDensity, which includes the user's font-size setting, so sizes from this
        // method follow that setting where dp2px does not.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static void removeAllViews(ViewGroup viewGroup) {
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
    }

    public static void removeFromParent(View view) {
        // Only a ViewGroup parent can remove a child; when the parent is some other ViewParent, or
        // there is none, the view is left as it is.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void setVisibility(View view, int visibility) {
        // Skips the call when the view already has the requested visibility.
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static void setBackground(View view, Drawable drawable) {
        if (view != null) {
            view.setBackground(drawable);
        }
    }

    /** child 是否是 parent 的子孙 View。 */
    public static boolean isChildView(View parent, View child) {
        if (parent == null || child == null) {
            return false;
        }
        // Starts at child's parent and climbs through each ancestor; child itself is never
        // compared, so passing the same view twice returns false.
        ViewParent p = child.getParent();
        while (p != null) {
            if (p == parent) {
                return true;
            }
            p = p.getParent();
        }
        return false;
    }

    /** 调试时把 View 树打印到日志。 */
    public static void printViewsTree(String tag, View root) {
        printViewsTree(tag, root, "");
    }

    /**
     * Logs one line per view, adding two spaces of indent per depth level, then recurses into each
     * child of a ViewGroup in index order.
     */
    private static void printViewsTree(String tag, View view, String indent) {
        if (view == null) {
            return;
        }
        // A null or empty tag falls back to "DensityUtils".
        Log.d(tag == null || tag.isEmpty() ? "DensityUtils" : tag,
                indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight()
                        + " visibility=" + view.getVisibility());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printViewsTree(tag, group.getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * 设置状态栏和导航栏颜色。
     *
     * @param lightStatusBar 状态栏用深色图标（浅色背景时）
     */
    public static void setStatusBarColor(Activity activity, int statusBarColor, int navigationBarColor, boolean lightStatusBar) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent-status flag is cleared and system-bar background drawing is enabled;
        // without both, the colors set below are not shown.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
        window.setNavigationBarColor(navigationBarColor);
        // The light-status-bar flag exists from API 23. It is OR-ed into the current flags or
        // masked out of them, so the other system UI flags keep their values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (lightStatusBar) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    /**
     * 给 view 设置圆角纯色背景。
     *
     * @param radiusDp    圆角（dp）；Integer.MAX_VALUE 时为两端全圆
     * @param strokeWidthDp 描边宽度（dp），不大于 0 时不描边
     */
    public static void setGradientDrawable(View view, int radiusDp, int color, int strokeWidthDp, int strokeColor) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        // Integer.MAX_VALUE is passed unconverted, and GradientDrawable then limits the radius to
        // half the shorter side, which gives fully rounded ends. Zero or a negative value leaves
        // square corners.
        if (radiusDp == Integer.MAX_VALUE) {
            drawable.setCornerRadius(Integer.MAX_VALUE);
        } else if (radiusDp > 0) {
            drawable.setCornerRadius(dp2px(context, radiusDp));
        }
        // A stroke width that is not positive draws no border, and strokeColor is then ignored.
        if (strokeWidthDp > 0) {
            drawable.setStroke(dp2px(context, strokeWidthDp), strokeColor);
        }
        view.setBackground(drawable);
    }
}

/*
 * Draws a half-circle arc and moves a progress stroke and an icon along it from the left end
 * toward the right, in proportion to how far a reference time lies between a start time and an end
 * time. setSunTimes parses the "HH:mm" inputs, measures both spans in minutes with
 * calculateDurationMinutes, turns their ratio into an angle out of 180 degrees and animates
 * animatedSweep toward it. onMeasure fixes the arc bounds and the icon position, and onDraw reads
 * animatedSweep on every frame. Day or night mode comes from XML at construction and picks the
 * icon, the label texts and the midnight handling.
 */
package com.smart.app.jijia.weather.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.utils.ResourceBitmapUtils;
import com.smart.app.jijia.weather.utils.DisplayUtils;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import app.launch.MainTabs;

public class SunView extends View {
    private Paint trackPaint;       // 背景轨道画笔
    private Paint progressPaint;    // 进度条画笔
    private Paint labelPaint;       // 文字标签画笔
    private Paint timePaint;        // 时间文字画笔
    private Paint iconPaint;        // 太阳图标画笔
    private Paint guidePaint;       // 引导线画笔
    private Paint fillPaint;       // 圆点填充画笔

    private RectF arcBounds = new RectF();  // 圆弧绘制区域
    private int trackColor;         // 轨道颜色
    private int progressColor;      // 进度条颜色
    private int radius;             // 半径
    private float labelTextSize;    // 标签文字大小
    private float timeTextSize;     // 时间文字大小

    private Bitmap sunIcon;         // 太阳图标位图
    private float iconX;            // 图标X坐标
    private float iconY;            // 图标Y坐标
    private boolean isDaytime = true;  // 白天/黑夜模式标记
    private float animatedSweep = 0;   // 动画进度角度
    private int centerX;            // 圆心X坐标
    private int iconSize;           // 图标尺寸
    private int topMargin;          // 顶部边距
    private int iconGap;            // 图标与圆弧间距
    private int textHeight;         // 文字高度
    /** 日出时间 格式 (HH:mm) */
    private String sunriseTime;
    /** 日落时间 格式 (HH:mm) */
    private String sunsetTime;
    private String referenceTime;
    /**
     * Hour of the end time. In night mode setSunTimes adds 24 when it is below the start hour,
     * e.g. 19:00 to 06:00 stores 30, so the span compares as one rising range.
     */
    private float sunsetHour;
    /**
     * Minutes from start to end as returned by calculateDurationMinutes, e.g. 06:00 to 18:00 gives
     * 720; it is 0 when the pair is rejected.
     */
    private float dayDuration;
    private float referenceDuration;
    /**
     * referenceDuration / dayDuration rounded to two decimals; setSunTimes multiplies it by 180 to
     * get the final sweep angle.
     */
    private float sunProgress;
    private Context context;

    public SunView(Context context) {
        this(context, null);
    }

    public SunView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SunView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Returns the minutes from startTime to endTime, or 0 when the end is not after the start or
     * isValidTimeRange rejects the pair. Both strings are split and parsed before any check, so
     * each must contain a colon with numbers on both sides.
     */
    private float calculateDurationMinutes(String startTime, String endTime, boolean isReferenceTime) {
        String[] startParts = startTime.split(":");
        String[] endParts = endTime.split(":");
        float startHour = Float.parseFloat(startParts[0]);
        float startMinute = Float.parseFloat(startParts[1]);
        float endHour = Float.parseFloat(endParts[0]);
        float endMinute = Float.parseFloat(endParts[1]);

        // 地方时跨日处理
        if (!isDaytime && endHour < startHour && (!isReferenceTime || endHour + 24 < sunsetHour
                || (endHour + 24 == sunsetHour && endMinute <= Float.parseFloat(sunsetTime.split(":")[1])))) {
            // An end hour below the start hour means the next day in night mode. The full span
            // always gets +24, but a reference time gets it only while the shifted hour stays
            // before the shifted end, e.g. with 19:00 and sunsetHour 30 a 01:00 reference becomes
            // 25, while 18:00 stays 18 and later yields 0.
            endHour += 24;
        }
        // Day spans must lie within one calendar day, so an end at or before the start returns 0,
        // e.g. a 05:00 reference with a 06:00 sunrise animates nothing.
        if (isDaytime) {
            if (startHour > endHour) { return 0;}
            if (startHour == endHour) { if (startMinute >= endMinute) {return  0;}}
        } else {
            // A reference is checked after any shift, so an evening time just before the start
            // (18:00 against 19:00) returns 0. The full span fails here only when the start lies a
            // whole day past the shifted end.
            if (isReferenceTime) {
                if (startHour > endHour) { return 0;}
                if (startHour == endHour) { if (startMinute >= endMinute) {return  0;}}
            } else {
                // 跨日场景：允许 endHour < startHour（如 19:00 - 06:00）
                if (startHour >= endHour + 24) { return 0; }
            }
        }

        // The check receives the original strings, so its hours are the unshifted 0–23 values,
        // compared against a sunsetHour that may already carry +24.
        if (!isValidTimeRange(startTime, endTime)) return 0;

        // The three terms sum to (endHour - startHour) * 60 + endMinute - startMinute: the rest of
        // the first hour, the whole hours between, and the minutes into the last hour. For
        // example, 06:30 to 18:15 gives 30 + 660 + 15 = 705.
        float startMinutes = 60 - startMinute;
        float middleMinutes = (endHour - startHour - 1) * 60;
        return startMinutes + middleMinutes + endMinute;
    }
    /**
     * Returns false for empty or colon-less strings, a start before sunriseTime, an end hour past
     * sunsetHour, hours outside 0–23 or minutes outside 0–60. It reads the sunriseTime, sunsetTime
     * and sunsetHour fields, so setSunTimes must have stored them first.
     */
    private boolean isValidTimeRange(String startTime, String endTime) {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) return false;
        if (!startTime.contains(":") || !endTime.contains(":")) return false;

        String[] startParts = startTime.split(":");
        String[] endParts = endTime.split(":");

        float startHour = Float.parseFloat(startParts[0]);
        float startMinute = Float.parseFloat(startParts[1]);
        float endHour = Float.parseFloat(endParts[0]);
        float endMinute = Float.parseFloat(endParts[1]);

        // 地方时允许跨日（19:07 - 07:07），不用 startHour > endHour 判定无效
        if (startHour < Float.parseFloat(sunriseTime.split(":")[0]) || endHour > sunsetHour) return false;
        if (startHour == Float.parseFloat(sunriseTime.split(":")[0]) && startMinute < Float.parseFloat(sunriseTime.split(":")[1])) {
            return false;
        }
        if (startHour == sunsetHour && endMinute > Float.parseFloat(sunsetTime.split(":")[1])) {
            return false;
        }

        if (startHour < 0 || endHour < 0 || startHour > 23 || endHour > 23 ||
                startMinute < 0 || endMinute < 0 || startMinute > 60 || endMinute > 60) {
            return false;
        }

        return true;
    }
    // 绘制标签
    private void drawLabels(Canvas canvas) {
        // Null or empty times draw as blank text, so the labels render even before setSunTimes
        // supplies data.
        String sunriseText = TextUtils.isEmpty(sunriseTime) ? "" : sunriseTime;
        String sunsetText = TextUtils.isEmpty(sunsetTime) ? "" : sunsetTime;

        String startTile, endTile;
        if (!isDaytime) {
            startTile = "月出"; endTile = "月落";
        } else {
            startTile = "日出"; endTile = "日落";
        }

        // dp14 holds an 8dp inset that pulls the centred end labels inward from the two arc ends,
        // to centerX - radius + dp14 and centerX + radius - dp14.
        int dp14 = DisplayUtils.dpToPx(getContext(), 8);
        // 绘制日出标签
        canvas.drawText(startTile, centerX - radius + dp14, radius + DisplayUtils.dpToPx(getContext(), 21) + topMargin + iconSize / 2,  labelPaint);
        // The time row sits one textHeight plus 12dp (33dp against 21dp) below the label baseline.
        // Both baselines are measured down from the arc's horizontal diameter at radius +
        // topMargin plus half the icon size.
        canvas.drawText(sunriseText, centerX - radius + dp14, radius + DisplayUtils.dpToPx(getContext(), 33) + textHeight + topMargin + iconSize / 2,  timePaint);

        // 绘制日落标签
        canvas.drawText(endTile, centerX + radius - dp14, radius + DisplayUtils.dpToPx(getContext(), 21) + topMargin + iconSize / 2,  labelPaint);
        canvas.drawText(sunsetText, centerX + radius - dp14, radius + DisplayUtils.dpToPx(getContext(), 33) + textHeight + topMargin + iconSize / 2,  timePaint);

        // 绘制正午标签
        canvas.drawText("正午", centerX, radius + DisplayUtils.dpToPx(getContext(), 21) + topMargin + iconSize / 2,  labelPaint);
    }

    /**
     * Returns b / a as a two-decimal string, or "0.00" when a is 0 so nothing is divided by zero.
     * US symbols keep '.' as the separator, so Float.parseFloat in setSunTimes reads the string
     * back whatever the default locale; e.g. 360 / 660 gives "0.55".
     */
    private String formatRatio(float a, float b) {
        if (a == 0) return "0.00";
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        float ratio = b / a;
        return df.format(ratio);
    }

    /**
     * Full line height (top to bottom) of the label font, used both to space the time row and to
     * size the measured height.
     */
    private void measureTextHeight() {
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        textHeight = (int) (fm.bottom - fm.top);
    }

    // 初始化属性
    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        // Reads the SunView styleable by position: 0 track colour, 1 radius, 2 label colour, 3
        // label size, 4 time size, 5 day flag. Defaults for radius and sizes are raw pixels
        // because getDimension returns them unconverted. This runs in the constructor so that
        // sunIcon and textHeight exist before onMeasure reads them.
        this.context = context;
        topMargin = DisplayUtils.dpToPx(context, 12);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.smart.app.zhangzhong.listenPreciseWeather.R.styleable.SunView);
        trackColor = typedArray.getColor(0
                , getContext().getResources().getColor(R.color.sun_line_color));
        progressColor = typedArray.getColor(2
                , getContext().getResources().getColor(com.ssui.appupgrade.sdk.R.color.colorAccent));
        radius = (int) typedArray.getDimension(1, 75f);
        labelTextSize = typedArray.getDimension(3, 13f);
        timeTextSize = typedArray.getDimension(4, 13f);
        isDaytime = typedArray.getBoolean(5, true);
        typedArray.recycle();

        // 标签画笔初始化
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(progressColor);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        // 时间画笔初始化
        timePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The time colour is picked once, here, from MainTabs.isNavVisibleOnStart(); this view
        // does not re-read that state.
        if (MainTabs.isNavVisibleOnStart()) {
            timePaint.setColor(getResources().getColor(R.color.text_primary_color));
        } else {
            timePaint.setColor(getResources().getColor(R.color.air_text_common_light));
        }
        timePaint.setTextSize(timeTextSize);
        timePaint.setFakeBoldText(true);
        timePaint.setTextAlign(Paint.Align.CENTER);

        //引导线
        guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setDither(true);
        guidePaint.setStrokeWidth(2);
        guidePaint.setColor(context.getResources().getColor(R.color.color_999));

        // 圆点填充
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(context.getResources().getColor(R.color.back_white));
        fillPaint.setStyle(Paint.Style.FILL);

        // 图标画笔
        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        iconPaint.setColor(context.getResources().getColor(R.color.attention_text_light));
        iconPaint.setStyle(Paint.Style.STROKE);
        iconPaint.setStrokeWidth(3);

        // 背景轨道画笔
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(trackColor);
        trackPaint.setStrokeWidth(DisplayUtils.dpToPx(context, 7));

        // 进度条画笔
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        // The progress arc is coloured by MainTabs.getTabIconColor; progressColor from the
        // attributes only tints labelPaint.
        progressPaint.setColor(MainTabs.getTabIconColor(context));
        progressPaint.setStrokeWidth(DisplayUtils.dpToPx(context, 4));

        // 图标资源加载
        iconSize = DisplayUtils.dpToPx(getContext(), 18);
        // isDaytime is already fixed from the attributes, so this choice decides the only bitmap
        // the view draws, decoded at iconSize square.
        if (isDaytime) {
            sunIcon = ResourceBitmapUtils.decodeSampledResource(getContext().getResources()
                    , R.drawable.splashad_indictator_ani, iconSize, iconSize);
        } else {
            sunIcon = ResourceBitmapUtils.decodeSampledResource(getContext().getResources()
                    , R.drawable.icon_moon, iconSize, iconSize);
        }
        iconGap = DisplayUtils.dpToPx(getContext(), 10);
        measureTextHeight();
    }

    /**
     * Every frame stores the interpolated angle and requests a redraw, which is how onDraw
     * receives the progress.
     */
    private void onAnimationUpdate(ValueAnimator animation) {
        animatedSweep = (float) animation.getAnimatedValue();
        invalidate();  // 重绘视图
    }

    // 启动旋转动画
    private void startAnimation(float startAngle, float endAngle, int duration) {
        // Each call builds a new animator from startAngle; setSunTimes passes 0, so the arc
        // regrows from the left end every time new times are set.
        ValueAnimator animator = ValueAnimator.ofFloat(startAngle, endAngle);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> onAnimationUpdate(animation));
        animator.start();
    }

    /**
     * 设置当前时间
     * @param sunriseTime 日出时间
     * @param sunsetTime 日落时间
     * @param refTime 时间格式必须为 "HH:mm"（如 "06:03"）
     */
    public void setSunTimes(String sunriseTime, String sunsetTime, String refTime) {
        // The fields are stored before the empty check, so drawLabels shows whatever was passed
        // even when no sweep is computed. sunriseTime and sunsetTime must not be null, and refTime
        // must be "HH:mm" once both are non-empty.
        this.sunriseTime = sunriseTime;
        this.sunsetTime = sunsetTime;
        this.referenceTime = refTime;

        if (sunriseTime.isEmpty() || sunsetTime.isEmpty()) {
            return;
        }
        // 解析时间
        String[] refParts = referenceTime.split(":");
        float refHour = Float.parseFloat(refParts[0]);
        float refMinute = Float.parseFloat(refParts[1]);

        String[] riseParts = sunriseTime.split(":");
        float riseHour = Float.parseFloat(riseParts[0]);

        String[] setParts = sunsetTime.split(":");
        this.sunsetHour = Float.parseFloat(setParts[0]);
        // 如果 sunsetHour < riseHour，则加24
        if (!isDaytime) {
            // The night end hour moves past midnight, e.g. moonrise 19 and moonset 6 give
            // sunsetHour 30, which calculateDurationMinutes and isValidTimeRange then compare
            // against.
            if (sunsetHour < riseHour) {
                sunsetHour += 24;
            }
        }
        float setMinute = Float.parseFloat(setParts[1]);

        // 判断参考时间是否在日出日落范围内
        if (isDaytime) {
            // A day reference at or after sunset is clamped to sunsetTime, so the ratio tops out
            // at 1.00 (180 degrees); e.g. 20:00 with an 18:00 sunset fills the half circle. Night
            // references are not clamped: one past the end falls to 0 in calculateDurationMinutes.
            if (refHour > sunsetHour) {
                referenceTime = sunsetTime;  // 超过日落时间，用日落时间
            } else if (refHour == sunsetHour && refMinute >= setMinute) {
                referenceTime = sunsetTime;  // 等于日落时间并且分钟数大于等于，用日落时间
            }
        }
        // 计算日出到日落、日出到参考时间的分钟数，按比例设置动画角度
        dayDuration = calculateDurationMinutes(this.sunriseTime, sunsetTime, false);
        referenceDuration = calculateDurationMinutes(this.sunriseTime, referenceTime, true);
        String sunsetRatio = formatRatio(dayDuration, referenceDuration);
        sunProgress = Float.parseFloat(sunsetRatio);
        startAnimation(0, sunProgress * 180, 3000);
    }

    /**
     * Draws the full track first, then the labels, then the progress arc from 180 degrees (the
     * left end) clockwise by animatedSweep, so the stroke and the icon always share one angle.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawArc(arcBounds, 180, 180, false, trackPaint);
        drawLabels(canvas);
        canvas.drawArc(arcBounds, 180, animatedSweep, false, progressPaint);
        canvas.save();
        // Rotating about the arc centre carries the icon, which onMeasure placed at the arc's left
        // end, along the arc by the sweep angle. save/restore keeps the rotation off any later
        // drawing.
        canvas.rotate(animatedSweep, centerX, radius + topMargin);
        canvas.drawBitmap(sunIcon, iconX, iconY, iconPaint);
        canvas.restore();
    }

    /**
     * Keeps the parent's width, centres the arc horizontally, and replaces the height with radius,
     * topMargin, 60dp for the label rows, one textHeight and the icon height. For example, width
     * 1080 and radius 150 give centerX 540 and arc bounds from 390 to 690; the icon is raised 3dp
     * above the diameter.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        centerX = getMeasuredWidth() >> 1;
        iconX = centerX - radius - (sunIcon.getWidth() / 2);
        iconY = (radius + topMargin - DisplayUtils.dpToPx(getContext(), 3)) - (sunIcon.getHeight() >> 1);
        arcBounds.set(centerX - radius, topMargin, centerX + radius, topMargin + radius * 2);

        int calHeight = radius + topMargin + DisplayUtils.dpToPx(getContext(), 60) + textHeight + sunIcon.getHeight() ;
        setMeasuredDimension(getMeasuredWidth(), calHeight);
    }

}

/*
 * Draws a half-circle arc for a day or night interval and animates a progress stroke and an icon
 * along it by the share of the interval that has passed at a reference time. Above the centre it
 * prints the interval length in hours and minutes. setSunTimes parses the "HH:mm" inputs, measures
 * both spans with calculateDurationMinutes and animates animatedSweep to ratio × 180 degrees;
 * onDraw repaints from that field on each frame, using the geometry fixed in onMeasure. drawLabels
 * checks MainTabs.isNavVisibleOnStart() on every draw to pick the label paint.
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

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.utils.ResourceBitmapUtils;
import com.smart.app.jijia.weather.utils.DisplayUtils;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.launch.MainTabs;

public class SunView2 extends View {
    private Paint trackPaint;       // 背景轨道画笔
    private Paint progressPaint;    // 进度条画笔
    private Paint labelPaint;       // 文字标签画笔

    // 标签画笔（isNavVisibleOnStart 时使用）
    private Paint dayLabelPaint;

    private Paint timePaint;        // 时间文字画笔
    private Paint iconPaint;        // 太阳图标画笔
    private Paint guidePaint;       // 引导线画笔
    private Paint fillPaint;       // 圆点填充画笔

    /**
     * Bold 13dp paint for the interval length drawn at the top centre by drawLabels.
     */
    private Paint titlePaint;       // 标题画笔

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
     * End hour, raised by 24 in night mode when it is earlier than the start hour (19:00 to 06:00
     * stores 30), so that midnight-crossing spans compare as one rising range.
     */
    private float sunsetHour;
    private float dayDuration;
    private float referenceDuration;
    /**
     * Two-decimal fraction referenceDuration / dayDuration; setSunTimes multiplies it by 180 to
     * get the target sweep.
     */
    private float sunProgress;
    private Context context;



    public SunView2(Context context) {
        this(context, null);
    }

    public SunView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SunView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Gives the minutes from startTime to endTime, or 0 when the end is not after the start or
     * isValidTimeRange refuses the pair. Both strings are parsed before any validation, so each
     * needs a colon with numbers on both sides.
     */
    private float calculateDurationMinutes(String startTime, String endTime, boolean isReferenceTime) {
        String[] startParts = startTime.split(":");
        String[] endParts = endTime.split(":");
        float startHour = Float.parseFloat(startParts[0]);
        float startMinute = Float.parseFloat(startParts[1]);
        float endHour = Float.parseFloat(endParts[0]);
        float endMinute = Float.parseFloat(endParts[1]);

        // 地方时跨日处理
        if (!isReferenceTime && !isDaytime  && endHour < startHour) {
            // Only the full night span is shifted here: an end hour below the start hour is taken
            // as the next day, e.g. 19:00 to 06:00 becomes 19 to 30.
            endHour += 24;
        }
        // Day spans cannot pass midnight, so an end at or before the start yields 0, e.g. a 05:00
        // reference against a 06:00 sunrise.
        if (isDaytime) {
            if (startHour > endHour) { return 0;}
            if (startHour == endHour) { if (startMinute >= endMinute) {return  0;}}
        } else {
            if (isReferenceTime) {
                if (endHour < startHour && (endHour + 24 < sunsetHour
                        || (endHour + 24 == sunsetHour && endMinute <= Float.parseFloat(sunsetTime.split(":")[1])))) { endHour += 24; }
                // A night reference gets the +24 shift only while the shifted hour stays at or
                // before the shifted end, so with 19:00 to 30 a 01:00 reference becomes 25, while
                // 18:00 or 07:00 stays unshifted and returns 0 here.
                if (startHour > endHour) { return 0;}
                if (startHour == endHour) { if (startMinute >= endMinute) {return  0;}}
            } else {
                // 跨日场景：允许 endHour < startHour（如 19:00 - 06:00）
                if (startHour >= endHour + 24) { return 0; }
            }
        }

        // Validation gets the original strings, so it compares unshifted 0–23 hours against a
        // sunsetHour that may be above 23.
        if (!isValidTimeRange(startTime, endTime)) return 0;

        // Rest of the first hour, plus whole hours between, plus minutes into the last hour, which
        // sums to (endHour - startHour) * 60 + endMinute - startMinute; e.g. 06:30 to 18:15 is 30
        // + 660 + 15 = 705.
        float startMinutes = 60 - startMinute;
        float middleMinutes = (endHour - startHour - 1) * 60;
        return startMinutes + middleMinutes + endMinute;
    }
    /**
     * Rejects empty or colon-less input, a start earlier than sunriseTime, an end hour beyond
     * sunsetHour, and hours outside 0–23 or minutes outside 0–60. It depends on sunriseTime,
     * sunsetTime and sunsetHour, which setSunTimes fills before calling here.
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
        // Null or empty times become blank text, which also makes calculateTimeDifference return
        // "" further down.
        String sunriseText = TextUtils.isEmpty(sunriseTime) ? "" : sunriseTime;
        String sunsetText = TextUtils.isEmpty(sunsetTime) ? "" : sunsetTime;

        String startTile, endTile;
        if (!isDaytime) {
            startTile = "月出"; endTile = "月落";
        } else {
            startTile = "日出"; endTile = "日落";
        }

        // dp14 holds an 8dp inset that moves the centred end labels inward from the arc ends.
        int dp14 = DisplayUtils.dpToPx(getContext(), 8);
        // 绘制日出标签
        canvas.drawText(startTile, centerX - radius + dp14, radius + DisplayUtils.dpToPx(getContext(), 21) + topMargin + iconSize / 2,  MainTabs.isNavVisibleOnStart() ? dayLabelPaint : labelPaint);
        // The time row baseline is one textHeight plus 12dp below the label baseline, both offset
        // from the arc diameter at radius + topMargin plus half the icon.
        canvas.drawText(sunriseText, centerX - radius + dp14, radius + DisplayUtils.dpToPx(getContext(), 33) + textHeight + topMargin + iconSize / 2,  timePaint);

        // 绘制日落标签
        canvas.drawText(endTile, centerX + radius - dp14, radius + DisplayUtils.dpToPx(getContext(), 21) + topMargin + iconSize / 2,  MainTabs.isNavVisibleOnStart() ? dayLabelPaint : labelPaint);
        canvas.drawText(sunsetText, centerX + radius - dp14, radius + DisplayUtils.dpToPx(getContext(), 33) + textHeight + topMargin + iconSize / 2,  timePaint);

        // 绘制日间标签及时长
        float x = getWidth() / 2f;
        // The ascent is negative, so h1 is the label font's descent plus the title font's height
        // above its baseline: the gap needed to stack "日间" above the duration line without
        // overlap.
        float h1 = labelPaint.descent() - titlePaint.ascent();
        // The baseline sits h1 plus 5dp above the duration baseline used below, so "日间" sits
        // directly over the duration text.
        float y = radius - DisplayUtils.dpToPx(getContext(), 27) + textHeight + topMargin + iconSize / 2 - h1 - DisplayUtils.dpToPx(getContext(), 5);

        canvas.drawText("日间", x, y, labelPaint);

        // For example, 06:12 and 18:45 give "12小时33分钟"; blank times give "", so nothing visible is
        // drawn.
        String timeDifference = calculateTimeDifference(sunriseText, sunsetText);
        canvas.drawText(timeDifference, x, radius - DisplayUtils.dpToPx(getContext(), 27) + textHeight + topMargin + iconSize / 2, titlePaint);
    }

    /**
     * Returns b / a with two decimals, or "0.00" when a is 0 to avoid dividing by zero. US symbols
     * force a '.' separator so Float.parseFloat can read the result in any default locale; e.g.
     * 360 / 660 gives "0.55".
     */
    private String formatRatio(float a, float b) {
        if (a == 0) return "0.00";
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        float ratio = b / a;
        return df.format(ratio);
    }

    /**
     * Line height of the label font from top to bottom; it spaces the time row and feeds the
     * measured height.
     */
    private void measureTextHeight() {
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        textHeight = (int) (fm.bottom - fm.top);
    }

    // 初始化属性
    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        // Reads the SunView styleable by index: 0 track colour, 1 radius, 2 label colour, 3 label
        // size, 4 time size, 5 day flag. Default dimensions are raw pixels, not dp. This runs in
        // the constructor because onMeasure needs sunIcon and textHeight.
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

        // Same size and alignment as labelPaint but with its own colour resource; drawLabels swaps
        // it in for the end labels while MainTabs.isNavVisibleOnStart() is true.
        dayLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dayLabelPaint.setColor(getResources().getColor(R.color.color_80ffffff));
        dayLabelPaint.setTextSize(labelTextSize);
        dayLabelPaint.setTextAlign(Paint.Align.CENTER);

        // 时间画笔初始化
        timePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Unlike the label paints, the time and title colours are decided once here and are not
        // re-checked on each draw.
        if (MainTabs.isNavVisibleOnStart()) {
            timePaint.setColor(getResources().getColor(com.kwad.sdk.R.color.white));
        } else {
            timePaint.setColor(getResources().getColor(R.color.air_text_common_light));
        }
        timePaint.setTextSize(timeTextSize);
        timePaint.setFakeBoldText(true);
        timePaint.setTextAlign(Paint.Align.CENTER);

        // 标题画笔初始化
        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (MainTabs.isNavVisibleOnStart()) {
            titlePaint.setColor(getResources().getColor(com.kwad.sdk.R.color.white));
        } else {
            titlePaint.setColor(getResources().getColor(R.color.air_text_common_light));
        }
        // The title size is converted from 13dp, whereas the label and time sizes come from the
        // attributes.
        titlePaint.setTextSize(DisplayUtils.dpToPx(context, 13));
        titlePaint.setFakeBoldText(true);
        titlePaint.setTextAlign(Paint.Align.CENTER);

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
        // The progress stroke takes MainTabs.getTabIconColor; progressColor only colours
        // labelPaint.
        progressPaint.setColor(MainTabs.getTabIconColor(context));
        progressPaint.setStrokeWidth(DisplayUtils.dpToPx(context, 4));

        // 图标资源加载
        iconSize = DisplayUtils.dpToPx(getContext(), 18);
        // The icon is chosen once from the attribute-driven isDaytime and decoded at iconSize
        // square; no other code reassigns it.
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
     * Stores each interpolated angle and invalidates, so every frame repaints with the new sweep.
     */
    private void onAnimationUpdate(ValueAnimator animation) {
        animatedSweep = (float) animation.getAnimatedValue();
        invalidate();  // 重绘视图
    }

    // 启动旋转动画
    private void startAnimation(float startAngle, float endAngle, int duration) {
        // A fresh animator per call, always running from startAngle to endAngle; setSunTimes uses
        // 0 to ratio × 180 over 3000 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(startAngle, endAngle);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> onAnimationUpdate(animation));
        animator.start();
    }

    /**
     * Returns the length from sunriseTime to sunsetTime as hours and minutes, or "" when either
     * string fails to parse as HH:mm. The inputs are first passed to DebugLogUtil.debug.
     */
    public String calculateTimeDifference(String sunriseTime, String sunsetTime) {
        try {
            DebugLogUtil.debug("calculateTimeDifference", "sunriseTime: " + sunriseTime + ", sunsetTime: " + sunsetTime);
            // 定义时间的格式
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

            // 将字符串时间转换为Date对象
            Date sunrise = sdf.parse(sunriseTime);
            // Both times parse onto the same base day, so subtracting their millisecond values
            // gives the clock difference.
            Date sunset = sdf.parse(sunsetTime);

            // 获取时间的时间戳（毫秒）
            long sunriseTimestamp = sunrise.getTime();
            // An earlier sunset is taken as the next day and 24 hours are added; e.g. 19:00 to
            // 06:00 gives -13h + 24h = 11h, "11小时0分钟".
            long sunsetTimestamp = sunset.getTime();

            // 处理跨天的情况
            if (sunsetTimestamp < sunriseTimestamp) {
                // 日落时间早于日出时间，加上 24 小时
                sunsetTimestamp += 24 * 60 * 60 * 1000;
            }

            // 计算时间差（毫秒）
            long timeDiffMillis = sunsetTimestamp - sunriseTimestamp;

            // 计算小时和分钟
            long hours = timeDiffMillis / (60 * 60 * 1000);
            // Minutes are what remains after whole hours are removed, truncated by integer
            // division; e.g. 45,180,000 ms gives 12 hours and 33 minutes.
            long minutes = (timeDiffMillis % (60 * 60 * 1000)) / (60 * 1000);

            // 输出结果
            return hours + "小时" + minutes + "分钟";
        } catch (ParseException e) {
            // Covers the empty strings drawLabels passes before times are set, so the centre line
            // stays blank.
            return "";
        }

    }

    /**
     * 设置当前时间
     * @param sunriseTime 日出时间
     * @param sunsetTime 日落时间
     * @param refTime 时间格式必须为 "HH:mm"（如 "06:03"）
     */
    public void setSunTimes(String sunriseTime, String sunsetTime, String refTime) {
        // Fields are stored before the empty check, so labels reflect the inputs even when no
        // sweep is computed. The sunrise and sunset arguments must be non-null, and refTime must
        // be "HH:mm" once both are non-empty.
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
            // Night ends earlier than the start move to the next day, e.g. moonrise 19 and moonset
            // 6 store 30.
            if (sunsetHour < riseHour) {
                sunsetHour += 24;
            }
        }
        float setMinute = Float.parseFloat(setParts[1]);

        // 判断参考时间是否在日出日落范围内
        if (isDaytime) {
            // In day mode a reference at or after sunset is replaced by sunsetTime, capping the
            // sweep at 180 degrees; e.g. 20:00 against an 18:00 sunset gives ratio 1.00. Night
            // references are not capped and fall to 0 in calculateDurationMinutes when past the
            // end.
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
     * Track first, labels next, then the progress arc from the left end (180 degrees) clockwise by
     * animatedSweep, with the icon rotated by the same angle.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawArc(arcBounds, 180, 180, false, trackPaint);
        drawLabels(canvas);
        canvas.drawArc(arcBounds, 180, animatedSweep, false, progressPaint);
        canvas.save();
        // The pivot is the arc centre, so the icon that onMeasure placed at the left end follows
        // the arc; restore undoes the rotation before any later drawing.
        canvas.rotate(animatedSweep, centerX, radius + topMargin);
        canvas.drawBitmap(sunIcon, iconX, iconY, iconPaint);
        canvas.restore();
    }

    /**
     * Width stays as the parent measured it; height becomes radius, topMargin, 60dp, textHeight
     * and the icon height. For example, a width of 1080 with radius 150 yields centerX 540 and arc
     * bounds from 390 to 690, with the icon raised 3dp above the diameter.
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

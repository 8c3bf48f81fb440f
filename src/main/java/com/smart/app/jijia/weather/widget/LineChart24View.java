/*
 * Draws a 24-hour forecast chart whose width grows with the number of hours: a temperature line
 * with a dot and label per hour, plus a weather icon, weather text and time per column.
 * resetLayout sizes the point arrays and spacing, and clears pathBuilt. The next onDraw calls
 * buildPath, which maps each hour's temperature to a y through temperatureToY and fills tempPoints
 * and baselinePoints. The draw methods then read those arrays by index alongside hourItems. While
 * animating is set, progress limits how much of the line and how many columns are drawn.
 */
package com.smart.app.jijia.weather.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.utils.DateUtils;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import weather.resources.WeatherIconMapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 绘制24小时天气折线图
 */
public class LineChart24View extends View {

    /**
     * Wraps one hourly forecast entry, and index i in hourItems matches tempPoints[i] and
     * baselinePoints[i].
     */
    public static class HourItem {
        NowWeather.Hour24List hour;

        public NowWeather.Hour24List getHour() {
            return hour;
        }
    }

    /**
     * Its size sets the array lengths and the table width in resetLayout, so a change in content
     * needs refreshChart before the next draw.
     */
    private final List<HourItem> hourItems = new ArrayList<>();

    /**
     * Copied from itemWidth in resetLayout, in pixels.
     */
    private int hourSpacing;         // 每小时间隔

    private int tableStartX;         // x坐标起点
    private int tableEndX;           // x坐标终点

    private int viewWidth;           // 视图宽
    private int viewHeight;          // 视图高

    private int unusedOffset = 10;

    private int labelOffset = 20;

    /**
     * Read from the style attribute in pixels, with 225 as the default.
     */
    private int itemWidth;           // hour item的宽度
    /**
     * Vertical pixel span that temperatures are spread over, set to 30dp in resetLayout.
     */
    private int drawHeight;          // 绘制折线图的高度
    private int iconGap;             // 图标间距
    private int horizontalPadding;
    /**
     * In dp, and converted into horizontalPadding by resetLayout.
     */
    private int horizontalPaddingDp = 35;
    private int headerGap;

    private int lineColor = Color.parseColor("#f78103");     // 折线颜色
    private float lineWidth = 2;       // 折线宽度

    private int pointColor = Color.parseColor("#f78103");    // 点颜色
    private float unusedRadius = 8;
    private float pointRadius = 8;     // 折线拐点半径

    private int textColor = Color.parseColor("#000000");       // 文字颜色
    private float unusedTextSize = 16;

    /**
     * When true, getTableStart and getTableEnd both shift by one extra horizontalPadding.
     */
    private boolean hasPadding = false;     // 是否距离屏幕边缘一定距离
    private boolean bezier = false;         // 是否显示为贝塞尔曲线
    private boolean pointsAsDots = false;   // 是否显示为点  如果为true则画点 反之画点为实心小圆
    /**
     * Cleared by resetLayout and set by buildPath, and onDraw rebuilds the path only while it is
     * false.
     */
    private boolean pathBuilt = false;

    private boolean animating = false;
    /**
     * Used as a fraction of the path length and of the column count while animating.
     */
    private float progress = 0f;
    private boolean unusedFlag = false;

    private Paint linePaint;

    private Paint weatherPaint;
    private Paint tempPaint;
    private Paint timePaint;
    private int weatherTextHeight;
    private int tempTextHeight;
    private int timeTextHeight;

    private Paint pointPaint;
    private Path curvePath;

    /**
     * Each y is before the tempTextHeight shift, so the label is drawn at y and the dot and line
     * at y + tempTextHeight.
     */
    private Point[] tempPoints;
    /**
     * Only x is read, and y is fixed at -30.
     */
    private Point[] baselinePoints;

    /**
     * Passed with each hour's time to DateUtils.isNightTimeRange to choose between the two icon
     * sets.
     */
    private String nightStart = "18:00";
    private String dayStart =   "06:00";

    public LineChart24View(Context context) {
        this(context, null);
    }

    public LineChart24View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    //读样式
    public LineChart24View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before initPaints, because initPaints ends in resetLayout, which copies
        // itemWidth into hourSpacing.
        readStyleAttributes(context, attrs);
        initPaints();
    }

    /**
     * Rounds to the nearest pixel, e.g. 35dp at density 2.0 gives 70.5, which truncates to 70.
     */
    private int dpToPx(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Draws a bitmap, weather text and time for each column, all at baselinePoints x. The vertical
     * positions come from getWeatherImageViewDrawTop, so every column shares one row.
     */
    private void drawWeatherIcons(Canvas canvas) {
        if (baselinePoints == null) {
            return;
        }
        int radius = dpToPx(pointRadius) / 2;
        int len = baselinePoints.length;
        // With progress 0.5 and 24 columns, Math.round gives 12, so the first 12 are drawn.
        if (animating) {
            len = Math.round(progress * baselinePoints.length);
        }
        for (int i = 0; i < len; i++) {
            Point p = baselinePoints[i];
            if (p == null) {
                break;
            }
            int x = p.x;
            int y = p.y;
            // A true result selects getWeatherIcon and false selects getDarkWeatherIcon, both
            // keyed by the hour's weather code.
            boolean daytime = DateUtils.isNightTimeRange(nightStart, dayStart, hourItems.get(i).getHour().getTime());
            int icon = (daytime ?WeatherIconMapper.getWeatherIcon(hourItems.get(i).getHour().getWeatherCode()) : WeatherIconMapper.getDarkWeatherIcon(hourItems.get(i).getHour().getWeatherCode()));
            // The bitmap is decoded from the raw resource on every draw, and a failure while
            // closing the stream is ignored.
            InputStream inputStream = getResources().openRawResource(icon);
            Bitmap src = BitmapFactory.decodeStream(inputStream);
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
            int bitmapHeight = src.getHeight();
            Paint paint = new Paint();
            // The left edge is x minus half the bitmap width, which centres the icon on the
            // column.
            canvas.drawBitmap(src, x - src.getWidth() / 2, getWeatherImageViewDrawTop()+ iconGap, paint);
            // Baseline sits one iconGap below the bitmap bottom plus a full weather text height.
            drawCenteredText(canvas, hourItems.get(i).getHour().getWeather(), x, bitmapHeight + getWeatherImageViewDrawTop()  + iconGap * 2  + weatherTextHeight, weatherPaint);
            // Stacks one more iconGap and a time text height below the weather text.
            drawCenteredText(canvas, hourItems.get(i).getHour().getTime(), x, bitmapHeight +getWeatherImageViewDrawTop() + weatherTextHeight + iconGap * 3 + timeTextHeight, timePaint);
        }
    }

    private void drawCurve(Canvas canvas) {
        if (animating) {
            Path destPath = new Path();
            PathMeasure measure = new PathMeasure(curvePath, false);
            float curLen = progress * measure.getLength();
            // Copies the first curLen pixels of the path, starting with a moveTo, so the line
            // grows from the first hour.
            measure.getSegment(0, curLen, destPath, true);
            canvas.drawPath(destPath, linePaint);
        } else {
            canvas.drawPath(curvePath, linePaint);
        }
    }

    /**
     * Changes the alignment on the passed paint itself, so the paint stays centre-aligned
     * afterwards.
     */
    private void drawCenteredText(Canvas canvas, String text, float x, float y, Paint paint) {
        paint.setTextAlign(Paint.Align.CENTER);
        drawText(canvas, paint, text, x, y);
    }

    private void drawTemperaturePoints(Canvas canvas) {
        if (tempPoints == null) {
            return;
        }
        // Integer division happens before the float conversion, e.g. 8dp at density 2.0 gives 16,
        // and 16 / 2 gives 8.
        float radius = dpToPx(pointRadius) / 2;
        int len = tempPoints.length;
        if (animating) {
            len = Math.round(progress * tempPoints.length);
        }
        for (int i = 0; i < len; i++) {
            Point p = tempPoints[i];
            if (p == null) {
                break;
            }
            int x = p.x;
            int y = p.y;
            if (pointsAsDots) {
                // Offset by tempTextHeight to sit on the line that buildPath drew with the same
                // shift.
                canvas.drawPoint(x, y + tempTextHeight, pointPaint);
            } else {
                canvas.drawCircle(x, y + tempTextHeight, radius, pointPaint);
            }

            // Drawn at the unshifted y, so the text baseline lies one temperature text height
            // above its dot.
            drawCenteredText(canvas, hourItems.get(i).getHour().getTemperature() + "°", x, y, tempPaint);
        }
    }

    private void drawText(Canvas canvas, Paint textPaint, String s, float x, float y) {
        canvas.drawText(s, x, y, textPaint);
    }

    /**
     * Scales distance from minHour's temperature to the draw height, e.g. min 10, max 20, temp 15:
     * percent = 5*100/(10*100) = 0.5, and with drawHeight 60 the result is 30 + tempTextHeight.
     * Integer.parseInt throws on text that is not an integer.
     */
    private int temperatureToY(String s) {
        int temperature = Integer.parseInt(s);
        // When min equals max this is 0/0, which gives NaN, and the int cast makes the result 0.
        float percent = (Math.abs(temperature - Integer.parseInt(minHour.getTemperature()))) * 100f / (Math.abs(Integer.parseInt(minHour.getTemperature()) - Integer.parseInt(maxHour.getTemperature())) * 100f);
        float yPos = getViewDrawHeight() * percent;
        int y = (int) (yPos + tempTextHeight);
        return y;
    }

    private int getTableEnd() {
        return hasPadding ? tableEndX + horizontalPadding : tableEndX;
    }

    private int getTableStart() {
        return hasPadding ? tableStartX + horizontalPadding : tableStartX;
    }

    private float getViewDrawHeight() {
        return drawHeight;
    }

    /**
     * Gives one top edge for all icons: the y of the maximum temperature plus tempTextHeight and
     * iconGap. drawWeatherIcons adds a further iconGap.
     */
    private int getWeatherImageViewDrawTop() {

        return temperatureToY(maxHour.getTemperature())+tempTextHeight + iconGap;
    }

    private NowWeather.Hour24List maxHour, minHour;



    private void readStyleAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.smart.app.zhangzhong.listenPreciseWeather.R.styleable.LineChart24View);
        itemWidth = typedArray.getDimensionPixelSize(0, 225);
        typedArray.recycle();
    }

    private void initTempPaint() {
        tempPaint = new Paint();
        tempPaint.setAntiAlias(true);
        tempPaint.setStyle(Paint.Style.FILL);
        tempPaint.setTextAlign(Paint.Align.CENTER);
        tempPaint.setColor(textColor);
        int textSize = getResources().getDimensionPixelSize(R.dimen.city_weather_hourly_forecast_temperature);
        tempPaint.setTextSize(textSize);
        tempPaint.setFakeBoldText(true);
    }



    /**
     * Bottom minus top is the full line height of each paint, so it must run after all three text
     * paints exist.
     */
    private void measureTextHeights() {
        Paint.FontMetrics weatherFontMetrics = weatherPaint.getFontMetrics();
        weatherTextHeight = (int) (weatherFontMetrics.bottom - weatherFontMetrics.top);

        Paint.FontMetrics tempFontMetrics = tempPaint.getFontMetrics();
        tempTextHeight = (int) (tempFontMetrics.bottom - tempFontMetrics.top);

        Paint.FontMetrics timeFontMetrics = timePaint.getFontMetrics();
        timeTextHeight = (int) (timeFontMetrics.bottom - timeFontMetrics.top);
    }

    private void initTimePaint() {
        timePaint = new Paint();
        timePaint.setAntiAlias(true);
        timePaint.setStyle(Paint.Style.FILL);
        timePaint.setTextAlign(Paint.Align.CENTER);
        timePaint.setColor(textColor);
        int textSize = getResources().getDimensionPixelSize(R.dimen.city_weather_hourly_forecast_time);
        timePaint.setTextSize(textSize);
    }

    private void initWeatherPaint() {
        weatherPaint = new Paint();
        weatherPaint.setAntiAlias(true);
        weatherPaint.setStyle(Paint.Style.FILL);
        weatherPaint.setTextAlign(Paint.Align.CENTER);
        weatherPaint.setColor(textColor);
        int textSize = getResources().getDimensionPixelSize(R.dimen.city_weather_hourly_forecast_weather);
        weatherPaint.setTextSize(textSize);
        weatherPaint.setFakeBoldText(true);
    }

    /**
     * requestLayout is needed because onMeasure's width depends on the hour count, and
     * postInvalidate can be called from a non-UI thread.
     */
    private void refreshChart() {
        resetLayout();
        requestLayout();
        postInvalidate();
    }

    private void resetLayout() {
        curvePath.reset();
        hourSpacing = itemWidth;
        horizontalPadding = dpToPx(horizontalPaddingDp);
        tableStartX = horizontalPadding;
        // For 24 hours with spacing 225 and padding 70: 70 + 225*23 = 5245.
        tableEndX = horizontalPadding + hourSpacing * (hourItems.size() - 1);
        tempPoints = new Point[hourItems.size()];

        baselinePoints = new Point[hourItems.size()];
        labelOffset = dpToPx(labelOffset);
        drawHeight = dpToPx(30);
        iconGap = dpToPx(5);
        headerGap = dpToPx(20);

        pathBuilt = false;
    }

    /**
     * Walks hourItems left to right, one hourSpacing apart, storing each point and extending
     * curvePath. Returns early on an empty list, so the arrays stay unfilled and the draw loops
     * skip through their null checks.
     */
    private void buildPath() {
        if (hourItems.isEmpty()) {
            return;
        }
        int xPos = getTableStart();
        Point lastPoint;
        Point currentPoint = new Point();
        currentPoint.set(xPos, temperatureToY(hourItems.get(0).hour.getTemperature()));

        Point currentBaselinePoint = new Point();
        currentBaselinePoint.set(xPos, -30);
        baselinePoints[0] = currentBaselinePoint;
        tempPoints[0] = currentPoint;
        curvePath.moveTo(currentPoint.x, currentPoint.y + tempTextHeight);

        // A single hour gets only a moveTo, so no line shows but its dot and icon still draw.
        if (hourItems.size() == 1) {
            pathBuilt = true;
            return;
        }

        for (int i = 1; i < hourItems.size(); i++) {
            HourItem item = hourItems.get(i);
            lastPoint = currentPoint;
            currentPoint = new Point();
            xPos += hourSpacing;
            currentPoint.set(xPos, temperatureToY(item.getHour().getTemperature()));
            currentBaselinePoint = new Point();
            currentBaselinePoint.set(xPos, -30);
            if (bezier) {
                // 控制点位于前后两点的水平中点
                int helperX = lastPoint.x + hourSpacing / 2;
                // Each control point shares its y with an endpoint, so the segment starts and ends
                // flat and stays between the two temperatures.
                Point firstHelper = new Point();
                firstHelper.set(helperX, lastPoint.y);
                Point secondHelper = new Point();
                secondHelper.set(helperX, currentPoint.y);
                curvePath.cubicTo(firstHelper.x, firstHelper.y + tempTextHeight,
                        secondHelper.x, secondHelper.y + tempTextHeight,
                        currentPoint.x, currentPoint.y + tempTextHeight);
            } else {
                curvePath.lineTo(currentPoint.x, currentPoint.y + tempTextHeight);
            }
            tempPoints[i] = currentPoint;
            baselinePoints[i] = currentBaselinePoint;
        }
        pathBuilt = true;
    }

    /**
     * The paints must exist before measureTextHeights, and curvePath before resetLayout, which
     * calls curvePath.reset.
     */
    private void initPaints() {

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(dpToPx(lineWidth));

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(pointColor);
        // The stroke width sets the dot size when pointsAsDots uses drawPoint.
        pointPaint.setStrokeWidth(dpToPx(pointRadius));

        initWeatherPaint();
        initTempPaint();
        initTimePaint();

        measureTextHeights();
        curvePath = new Path();
        resetLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is built lazily on the first draw after a reset.
        if (!pathBuilt) {
            buildPath();
        }
        // Drawing order sets layering: the line first, then dots and labels over it, then the icon
        // column.
        drawCurve(canvas);
        drawTemperaturePoints(canvas);

        drawWeatherIcons(canvas);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the hour count alone, and the width spec is ignored.
        int totalWidth = horizontalPadding + getTableEnd() + getPaddingLeft() + getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int measuredHeight = height;
        // The mode is read from the height spec, and when it is EXACTLY, top and bottom padding
        // are added to the given height.
        int widthMode = MeasureSpec.getMode(heightMeasureSpec);
        if (MeasureSpec.EXACTLY == widthMode) {
            measuredHeight = height + getPaddingTop() + getPaddingBottom();
        } else {
            measuredHeight = height;
        }
        setMeasuredDimension(totalWidth, measuredHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    /**
     * Resets the layout, so the next onDraw rebuilds the path as curves or straight segments.
     */
    public void setBezierLine(boolean bezier) {
        this.bezier = bezier;
        refreshChart();
    }
}

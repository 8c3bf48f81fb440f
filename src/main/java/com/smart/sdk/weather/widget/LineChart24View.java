/*
 * Draws an hourly forecast laid out horizontally: a temperature line through one point per hour, a
 * labelled dot at each point, and below them each hour's weather icon, weather text and time.
 * setData copies the list, finds the hottest and coldest hours, and calls refresh. refresh resets
 * the geometry, requests a new measure and invalidates. onDraw then builds the path and point
 * arrays once, not again until the next reset. The measured width grows by one fixed step per hour
 * rather than fitting the parent.
 */
package com.smart.sdk.weather.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.smart.sdk.weather.WeatherLogger;
import com.smart.app.jijia.weather.bean.NowWeather;

import com.smart.app.jijia.weather.utils.DisplayUtils;
import app.util.SmartDateUtils;
import app.util.WeatherIconUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LineChart24View extends View {

    public LineChart24View(Context context) {
        this(context, null);
    }

    public LineChart24View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart24View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private int viewWidth;
    //最小点间距
    private int minPointSpacing = 10;
    //点间距
    private int pointSpacingDp = 65;
    //当前View的高度
    private int viewHeight;
    //上边间距
    private int topMargin = 20;
    private int horizontalPaddingDp = 20;

    /**
     * Pixel form of horizontalPaddingDp, set in resetLayout. It is both the x of the first point
     * and the extra right margin added in onMeasure.
     */
    private int horizontalPadding;
    private int lineColor = Color.parseColor("#f78103");
    private float lineWidthDp = 2;
    private int pointColor = Color.parseColor("#f78103");
    private float pointSizeDp = 8;
    private float pointRadiusDp = 8;
    private int textColor = Color.BLACK;
    private float timeTextSizeDp = 16;
    private Paint timePaint;
    //表示TableView的宽度 = stepX * (items.size-1)
    private int tableStartX;
    private int tableEndX;
    //weatherPaint是天气图标下的文字的画笔
    private Paint weatherPaint;
    //温度数据
    private Point[] points;
    //天气图标的位置
    private Point[] iconAnchors;
    private Paint linePaint;
    private Paint pointPaint;

    private Paint tempPaint;
    private Path linePath;
    private List<HourItem> items = new ArrayList<>();
    //表示温度上下，图标上的文字，时间的高度
    private int tempTextHeight;
    private int weatherTextHeight;
    private int timeTextHeight;

    /**
     * Vertical pixel span (40dp) over which the range from hottest to coldest temperature is
     * stretched.
     */
    private int chartHeight;

    //Path的可绘制的高度
    private float getViewDrawHeight() {
        return chartHeight;
    }

    /**
     * Pixel distance between neighbouring hours (65dp); at density 2 that is 130 px.
     */
    private int stepX;

    private void drawTextAt(Canvas c, Paint p, String text, float x, float baseLine) {
        c.drawText(text, x, baseLine, p);
    }

    private void drawCenteredText(Canvas c, String text, float centerX, float centerY,
                                  Paint paint) {
        paint.setTextAlign(Paint.Align.CENTER);
        drawTextAt(c, paint, text, centerX, centerY);
    }

    /**
     * Cleared by resetLayout and set by buildPoints, so onDraw rebuilds geometry only after the
     * data or options change.
     */
    private boolean dataReady = false;
    private int iconSpacing;
    private int extraSpacing;

    /**
     * The night bounds are replaced only when non-empty. A null list throws; an empty list returns
     * at once and keeps the previous chart. Every temperature must parse as an integer, or the
     * comparators throw NumberFormatException.
     */
    public void setData(List<HourItem> dataList, String startTime,String endTime) {
        if (!TextUtils.isEmpty(startTime)) {
            this.nightStart = startTime;
        }
        if (!TextUtils.isEmpty(endTime)) {
            this.nightEnd = endTime;
        }
        if (dataList == null) {
            throw new RuntimeException("dataList cannot is null!");
        }
        if (dataList.isEmpty()) {
            return;
        }

        this.items.clear();
        this.items.addAll(dataList);


        HourItem maxValue = Collections.max(items, new Comparator<HourItem>() {
            @Override
            public int compare(HourItem hourItem, HourItem t1) {
                return Integer.parseInt(hourItem.getHour24().getTemperature()) - Integer.parseInt(t1.getHour24().getTemperature());
            }
        });
        maxHour = maxValue.getHour24();

        HourItem minValue = Collections.min(items, new Comparator<HourItem>() {
            @Override
            public int compare(HourItem hourItem, HourItem t1) {
                return Integer.parseInt(hourItem.getHour24().getTemperature()) - Integer.parseInt(t1.getHour24().getTemperature());
            }
        });
        minHour = minValue.getHour24();
        WeatherLogger.debug("chart_dev", "setData...." + maxHour + "minValue" + minHour);
        refresh();
    }

    private NowWeather.Hour24List maxHour;
    private NowWeather.Hour24List minHour;

    /**
     * With hasEdgeOffset set, both ends shift right by horizontalPadding; it is false by default.
     */
    private int getTableEnd() {
        return hasEdgeOffset ? tableEndX + horizontalPadding : tableEndX;
    }

    private int getTableStart() {
        return hasEdgeOffset ? tableStartX + horizontalPadding : tableStartX;
    }

    private boolean hasEdgeOffset = false;

    /**
     * Each dot is drawn tempTextHeight below its point, while the temperature label is drawn at
     * the point itself, so the label sits one text height above the dot.
     */
    private void drawTemperaturePoints(Canvas canvas) {
        if (points == null) {
            return;
        }
        int sizeX = dpToPx(pointSizeDp) / 2;
        int duration = points.length;
        // When animating, only the first round(progress * n) hours are drawn; for example,
        // progress 0.5 over 24 hours draws 12.
        if (animating) {
            duration = Math.round(animationProgress * points.length);
        }
        for (int i = 0; i < duration; i++) {

            Point point = points[i];
            if (point == null) {
                // A null slot means buildPoints has not filled this hour, so drawing stops there.
                break;
            }
            // When drawPointsOnly is set, drawPoint uses pointPaint's stroke width, which
            // initPaints sets to the dot size.
            if (drawPointsOnly) {
                canvas.drawPoint(point.x, point.y + tempTextHeight, pointPaint);
            } else {
                canvas.drawCircle(point.x, point.y + tempTextHeight, sizeX, pointPaint);//绘制
            }
            drawCenteredText(canvas, items.get(i).getHour24().getTemperature() + "°", point.x, point.y, tempPaint);
        }
    }

    /**
     * Hour i is placed at x = getTableStart() + i * stepX, with y from getTemperatureY. The icon
     * anchors share those x values, and only their x is read later. The path starts at the first
     * point and adds one segment per later hour, shifted down by tempTextHeight to line up with
     * the dots.
     */
    private void buildPoints() {
        if (items.isEmpty()) return;
        
        int currentX = getTableStart();
        Point lastPoint = null;
        Point tempPoint = new Point();
        tempPoint.set(currentX, getTemperatureY(items.get(0).getHour24().getTemperature()));
        Point nextPoint = new Point();
        nextPoint.set(currentX, -30);
        iconAnchors[0] = nextPoint;
        lastPoint = tempPoint;
        points[0] = tempPoint;
        linePath.moveTo(tempPoint.x, tempPoint.y + tempTextHeight);
        // A single hour leaves the path as a lone moveTo with nothing to stroke.
        if (items.size() == 1) {
            dataReady = true;
            return;
        }
        
        for (int i = 1; i < items.size(); i++) {
            HourItem temperature = items.get(i);
            currentX += stepX;
            nextPoint = new Point();
            nextPoint.set(currentX, getTemperatureY(temperature.getHour24().getTemperature()));
            Point iconPoint = new Point();
            iconPoint.set(currentX, -30);
            if (useBezier) {
                int cx = lastPoint.x + stepX / 2;
                Point point1 = new Point();
                point1.set(cx, lastPoint.y);
                Point point2 = new Point();
                point2.set(cx, nextPoint.y);
                // Both control points sit halfway between the two hours, one at each end's height,
                // so the curve leaves and enters every point horizontally.
                linePath.cubicTo(point1.x, point1.y + tempTextHeight, point2.x, point2.y + tempTextHeight, nextPoint.x, nextPoint.y + tempTextHeight);
            } else {
                linePath.lineTo(nextPoint.x, nextPoint.y + tempTextHeight);
            }
            points[i] = nextPoint;
            iconAnchors[i] = iconPoint;
            lastPoint = nextPoint;
        }
        dataReady = true;
    }

    /**
     * Maps a temperature to y so that hotter sits higher: y = chartHeight * (max - t) / (max -
     * min) + tempTextHeight. With max 30, min 20, t 25 and chartHeight 80 px, the fraction is 500
     * / 1000 = 0.5, giving 40 + tempTextHeight. The hottest hour lands at tempTextHeight and the
     * coldest at 80 + tempTextHeight.
     */
    private int getTemperatureY(String temperature) {
        //温度换算成y越大则 所占的高度越大，但是温度越高我们展示的位置越高
        float temp = Math.abs(100 * (Integer.parseInt(temperature) - Integer.parseInt(maxHour.getTemperature())));
        // When every hour has the same temperature, both values are 0 and the fraction is NaN. The
        // int cast turns NaN into 0, so all points sit on the top line.
        float under = Math.abs(100 * (Integer.parseInt(maxHour.getTemperature()) - Integer.parseInt(minHour.getTemperature())));
        float percent = temp / under;
        int y = (int) (getViewDrawHeight() * percent);
        //所占高度（顶部空一个文字的高度）
        return y + tempTextHeight;

    }

    private void drawWeatherIcons(Canvas canvas) {
        if (iconAnchors == null) {
            return;
        }
        int viewHeight = dpToPx(pointSizeDp) / 2;
        int duration = iconAnchors.length;
        if (animating) {
            duration = Math.round(animationProgress * iconAnchors.length);
        }

        for (int i = 0; i < duration; i++) {
            Point point = iconAnchors[i];
            if (point == null) {
                break;
            }
            int iconRes;
            // isOutsideTimeRange, given the night bounds and the hour's time, picks the day icon
            // when it returns true and the night icon otherwise.
            if (SmartDateUtils.isOutsideTimeRange(nightStart, nightEnd, items.get(i).getHour24().getTime())) {
                iconRes = WeatherIconUtils.getDayIconRes(items.get(i).getHour24().getWeatherCode());
            } else {
                iconRes = WeatherIconUtils.getNightIconRes(items.get(i).getHour24().getWeatherCode());
            }

            Bitmap newBitmap = BitmapFactory.decodeResource(getResources(), iconRes);
            int width = newBitmap.getWidth();
            int height = newBitmap.getHeight();
            Paint paint = new Paint();
            // Each column stacks the icon first. The weather text baseline sits one text height
            // plus spacing below the icon, and the time baseline one more text height plus spacing
            // below that. The bitmap is decoded again on every draw.
            canvas.drawBitmap(newBitmap, point.x - width / 2, getWeatherImageViewDrawTop() + iconSpacing, paint);
            drawCenteredText(canvas, items.get(i).getHour24().getWeather(), point.x, getWeatherImageViewDrawTop() + height + iconSpacing * 2 + weatherTextHeight, weatherPaint);
            drawCenteredText(canvas, items.get(i).getHour24().getTime(), point.x, getWeatherImageViewDrawTop() + height + weatherTextHeight + iconSpacing * 3 + timeTextHeight, timePaint);
        }
    }

    /**
     * 表示当前WeatherImageView的绘制Top的位置
     */
    private int getWeatherImageViewDrawTop() {
        // The coldest point has the largest y, so this top lies one label height plus one spacing
        // below the lowest possible dot.
        return getTemperatureY(minHour.getTemperature()) + tempTextHeight + iconSpacing;
    }


    private boolean useBezier = false;

    /**
     * refresh rebuilds the path, so the change shows on the next draw.
     */
    public void setBezierLine(boolean isUseBezier) {
        this.useBezier = isUseBezier;
        refresh();
    }

    //默认画曲线点
    private boolean drawPointsOnly = false;

    private float animationProgress;

    private boolean animating = false;

    private boolean hasSelection = false;


    /**
     * Rounds to the nearest pixel: 8dp at density 2.75 is 22.0 + 0.5, truncated to 22.
     */
    private int dpToPx(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * resetLayout runs first so that onMeasure sees the new table end. postInvalidate also works
     * when called off the UI thread.
     */
    private void refresh() {
        resetLayout();
        requestLayout();//界面layout发生变化后调用
        postInvalidate();
    }

    private String nightStart = "18:00";
    private String nightEnd = "06:00";

    private void resetLayout() {
        linePath.reset();
        stepX = dpToPx(pointSpacingDp);
        horizontalPadding = dpToPx(horizontalPaddingDp);

        tableStartX = horizontalPadding;
        // The last hour sits (n - 1) steps after the first. With 24 hours, a padding of 40 and
        // stepX 130 (density 2), that is 40 + 130 * 23 = 3030 px.
        tableEndX = horizontalPadding + stepX * (items.size() - 1);


        // The arrays are resized to the item count, and their slots stay null until buildPoints
        // fills them.
        points = new Point[items.size()];
        iconAnchors = new Point[items.size()];
        topMargin = dpToPx(topMargin);
        chartHeight = dpToPx(40);
        iconSpacing = dpToPx(5);
        extraSpacing = dpToPx(20);
        dataReady = false;
    }

    private void initPaints() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(dpToPx(lineWidthDp));

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(pointColor);
        pointPaint.setStrokeWidth(dpToPx(pointSizeDp));

        weatherPaint = new Paint();
        weatherPaint.setAntiAlias(true);
        weatherPaint.setStyle(Paint.Style.FILL);
        weatherPaint.setTextAlign(Paint.Align.CENTER);
        weatherPaint.setColor(textColor);
        weatherPaint.setTextSize(DisplayUtils.spToPx(getContext(), 18));
        weatherPaint.setFakeBoldText(true);

        // Text heights use the font metrics' bottom minus top, the full line height, and every
        // vertical position in the chart depends on them.
        Paint.FontMetrics metrics = weatherPaint.getFontMetrics();
        weatherTextHeight = (int) (metrics.bottom - metrics.top);

        tempPaint = new Paint();
        tempPaint.setAntiAlias(true);
        tempPaint.setStyle(Paint.Style.FILL);
        tempPaint.setTextAlign(Paint.Align.CENTER);
        tempPaint.setColor(textColor);
        tempPaint.setTextSize(DisplayUtils.spToPx(getContext(), 16));
        tempPaint.setFakeBoldText(true);
        Paint.FontMetrics metrics1 = tempPaint.getFontMetrics();
        tempTextHeight = (int) (metrics1.bottom - metrics1.top);

        timePaint = new Paint();
        timePaint.setAntiAlias(true);
        timePaint.setStyle(Paint.Style.FILL);
        timePaint.setTextAlign(Paint.Align.CENTER);
        timePaint.setColor(textColor);
        timePaint.setTextSize(DisplayUtils.spToPx(getContext(), 16));
        Paint.FontMetrics metrics2 = timePaint.getFontMetrics();
        timeTextHeight = (int) (metrics2.bottom - metrics2.top);

        //设置默认
        linePath = new Path();//path 画点线。

        // linePath must already exist before this call, because resetLayout resets it.
        resetLayout();

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        WeatherLogger.debug("LineChart24View", "onDraw....");
        if (!dataReady) {
            buildPoints();
        }
        drawLinePath(canvas);
        drawTemperaturePoints(canvas);
        drawWeatherIcons(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the table end, plus horizontalPadding again, plus the view padding; in the
        // 24-hour example that is 40 + 3030 = 3070 px before padding. Height takes the given size,
        // adding vertical padding only in EXACTLY mode.
        int width = horizontalPadding + getTableEnd() + this.getPaddingLeft() + this.getPaddingRight();
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.EXACTLY == heightMode) {
            heightSize = heightSize + this.getPaddingTop() + this.getPaddingBottom();
        }
        setMeasuredDimension(width, heightSize);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
    }


    private void drawLinePath(Canvas canvas) {

        Path animationPath = null;
        if (animating) {
            animationPath = new Path();
            // The animated path is the first progress share of the full path's length, and it
            // starts with a moveTo.
            PathMeasure animationPathMeasure = new PathMeasure(linePath, false);
            float length = animationPathMeasure.getLength();
            animationPathMeasure.getSegment(0, length * animationProgress, animationPath, true);
        } else {
            animationPath = linePath;
        }
        canvas.drawPath(animationPath, linePaint);
    }


    /**
     * 内部类
     */
    public static class HourItem {

        /**
         * The hour entry whose temperature, time, weather text and weather code the chart reads.
         */
        NowWeather.Hour24List hour24;

        public HourItem(NowWeather.Hour24List hour24) {
            this.hour24 = hour24;
        }

        public NowWeather.Hour24List getHour24() {
            return hour24;
        }
    }
}

/*
 * Lays out a forecast as one column per ForecastItem, itemSpacing pixels apart. Above, it draws
 * weekday, date, day weather text, an icon and the day temperature. In the middle come a line
 * through the day temperatures and a second line through the night temperatures. Below, it draws
 * the night temperature, an icon, the night weather and wind text. setData copies the items, finds
 * the highest and lowest day and night temperatures, and calls refresh; refresh resets paths and
 * point arrays, requests a layout whose width grows with the item count, and redraws. The next
 * onDraw computes all points once, guarded by dataReady, and every draw step reads them. On
 * touch-down the view stops an enclosing ViewPager from intercepting.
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
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.utils.DateUtils;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import weather.resources.WeatherIconMapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LineChart15DaysWeatherView extends View {
    private Paint linePaint;//线条绘制
    private Paint pointPaint;
     private Paint secondLinePaint;//线条绘制
    private Paint secondPointPaint;
    private int lineColor = Color.parseColor("#f78103");

    //第二条线
    private int secondLineColor = Color.parseColor("#2d9aff");
    /**
     * Path through the night-temperature points. It is always made of straight segments.
     */
    private Path secondLinePath;
    /**
     * Night-temperature points; slot i belongs to dataList item i, as in linePoints.
     */
    private Point[] trendPoints;
    private Point[] extraPoints;

    /**
     * Vertical span the points can spread over: the coldest value of each line sits this far below
     * the warmest. resetLayout sets it to 30dp.
     */
    private int viewDrawHeight;

    private float lineWidth = 2;//线条宽度
    private int pointColor = Color.parseColor("#f78103");
    /**
     * In dp. dpToPx(pointRadius)/2 is the radius of each drawn circle, and dpToPx(pointRadius) is
     * the point paints' stroke width, which sets the size of drawPoint dots.
     */
    private float pointRadius = 8;//绘制点半径
    private float unusedPointRadius = 8;
    private Paint temperaturePaint;
    private int textColor = Color.parseColor("#000000");
    private float unusedTextSize = 16;
    private Paint weatherPaint;
    private Paint datePaint;
    private Paint windPaint;
    private Paint boldWindPaint;
    private Paint weekPaint;

    private Path linePath;//路线绘制
    /**
     * Day-temperature points; slot i belongs to dataList item i. Slots stay null until
     * computePoints fills them.
     */
    private Point[] linePoints;//路线中所有点的坐标集合
    private boolean unusedFlagA = false;
    /**
     * The view's own copy of the items passed to setData.
     */
    private List<ForecastItem> dataList = new ArrayList<ForecastItem>();
    /**
     * When true, the day line is built from cubic curves; the night line is straight either way.
     */
    private boolean bezierLine = false;
    private boolean useDots = false;
    /**
     * Cleared by every resetLayout; onDraw runs computePoints while it is false.
     */
    private boolean dataReady = false;
    /**
     * setData sets the four extreme days: maxLowDay/minLowDay by night temperature and
     * maxHighDay/minHighDay by day temperature. highY and lowY scale each temperature between
     * them.
     */
    private Weather15DayBean maxLowDay;
    /**
     * When enabled, each row draws only round(n·clipRatio) columns; for example 15 items at 0.5
     * gives 7.5, rounded to 8.
     */
    private boolean clipEnabled = false;
    private Weather15DayBean minLowDay;
    private float clipRatio = 0;
    private int circleMargin = 20;
    private Weather15DayBean maxHighDay;
    private int viewHeight;
    private int chartHeight;
    private int windTextHeight;
    private int weekTextHeight;
    private int textOffset = 0;
    private Weather15DayBean minHighDay;
    /**
     * 10dp vertical gap between stacked rows, set in resetLayout.
     */
    private int itemGap;
    private boolean unusedFlagB = false;
    private int totalWidth;
    private int leftPadding;
    private int weatherTextHeight;
    private int padding;
    /**
     * Horizontal distance between column centres, taken from the chartHeight attribute.
     */
    private int itemSpacing;
    private int dateTextHeight;
    private String defaultTime = "18:00";
    private int sideGap;
    private int viewWidth;
    private int unusedSpacingInit = 35;

    private int unusedPointWidth = 10;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    /**
     * Adds 0.5 before truncating, so positive values round to the nearest pixel: 10dp at density
     * 2.75 gives 27.5 + 0.5 = 28.
     */
    private int dpToPx(float dp) {
        float densityDpi = getResources().getDisplayMetrics().density;
        return (int) (dp * densityDpi + 0.5f);
    }

    /**
     * Rows are stacked downward by adding text heights and itemGap: weekday baseline at
     * weekTextHeight, then date, then weather text, then the icon's top edge. The day temperature
     * is pushed a further textOffset (36dp) down to leave room for the icon.
     */
    private void drawTopRow(Canvas canvas){
        if(linePoints==null){
            return;
        }

        int maxCount = linePoints.length;
        int pointDiameter = dpToPx(pointRadius) / 2;
        int pointsToDraw = maxCount;

        if(this.clipEnabled) {
            pointsToDraw = Math.round(maxCount * this.clipRatio);
        }

        // Stops at the first empty slot, so columns computePoints has not filled are skipped.
        for(int i = 0; i < pointsToDraw; ++i) {
            Point point = linePoints[i];
            if(point == null) {
                break;
            }
            float x =point.x;

            // 周几
            drawCenteredText(canvas, DateUtils.getWeekdayName(dataList.get(i).getDay().getDate()), x, weekTextHeight, weekPaint);

            // 日期
            drawCenteredText(canvas, DateUtils.formatDate(dataList.get(i).getDay().getDate()), x,
                    weekTextHeight+dateTextHeight+itemGap, datePaint);

            // 天气文字
            drawCenteredText(canvas, dataList.get(i).getDay().getDayWeather(), x,
                    weekTextHeight+dateTextHeight+weatherTextHeight+itemGap*2, weatherPaint);

            // 天气图标
            InputStream inputStream = getResources().openRawResource(WeatherIconMapper.getDarkWeatherIcon(dataList.get(i).getDay().getDayWeatherCode()));
            // Each icon is opened from raw resources and decoded on every draw. The stream is
            // closed straight after decoding, and a failure to close is ignored. This top row maps
            // the day weather code with getDarkWeatherIcon.
            Bitmap weatherIcon = BitmapFactory.decodeStream(inputStream);
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
            Paint iconPaint = new Paint();
            // Shifting left by half the bitmap width centres the icon on the column. The y given
            // here is the bitmap's top edge, not a text baseline.
            canvas.drawBitmap(weatherIcon, x - weatherIcon.getWidth() / 2,
                     weekTextHeight+dateTextHeight+weatherTextHeight+itemGap*3, iconPaint);

            // 当日气温
            drawCenteredText(canvas, dataList.get(i).getDay().getDayTemperature()+"°", x,
                    weekTextHeight+weatherTextHeight +dateTextHeight + dateTextHeight+itemGap*4+ textOffset, temperaturePaint);

         }
    }

    /**
     * With useDots, each point is a drawPoint sized by the paint's stroke width. Otherwise it is a
     * filled circle of radius dpToPx(8)/2; at density 3 that is 24/2 = 12 px.
     */
    private void drawLinePoints(Canvas canvas){
        if(linePoints==null){
            return;
        }
        int maxCount, pointDiameter, totalPoints;
        pointDiameter = dpToPx(pointRadius) / 2;

        totalPoints = linePoints.length;


        maxCount = totalPoints;
        if(this.clipEnabled)

            maxCount = Math.round(totalPoints * this.clipRatio);
        for(totalPoints = 0; totalPoints < maxCount; ++totalPoints) {
            Point point = linePoints[totalPoints];
            if(point == null) {
                break;
            }

            if(this.useDots) {

                canvas.drawPoint(point.x, point.y, pointPaint);
            }
            else {

                canvas.drawCircle(point.x, point.y, pointDiameter, pointPaint);
            }


        }
    }

    /**
     * Drawn after the points, so the line passes over them.
     */
    private void drawLinePath(Canvas canvas){
        canvas.drawPath(linePath, linePaint);
    }

    // 通用居中文字绘制
    private void drawCenteredText(Canvas canvas, String text, float x, float y, Paint paint) {
        // A null text draws nothing. The shared paint's alignment is set to centre on each call,
        // so x is the middle of the text.
        if (text == null) return;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y, paint);
    }


    /**
     * The bottom block uses the same start y in every column, placed under the lowest night point
     * so it never overlaps the second line. The bottom icon maps the night weather code with
     * getWeatherIcon.
     */
    private void drawBottomRow(Canvas canvas) {

        if(linePoints==null){
            return;
        }

        int maxCount = linePoints.length;

        // 空圆半径
        int pointDiameter = dpToPx(pointRadius) / 2;

        int pointsToDraw = maxCount;

        if(this.clipEnabled) {
            pointsToDraw = Math.round(maxCount * this.clipRatio);
        }

        for(int i = 0; i < pointsToDraw; ++i) {
            Point point = linePoints[i];
            if(point == null) {
                break;
            }
            // lowY of the coldest night gives a proportion of 1, i.e. the lowest possible point of
            // the second line.
            int textY =lowY(minLowDay.getNightTemperature());

            float x =point.x;

            drawCenteredText(canvas, dataList.get(i).getDay().getNightTemperature()+"°", x, textY+dateTextHeight+itemGap, temperaturePaint);

            // 天气图标
            InputStream inputStream = getResources().openRawResource(WeatherIconMapper.getWeatherIcon(dataList.get(i).getDay().getNightWeatherCode()));
            Bitmap weatherIcon = BitmapFactory.decodeStream(inputStream);
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }

            Paint iconPaint = new Paint();
            canvas.drawBitmap(weatherIcon, x - weatherIcon.getWidth() / 2,
                    textY+dateTextHeight + itemGap*2, iconPaint);

            drawCenteredText(canvas, dataList.get(i).getDay().getNightWeather(), x, textY + dateTextHeight + itemGap*3+textOffset+weatherTextHeight, weatherPaint);

            // Wind direction and wind power both come from the day fields. Power sits one
            // windTextHeight and one itemGap lower and is drawn in bold.
            drawCenteredText(canvas, dataList.get(i).getDay().getDayWindDirection(), x, textY + dateTextHeight + itemGap*4 +textOffset + weatherTextHeight + windTextHeight, windPaint);

            drawCenteredText(canvas, dataList.get(i).getDay().getDayWindPower(), x, textY+dateTextHeight+ itemGap*5 +textOffset + weatherTextHeight+windTextHeight + windTextHeight, boldWindPaint);

        }

    }

    private void drawSecondPath(Canvas canvas) {
        canvas.drawPath(secondLinePath, secondLinePaint);
    }

    private float getViewDrawHeight() {
        return viewDrawHeight;
    }

    /**
     * The null check on linePoints also covers trendPoints, because resetLayout allocates both
     * arrays together.
     */
    private void drawSecondPoints(Canvas canvas) {
        int maxCount;
        int pointDiameter;
        pointDiameter = dpToPx(pointRadius) / 2;

        if(linePoints==null){
            return;
        }

        maxCount = trendPoints.length;
        if(this.clipEnabled) {
            maxCount = Math.round(maxCount * this.clipRatio);
        }
        for(int i = 0; i < maxCount; ++i) {
          Point  point = trendPoints[i];
            if(point == null) {
                break;
            }

            if(this.useDots) {
                canvas.drawPoint(point.x, point.y, this.secondPointPaint);
            }
            else {
                canvas.drawCircle(point.x, point.y, pointDiameter, this.secondPointPaint);
            }
        }
    }

    // 按温度在最高与最低之间的比例计算纵坐标
    private int highY(String highTemperature) {

        // Proportion of the way down from the warmest day to the coolest day; the two factors of
        // 100 cancel. With a maximum of 30, a minimum of 20 and a value of 25: |25−30|·100 /
        // (10·100) = 0.5. The warmest day gives 0 and the coolest gives 1.
        float highPercent = (Math.abs(Integer.parseInt(highTemperature) - Integer.parseInt(maxHighDay.getDayTemperature())) * 100.0f) / (float)(Math.abs(Integer.parseInt(maxHighDay.getDayTemperature()) - Integer.parseInt(minHighDay.getDayTemperature()))*100);

        // The proportion is scaled by viewDrawHeight and placed below the top text rows. At
        // density 3 the 0.5 above lands 45 px under that base.
        int highPercentY =  (int) (highPercent * getViewDrawHeight()  +weekTextHeight+ weatherTextHeight+dateTextHeight+itemGap*5+textOffset+dateTextHeight);

        return highPercentY;
    }
    private int lowY(String lowTemperature) {

        // Same proportion as highY, but between the warmest and coolest nights.
        float lowPercent = (Math.abs(Integer.parseInt(lowTemperature) - Integer.parseInt(maxLowDay.getNightTemperature())) * 100.0f) / (float)(Math.abs(Integer.parseInt(maxLowDay.getNightTemperature()) - Integer.parseInt(minLowDay.getNightTemperature()))*100);
        // The base is five itemGaps lower than highY's, so the second line starts below the first.
        int lowPercentY = (int) (lowPercent * getViewDrawHeight()+weekTextHeight+ weatherTextHeight+dateTextHeight+itemGap*10+textOffset+dateTextHeight);

        return lowPercentY;
    }

    public LineChart15DaysWeatherView(Context context) {
        this(context, (AttributeSet)null);
    }

    public LineChart15DaysWeatherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * readAttributes must run before initPaints, because initPaints ends in resetLayout, which
     * reads chartHeight.
     */
    public LineChart15DaysWeatherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.readAttributes(context, attrs);
        this.initPaints();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, com.smart.app.zhangzhong.listenPreciseWeather.R.styleable.LineChart15DaysWeatherView);
        // Dimension at index 0, defaulting to 225 px. It becomes itemSpacing, the column width.
        this.chartHeight = a.getDimensionPixelSize(0, 225);
        a.recycle();
    }

    private void initDatePaint() {
        this.datePaint = new Paint();
        this.datePaint.setAntiAlias(true);

        this.datePaint.setStyle(Paint.Style.FILL);
        this.datePaint.setTextAlign(Paint.Align.CENTER);
        this.datePaint.setColor(this.textColor);

        int textSize = getResources().getDimensionPixelSize(R.dimen.city_weather_daily_forecast_date);
        this.datePaint.setTextSize(textSize);
    }
    private void initLinePaints() {
        //线画笔
        this.linePaint = new Paint();
        this.linePaint.setAntiAlias(true);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setColor(this.lineColor);
        this.linePaint.setStrokeWidth(dpToPx(this.lineWidth));
        //绘制点的画笔
        this.pointPaint = new Paint();
        this.pointPaint.setAntiAlias(true);
        this.pointPaint.setStyle(Paint.Style.FILL);
        this.pointPaint.setColor(this.pointColor);
        // This stroke width sets the size of drawPoint dots when useDots is on.
        this.pointPaint.setStrokeWidth(dpToPx(this.pointRadius));
    }

    private void initSecondLinePaints() {
        //线画笔
        this.secondLinePaint = new Paint();
        this.secondLinePaint.setAntiAlias(true);
        this.secondLinePaint.setStyle(Paint.Style.STROKE);
        this.secondLinePaint.setColor(this.secondLineColor);
        this.secondLinePaint.setStrokeWidth(dpToPx(this.lineWidth));
        //绘制点的画笔
        this.secondPointPaint = new Paint();
        this.secondPointPaint.setAntiAlias(true);
        this.secondPointPaint.setStyle(Paint.Style.FILL);
        this.secondPointPaint.setColor(this.secondLineColor);
        this.secondPointPaint.setStrokeWidth(dpToPx(this.pointRadius));
    }


    private void initTemperaturePaint() {
        this.temperaturePaint = new Paint();
        this.temperaturePaint.setAntiAlias(true);

        this.temperaturePaint.setStyle(Paint.Style.FILL);
        this.temperaturePaint.setTextAlign(Paint.Align.CENTER);
        this.temperaturePaint.setColor(this.textColor);


        int tempSize = getResources().getDimensionPixelSize(R.dimen.city_weather_daily_forecast_temperature);
        this.temperaturePaint.setTextSize(tempSize);
        this.temperaturePaint.setFakeBoldText(true);
    }

    /**
     * bottom − top covers the font's full box. The weather, week, date and wind paints must exist
     * first, which is why initPaints calls this after creating them. The temperature paint is
     * created later and not measured.
     */
    private void measureTextHeights() {
        // 天气文字高度
        Paint.FontMetrics fm = this.weatherPaint.getFontMetrics();
        this.weatherTextHeight = (int) (fm.bottom - fm.top);

        // 周几文字高度
        fm = this.weekPaint.getFontMetrics();
        this.weekTextHeight = (int) (fm.bottom - fm.top);

        // 日期文字高度
        fm = this.datePaint.getFontMetrics();
        this.dateTextHeight = (int) (fm.bottom - fm.top);

        // 风向文字高度
        fm = this.windPaint.getFontMetrics();
        this.windTextHeight = (int) (fm.bottom - fm.top);

    }

    private void initWeatherPaint() {
        this.weatherPaint = new Paint();
        this.weatherPaint.setAntiAlias(true);

        this.weatherPaint.setStyle(Paint.Style.FILL);
        this.weatherPaint.setTextAlign(Paint.Align.CENTER);
        this.weatherPaint.setColor(this.textColor);

        int textSize = getResources().getDimensionPixelSize(R.dimen.city_weather_daily_forecast_weather);
        this.weatherPaint.setTextSize(textSize);
        this.weatherPaint.setFakeBoldText(true);
    }
    private void initWeekPaint() {
        this.weekPaint = new Paint();
        this.weekPaint.setAntiAlias(true);

        this.weekPaint.setStyle(Paint.Style.FILL);
        this.weekPaint.setTextAlign(Paint.Align.CENTER);
        this.weekPaint.setColor(this.textColor);

        int weekSize = getResources().getDimensionPixelSize(R.dimen.city_weather_daily_forecast_week);
        this.weekPaint.setTextSize(weekSize);

    }

    private void initBoldWindPaint(){
        this.boldWindPaint = new Paint();
        this.boldWindPaint.setAntiAlias(true);

        this.boldWindPaint.setStyle(Paint.Style.FILL);
        this.boldWindPaint.setTextAlign(Paint.Align.CENTER);
        this.boldWindPaint.setColor(this.textColor);

        int boldWindtextSize = getResources().getDimensionPixelSize(R.dimen.city_weather_daily_forecast_wind);
        this.boldWindPaint.setTextSize(boldWindtextSize);
        this.boldWindPaint.setFakeBoldText(true);
    }
    private void initWindPaint() {
        this.windPaint = new Paint();
        this.windPaint.setAntiAlias(true);

        this.windPaint.setStyle(Paint.Style.FILL);
        this.windPaint.setTextAlign(Paint.Align.CENTER);
        this.windPaint.setColor(this.textColor);

        int textSize = getResources().getDimensionPixelSize(R.dimen.city_weather_daily_forecast_wind);
        this.windPaint.setTextSize(textSize);
        this.windPaint.setFakeBoldText(false);

    }

    /**
     * The layout is reset first so the new totalWidth is ready when requestLayout triggers
     * onMeasure. The redraw then recomputes points because dataReady is false.
     */
    private void refresh() {
        this.resetLayout();
        this.requestLayout();
        this.postInvalidate();
    }

    /**
     * New Path objects drop all earlier segments. totalWidth is the x of the last column: 15
     * items, spacing 225 and padding 40 give 40 + 225·14 = 3190. With an empty list, as when
     * called from the constructor, all three point arrays have length 0.
     */
    private void resetLayout() {
        //路线path
        this.linePath = new Path();
        this.secondLinePath = new Path();
        this.linePath.reset();
        this.itemSpacing = this.chartHeight;
        this.padding = getResources().getDimensionPixelSize(R.dimen.home_15d_table_padding);
        int paddingLeft = this.padding;
        this.leftPadding = paddingLeft;
        this.totalWidth = paddingLeft + this.itemSpacing * (this.dataList.size() -1);
        //记录所有点
        this.linePoints = new Point[this.dataList.size()];
        this.trendPoints = new Point[this.dataList.size()];
        this.extraPoints = new Point[this.dataList.size()];

        this.circleMargin = dpToPx(this.circleMargin);

        this.viewDrawHeight = dpToPx(30.0f);

        this.itemGap = dpToPx(10);
        this.sideGap = dpToPx(10.0f);
        this.textOffset = dpToPx(36.0f);
        // Forces computePoints on the next onDraw.
        dataReady = false;
    }

    /**
     * 计算所有点，设置线路path
     */
    private void computePoints(){
        // With no items, the point arrays keep only null slots and every draw loop ends at once.
        if (this.dataList.isEmpty()){
            return;
        }
        int pointLeftMargin = this.leftPadding;
        Point preHighPoint = new Point();
        //第一个点
        String highPercentTemperature = dataList.get(0).getDay().getDayTemperature();

        int highPointY = highY(highPercentTemperature);

        // The first column sits at leftPadding. Both paths start there with moveTo, and every
        // later point is appended with lineTo or cubicTo.
        preHighPoint.set(pointLeftMargin, highPointY);
        linePoints[0] = preHighPoint;
        linePath.moveTo(preHighPoint.x, preHighPoint.y);

        //第二条线
        Point preLowPoint = new Point();
        String lowPercentTemperature = dataList.get(0).getDay().getNightTemperature();

        int lowPointY = lowY(lowPercentTemperature);

        preLowPoint.set(pointLeftMargin, lowPointY);
        trendPoints[0] = preLowPoint;
        secondLinePath.moveTo(preLowPoint.x, preLowPoint.y);

        // A single item gives two lone points and paths with no segments.
        if(dataList.size() == 1){
            this.dataReady = true;
            return;
        }
        for(int i = 1; i < dataList.size(); ++i) {

            // Column i is centred at leftPadding + itemSpacing·i; day and night points share that
            // x.
            int pointX = pointLeftMargin + this.itemSpacing * i;

            Point linePoint = new Point();
            String percentTemperature = dataList.get(i).getDay().getDayTemperature();

            int percentY = highY(percentTemperature);

            linePoint.set(pointX, percentY);
            Point lowCurrentPoint = new Point();

            String lowTemperature = dataList.get(i).getDay().getNightTemperature();

            int lowPercentY = lowY(lowTemperature);

            lowCurrentPoint.set(pointX, lowPercentY);
            Point weatherPoint = new Point();
            weatherPoint.set(pointX, -30);

            if(this.bezierLine) {
                // Both control points sit at the horizontal midpoint between columns, at the
                // previous and the current y, so the curve leaves and enters each point level. For
                // example, prev (40,100) and current (265,140) with spacing 225 give controls
                // (152,100) and (152,140).
                int pointTx = preHighPoint.x + this.itemSpacing / 2;

                Point controlPoint1 = new Point();
                controlPoint1.set(pointTx, preHighPoint.y);

                Point controlPoint2 = new Point();
                controlPoint2.set(pointTx, linePoint.y);

                //线添加贝塞尔曲线
                linePath.cubicTo(controlPoint1.x, controlPoint1.y
                        , controlPoint2.x, controlPoint2.y
                        , linePoint.x, linePoint.y);
                this.secondLinePath.lineTo(lowCurrentPoint.x, lowCurrentPoint.y);
            }
            else {
                this.linePath.lineTo(linePoint.x, linePoint.y);
                this.secondLinePath.lineTo(lowCurrentPoint.x, lowCurrentPoint.y);

            }
            //记录点
            this.linePoints[i] = linePoint;
            this.trendPoints[i] = lowCurrentPoint;
            // Only the day point is carried forward, because only the curve's control points need
            // the previous point.
            preHighPoint = linePoint;
        }
        this.dataReady = true;
    }


    private void initPaints() {
        initLinePaints();
        initSecondLinePaints();
        initWeatherPaint();
        initWeekPaint();
        initDatePaint();
        initWindPaint();
        initBoldWindPaint();
        measureTextHeights();
        initTemperaturePaint();
//线条路线初始化
        this.linePath = new Path();
        this.secondLinePath = new Path();
        this.resetLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(!this.dataReady) {
            this.computePoints();
        }

        // Draw order: top text, day points, day line, night line, night points, bottom text. Later
        // steps paint over earlier ones.
        this.drawTopRow(canvas);

        this.drawLinePoints(canvas);

        this.drawLinePath(canvas);

        this.drawSecondPath(canvas);

        this.drawSecondPoints(canvas);

        this.drawBottomRow(canvas);

        // Cleared after every draw; setData sets it again.
        this.dataChanged = false;
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Width ignores the width spec: totalWidth already includes the left padding, so adding
     * padding again leaves an equal margin after the last column, plus the view's own padding.
     * Height uses the spec size, with vertical padding added only in EXACTLY mode.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
//预设宽度
        int desiredWidth = ((this.padding +  this.totalWidth) + this.getPaddingLeft()) + this.getPaddingRight();

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

       //测量高度
        int desiredHeight = heightSize;
        if(heightMode == MeasureSpec.EXACTLY) {
            desiredHeight = heightSize + (this.getPaddingTop() + this.getPaddingBottom());
        }

        this.setMeasuredDimension(desiredWidth, desiredHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
    }

    /**
     * x of the last touch-down, used to tell a tap from a drag on release.
     */
    private float touchDownX = -1;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchDownX = event.getX();
                ViewParent parent = this.getParent();
                if(parent != null) {
                    // The search starts at the parent's parent and stops at the first ViewPager
                    // ancestor or at the root.
                    for(parent = parent.getParent(); true; parent = parent.getParent()) {
                        if (parent == null) {
                            break;
                        }
                        if (!(parent instanceof ViewPager)) {

                            continue;
                        }
                        // 让父ViewPager不要拦截事件
                        break;
                    }
                    // 判断下找到没
                    if((parent instanceof ViewPager)) {
                        // This asks the found ViewPager, through
                        // requestDisallowInterceptTouchEvent, not to intercept the rest of this
                        // gesture. Without it, horizontal moves over the chart could be taken by
                        // the ViewPager.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                // Returning true on down is what makes the view receive the later move and up
                // events.
                return true;
            }

            case MotionEvent.ACTION_MOVE:

            case MotionEvent.ACTION_CANCEL:{
                break;
            }

            case MotionEvent.ACTION_UP: {
                if(linePoints==null || dataList == null || dataList.size()<=0){
                    break;
                }
                // A release more than 2 px from the down position counts as a drag and is not
                // hit-tested.
                if(Math.abs(event.getX() - touchDownX) >= 2.0f) {
                    break;
                }

                // A column matches when the release x lies in [x − itemSpacing/2, x +
                // itemSpacing/2); the loop stops at the first match.
                for(int i = 0; i < linePoints.length; i++) {
                    if(event.getX() >= linePoints[i].x + itemSpacing / 2||event.getX() < linePoints[i].x - itemSpacing / 2) {
                        continue;
                    }
                    break;
                }
                break;
            }

            default: {
                return true;
            }
        }

        return true;
    }

    /**
     * refresh rebuilds the paths, so the new line style shows on the next draw.
     */
    public void setBezierLine(boolean draw) {
        this.bezierLine = draw;
        this.refresh();
    }

    public void setLineChartTouchListener(LineChart15DaysWeatherView.LineChartTouchListener listener) {
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        super.setOnClickListener(l);
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        super.setOnTouchListener(l);
    }

    boolean dataChanged = false;
    public void setData(List<LineChart15DaysWeatherView.ForecastItem> dataList) {
        this.dataChanged = true;
        // A null list throws. An empty list returns early and keeps the previous data on screen.
        if(dataList == null) {
            throw new RuntimeException("dataList cannot is null!");
        }
        if(dataList.isEmpty()) {
            return;
        }

        // Copies the references into the view's own list, so later changes to the caller's list
        // don't move the chart.
        this.dataList.clear();
        this.dataList.addAll(dataList);

        //关键点参数获取
        //最大值
        Weather15DayBean dayMax = Collections.max(this.dataList, new Comparator<LineChart15DaysWeatherView.ForecastItem>() {
            @Override
            public int compare(LineChart15DaysWeatherView.ForecastItem o1, LineChart15DaysWeatherView.ForecastItem o2){
                // Temperatures are strings parsed with Integer.parseInt, so a non-numeric value
                // throws NumberFormatException here, and again later in highY and lowY.
                int n10 = Integer.parseInt(o1.getDay().getDayTemperature());
                int n11 = Integer.parseInt(o2.getDay().getDayTemperature());
                return (int) (n10 - n11);
            }
        }).getDay();
        maxHighDay = dayMax;
        //最小值
        Weather15DayBean dayMin = Collections.min(this.dataList, new Comparator<LineChart15DaysWeatherView.ForecastItem>() {
            @Override
            public int compare(LineChart15DaysWeatherView.ForecastItem o1, LineChart15DaysWeatherView.ForecastItem o2){
                int n10 = Integer.parseInt(o1.getDay().getDayTemperature());
                int n11 = Integer.parseInt(o2.getDay().getDayTemperature());
                return (int) (n10 - n11);
            }
        }).getDay();
        minHighDay = dayMin;
        //最大值
        Weather15DayBean nightDayMax = Collections.max(this.dataList, new Comparator<LineChart15DaysWeatherView.ForecastItem>() {
            @Override
            public int compare(LineChart15DaysWeatherView.ForecastItem o1, LineChart15DaysWeatherView.ForecastItem o2){
                int n10 = Integer.parseInt(o1.getDay().getNightTemperature());
                int n11 = Integer.parseInt(o2.getDay().getNightTemperature());
                return (int) (n10 - n11);
            }
        }).getDay();
        maxLowDay = nightDayMax;
        //最小值
        Weather15DayBean nightDayMin = Collections.min(this.dataList, new Comparator<LineChart15DaysWeatherView.ForecastItem>() {
            @Override
            public int compare(LineChart15DaysWeatherView.ForecastItem o1, LineChart15DaysWeatherView.ForecastItem o2){
                int n10 = Integer.parseInt(o1.getDay().getNightTemperature());
                int n11 = Integer.parseInt(o2.getDay().getNightTemperature());
                return (int) (n10 - n11);
            }
        }).getDay();
        minLowDay = nightDayMin;
        // Runs only after all four extremes are set, since computePoints reads them.
        this.refresh();
    }


    public interface LineChartTouchListener{}

    /**
     * One forecast column. Every drawing step and setData call getDay() on each item, so each item
     * needs a non-null day.
     */
    public static class ForecastItem {
        Weather15DayBean day;

        public Weather15DayBean getDay() {
            return day;
        }
    }
}

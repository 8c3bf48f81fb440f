/*
 * Extends the chart library's bar renderer to draw a weather icon near the top of each bar.
 * drawDataSet lets the base class draw the bars, which fills mBarBuffers. drawIcons then reads
 * those bar corners and picks the alternate icon when that day's daytime or nighttime code is an
 * alternate type. The chosen icon is drawn scaled to the bar width. Bars and weatherList entries
 * are matched by position, so the list must follow bar order.
 */
package app.weatherchart;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.utils.WeatherTypeUtil;

import java.util.List;

/**
 * 图表添加图片
 */
public class WeatherImageBarRenderer extends BarChartRenderer {

    private final Bitmap normalIcon;//普通样式图标位图
    private final Bitmap alternateIcon;//备用样式图位图
    private final List<Weather40DayBean> weatherList;//天气信息的集合

    public WeatherImageBarRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler,
                                   Bitmap normalIcon, Bitmap backupIcon, List<Weather40DayBean> weatherList) {
        super(chart, animator, viewPortHandler);
        this.normalIcon = normalIcon;
        this.alternateIcon = backupIcon;
        this.weatherList = weatherList;
    }

    /**
     * Adjust the size of the icon
     *
     * @param buffer 条形图缓冲区
     * @param bitmap 天气图标图片
     * @return 缩放后的Icon位图
     */
    private Bitmap scaleBitmap(BarBuffer buffer, Bitmap bitmap) {
        // The buffer holds four values per bar (left, top, right, bottom), so only the first bar's
        // width is read and every bar is taken as equally wide.
        float x1 = buffer.buffer[0];
        float x2 = buffer.buffer[2];
        double barHeight = Math.abs(Math.ceil(buffer.buffer[1] - buffer.buffer[3]));
        int barWidth = (int) Math.ceil(x2 - x1);

        // Example: a bar 12.3 pixels wide rounds up to 13, giving a 13 by 104 icon.
        return Bitmap.createScaledBitmap(bitmap, barWidth, barWidth * 8, false);
    }

    /**
     * 绘制天气图标
     *
     * @param canvas 画布
     * @param iDataSet 条形图数据集
     * @param index 数据集索引
     */
    protected void drawIcons(Canvas canvas, IBarDataSet iDataSet, int index) {
        //判断是否有天气数据
        if (weatherList == null || weatherList.isEmpty()) {
            return ;
        }

        BarBuffer buffer = mBarBuffers[index];

        //动态缩放图标大小
        Bitmap dynamicNormalIcon = scaleBitmap(buffer, normalIcon);
        Bitmap dynamicAlternateIcon = scaleBitmap(buffer, alternateIcon);

        int width = dynamicNormalIcon.getWidth();
        // The limit follows the animation phase. With 40 bars the buffer has 160 values, and at
        // phase 0.5 only j below 80, the first 20 bars, gets icons.
        for (int j = 0; j < buffer.buffer.length*mAnimator.getPhaseX() ; j += 4) {
            float barLeft = buffer.buffer[j];
            float barRight = buffer.buffer[j + 2];
            float barTop = buffer.buffer[j + 1];
            float barBottom = buffer.buffer[j + 3];

            float left = (barLeft + barRight) / 2;
            // Bars run left to right, so once one centre lies past the right edge all later ones
            // do too and the loop stops.
            if (!mViewPortHandler.isInBoundsRight(left))
                break;

            if (!mViewPortHandler.isInBoundsY(barTop) || !mViewPortHandler.isInBoundsLeft(left)) {
                continue;
            }

            BarEntry entry = iDataSet.getEntryForIndex(j / 4);
            Bitmap drawCurrentBitmap;

            DebugLogUtil.debug("ImageBarChartRenderer", "j / 4 = " + j / 4);
            DebugLogUtil.debug("ImageBarChartRenderer", "weather40DayBeanList" + weatherList);
            DebugLogUtil.debug("ImageBarChartRenderer", "weather40DayBeanList.size" + weatherList.size());
            // j / 4 is the bar index, so j = 8 reads weatherList.get(2); the list needs an entry
            // for every bar drawn.
            boolean isDayRain = WeatherTypeUtil.isAlternateWeather(weatherList.get(j / 4).getDayWeatherCode());
            boolean isNightRain = WeatherTypeUtil.isAlternateWeather(weatherList.get(j / 4).getNightWeatherCode());
            // 白天或夜间任一满足时使用备用图标
            if (isDayRain || isNightRain) {
                drawCurrentBitmap = dynamicAlternateIcon;
            } else {
                drawCurrentBitmap = dynamicNormalIcon;
            }

            // Centred using the normal icon's width, which both scaled icons share, and placed 30
            // pixels below the bar top.
            drawIcon(canvas, drawCurrentBitmap, left - width / 2, barTop + 30);
        }
    }

    protected void drawIcon(Canvas c, Bitmap icon, float x, float y) {
        if (icon != null)
            c.drawBitmap(icon, x, y, null);
    }

    @Override
    public void drawData(Canvas c) {
        super.drawData(c);
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        super.drawDataSet(c, dataSet, index);
        // Icons are drawn after the bars so they appear on top of them.
        drawIcons(c, dataSet, index);
    }
}

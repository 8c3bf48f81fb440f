/*
 * Draws the year overview. g writes each month's name and, for February of a leap year, a "闰年"
 * label right after it. j fills a circle behind a day, k draws the day number with a paint chosen
 * by selection, scheme and r(), m writes the week header labels, and i draws nothing. The month
 * and week labels are read from string arrays.
 */
package com.smart.app.jijia.weather.fortydays.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.YearView;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public class CustomYearView extends YearView {
    private Paint leapTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int leapMargin;

    public CustomYearView(Context context) {
        super(context);
        // leapMargin shifts the month name left, and the leap label follows that shifted start.
        leapMargin = dpToPx(context, 3);
        leapTextPaint.setTextSize(dpToPx(context, 12)); // 设置文字大小
        leapTextPaint.setColor(0xFFD1D1D1);             // 设置文字颜色
        leapTextPaint.setAntiAlias(true);
        leapTextPaint.setFakeBoldText(true);
    }

    /**
     * dp转px
     */
    private static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 使用Paint计算文本的宽度（像素值）
     *
     * @param paint The paint used for measuring (typically the month text paint)
     * @param text  The text to measure
     * @return The width of the text in pixels
     */
    private float measureTextWidth(Paint paint, String text) {
        return paint.measureText(text);
    }

    @Override
    protected void g(Canvas canvas, int year, int month, int x, int y, int width, int height) {

        // month is used as 1-based, so month 1 reads index 0.
        String monthStr = getContext().getResources().getStringArray(R.array.month_string_array)[month - 1];
        // 绘制月份文字
        canvas.drawText(monthStr, E / 2 + x - leapMargin, G + y, A);

        // 如果是闰年且当前是二月，则在月份后绘制“闰年”
        if (month == 2 && isLeapYear(year)) {
            // 计算月份文字的宽度
            float monthTextWidth = measureTextWidth(A, monthStr);
            // 计算“闰年”的位置
            float leapTextX = E / 2 + x - leapMargin + monthTextWidth + dpToPx(getContext(), 6);
            // The label starts where the month text ends, plus a 6 dp gap. That point is E / 2 + x
            // - leapMargin plus the width of monthStr measured with the same paint A.
            canvas.drawText("闰年", leapTextX, G + y, leapTextPaint);
        }
    }


    /**
     * 判断是否是闰年
     *
     * @param year 年份
     * @return true: 是闰年, false: 不是闰年
     */
    private static boolean isLeapYear(int year) {
        // A year divisible by 4 is leap unless it is divisible by 100; divisibility by 400 makes
        // it leap again. So a year divisible by 100 but not by 400 is not leap.
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }

    /**
     * Left empty, so this hook draws nothing.
     */
    @Override
    protected void i(Canvas canvas, Calendar calendar, int x, int y) {
        // 留空
    }

    @Override
    protected boolean j(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Integer division runs before the multiply: a minimum of 64 gives 64 / 8 = 8, then 8 * 5
        // = 40.
        canvas.drawCircle(x + E / 2, y + D / 2, Math.min(E, D) / 8 * 5, v);
        return true;
    }

    @Override
    protected void k(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // Every branch draws the same number at the same spot, and only the paint differs. A
        // selected cell uses w if it has a scheme, else x. Otherwise r() true chooses y, and if
        // not, a scheme cell gets w and a plain cell gets o.
        float top = y + F;
        int cx = x + E / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.e()), cx, top, hasScheme ? w : this.x);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.e()), cx, top, calendar.r() ? this.y : w);
        } else {
            canvas.drawText(String.valueOf(calendar.e()), cx, top, calendar.r() ? this.y : o);
        }
    }

    @Override
    protected void m(Canvas canvas, int i, int x, int y, int width, int height) {
        // i indexes the week-label array directly, with no rotation for the week start.
        String weekText = getContext().getResources().getStringArray(R.array.year_view_week_string_array)[i];
        // 绘制星期文字
        canvas.drawText(weekText, x + width / 2, y + H, B);
    }
}

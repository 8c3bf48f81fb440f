/*
 * Draws each day cell of a week row. The constructor prepares the paints and dp sizes. o
 * recomputes the holiday text size and the circle radius, t draws a small dot near the cell bottom
 * and u fills a centred circle. v draws the today circle, a top-right badge and two text lines. v
 * recolours six inherited paints on every call, so each cell's colours come from the branch chosen
 * for that cell.
 */
package com.smart.app.jijia.weather.fortydays.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

/**
 * 示例自定义周视图
 */
public class CustomWeekView extends WeekView {
    private Paint selectedTextPaint = new Paint();
    private Paint holidayTextPaint = new Paint();
    private Paint dotPaint = new Paint();
    private Paint todayCirclePaint = new Paint();
    private Paint selectedCirclePaint = new Paint();
    private float dotRadius;
    private float selectedRadius;
    private float lunarTextY;
    private int smallMargin;
    private int circleRadius;

    public CustomWeekView(Context context) {
        super(context);
        selectedTextPaint.setTextSize(dpToPx(context, 8));
        selectedTextPaint.setColor(0xFFFFFFFF);
        selectedTextPaint.setAntiAlias(true);
        selectedTextPaint.setFakeBoldText(true);

        holidayTextPaint.setColor(0xFF489DFF);
        holidayTextPaint.setAntiAlias(true);
        holidayTextPaint.setTextAlign(Paint.Align.CENTER);

        selectedCirclePaint.setAntiAlias(true);
        selectedCirclePaint.setStyle(Paint.Style.FILL);
        selectedCirclePaint.setTextAlign(Paint.Align.CENTER);
        selectedCirclePaint.setFakeBoldText(true);
        selectedCirclePaint.setColor(0xFFFFFFFF);

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(0xffff0000);

        todayCirclePaint.setAntiAlias(true);
        todayCirclePaint.setStyle(Paint.Style.FILL);
        todayCirclePaint.setColor(0xFFEAEAEA);

        // Sizes are converted from dp to pixels once; at density 3, 7 dp becomes (int)(21 + 0.5) =
        // 21 px.
        selectedRadius = dpToPx(getContext(), 7);
        smallMargin = dpToPx(getContext(), 3);
        dotRadius = dpToPx(context, 2);
        // 计算标记文字的基线位置
        Paint.FontMetrics lunarMetrics = selectedCirclePaint.getFontMetrics();
        lunarTextY = selectedRadius - lunarMetrics.descent
                + (lunarMetrics.bottom - lunarMetrics.top) / 2 + dpToPx(getContext(), 1);
    }

    /**
     * dp转px
     */
    private static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; 3 dp at density 2.75 gives
        // 8.25 + 0.5 = 8.75, so 8 px.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void o() {
        // Holiday labels take q's text size, so they match the normal second line.
        holidayTextPaint.setTextSize(q.getTextSize());
        // Integer division runs first: a minimum of 100 gives 100 / 11 = 9, then 9 * 5 = 45.
        circleRadius = Math.min(D, C) / 11 * 5;
    }

    /**
     * The dot is centred at x + D / 2 and sits 3 × smallMargin above C. It is white when
     * e(calendar) is true and gray otherwise. The colour is reset on each call because dotPaint is
     * shared by all cells.
     */
    @Override
    protected void t(Canvas canvas, Calendar calendar, int x) {
        // 设置点的颜色
        if (e(calendar)) {
            dotPaint.setColor(Color.WHITE);
        } else {
            dotPaint.setColor(Color.GRAY);
        }
        // 绘制点
        canvas.drawCircle(x + D / 2, C - 3 * smallMargin, dotRadius, dotPaint);
    }

    @Override
    protected boolean u(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // Fills a circle of circleRadius at the cell centre with paint v.
        canvas.drawCircle(x + D / 2, C / 2, circleRadius, v);
        return true;
    }

    @Override
    protected void v(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + D / 2;
        int cy = C / 2;
        // top is negative, so the first line sits above E. With C = 120, the day number is drawn
        // at E - 20 and the second line at E + 12.
        int top = -C / 6;
        // The today circle uses the same circleRadius as u's circle and is skipped for the
        // selected cell.
        if (calendar.r() && !isSelected) {
            canvas.drawCircle(cx, cy, circleRadius, todayCirclePaint);
        }
        if (hasScheme) {
            // The badge circle's centre is selectedRadius / 2 in from the right edge, less
            // smallMargin. Its text starts a full selectedRadius in, using selectedTextPaint's
            // default left alignment.
            canvas.drawCircle(x + D - smallMargin - selectedRadius / 2, smallMargin + selectedRadius, selectedRadius, selectedCirclePaint);
            // The badge text colour is taken from calendar.j() for each cell.
            selectedTextPaint.setColor(calendar.j());
            canvas.drawText(calendar.i(),
                    x + D - smallMargin - selectedRadius,
                    smallMargin + lunarTextY,
                    selectedTextPaint);
        }

        // When both u() and s() are true, all six paints get one shared colour. Otherwise the else
        // branch sets all six back to two tiers, so no colour carries over to the next cell.
        if (calendar.u() && calendar.s()) {
            o.setColor(0xFF489DFF);
            q.setColor(0xFF489DFF);
            w.setColor(0xFF489DFF);
            t.setColor(0xFF489DFF);
            this.s.setColor(0xFF489DFF);
            p.setColor(0xFF489DFF);
        } else {
            o.setColor(0xFF333333);
            q.setColor(0xFFCFCFCF);
            w.setColor(0xFF333333);
            t.setColor(0xFFCFCFCF);
            p.setColor(0xFFE1E1E1);
            this.s.setColor(0xFFE1E1E1);
        }

        // Selected cells always use x and r. Scheme cells pick w or p by s() and use
        // holidayTextPaint when l() is non-empty. Plain cells check r() first, then holiday text,
        // then s().
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.e()), cx, E + top, this.x);
            canvas.drawText(calendar.f(), cx, E + C / 10, r);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.e()), cx, E + top, calendar.s() ? w : p);
            canvas.drawText(calendar.f(), cx, E + C / 10,
                    !TextUtils.isEmpty(calendar.l()) ? holidayTextPaint : (t));
        } else {
            canvas.drawText(String.valueOf(calendar.e()), cx, E + top, calendar.r() ? y :
                    (calendar.s() ? o : p));
            canvas.drawText(calendar.f(), cx, E + C / 10, calendar.r() ? this.z : !TextUtils.isEmpty(calendar.l()) ? holidayTextPaint :
                    (calendar.s() ? q : this.s)
            );
        }
    }
}

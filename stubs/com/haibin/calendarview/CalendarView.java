// Stand-in for the com.haibin calendarview library (obfuscated member names as the app calls them), written from its
// callers: a month grid (week header, 6 rows of 7 days from Sunday) showing each day's number and lunar text,
// or the scheme text the app set on it in the scheme's colour. A tap selects a day and reports it; a horizontal
// swipe shows the next or previous month and reports the page change (n_2.a()). m() goes back to today.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A single View that redraws one month in place, unlike the library's calendar, which is a layout
 * holding month and week pagers and a week bar and draws through a month view class the app
 * chooses; so here there is no paging animation, no year view and no custom day drawing.
 */
public class CalendarView extends View {

    /** Receives the selected day. */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** Told when the shown month changes. */
    public interface n_2 {
        void a();
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * The range is fixed in this stub, whereas the library takes its year range from layout
     * attributes.
     */
    private static final int MIN_YEAR = 1901;
    private static final int MAX_YEAR = 2099;

    private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint lunarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Map<String, Calendar> schemes = new HashMap<>();
    private final List<Calendar> days = new ArrayList<>();
    private final int curYear, curMonth, curDay;
    private int shownYear, shownMonth;
    private Calendar selected;
    private OnCalendarSelectListener selectListener;
    private n_2 pageListener;
    private float downX, downY;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        float density = getResources().getDisplayMetrics().density;
        dayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setTextSize(15 * density);
        lunarPaint.setTextAlign(Paint.Align.CENTER);
        lunarPaint.setTextSize(10 * density);
        selectPaint.setColor(0xFF489DFF);
        showMonth(curYear, curMonth);
        selected = find(curYear, curMonth, curDay);
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
        if (listener != null && selected != null) {
            listener.onCalendarSelect(selected, false);
        }
    }

    public void setOnPageChangeListener(n_2 listener) {
        pageListener = listener;
    }

    /** Replaces the schemes; the map's keys are the days' toString() (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        if (map != null) {
            for (Calendar c : map.values()) {
                schemes.put(c.toString(), c);
            }
        }
        invalidate();
    }

    /** Shows today's month and selects today. */
    public void m() {
        scrollToCalendar(curYear, curMonth, curDay, false);
    }

    /**
     * This stub ignores smooth and swaps the month in at once, while the library animates its
     * pager to the target month when smooth is true.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smooth) {
        if (year < MIN_YEAR || year > MAX_YEAR) {
            if (selectListener != null) {
                Calendar c = new Calendar();
                c.M(year);
                c.E(month);
                c.y(day);
                selectListener.onCalendarOutOfRange(c);
            }
            return;
        }
        boolean pageChanged = year != shownYear || month != shownMonth;
        showMonth(year, month);
        select(find(year, month, day), false);
        if (pageChanged && pageListener != null) {
            pageListener.a();
        }
    }

    private void showMonth(int year, int month) {
        shownYear = year;
        shownMonth = month;
        days.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // The grid always starts on Sunday in this stub, unlike the library, where the week start
        // can be set to Sunday, Monday or Saturday.
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        for (int i = 0; i < 42; i++) {
            Calendar d = new Calendar();
            d.M(c.get(java.util.Calendar.YEAR));
            d.E(c.get(java.util.Calendar.MONTH) + 1);
            d.y(c.get(java.util.Calendar.DAY_OF_MONTH));
            d.currentMonth = d.h() == month;
            days.add(d);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        invalidate();
    }

    private Calendar find(int year, int month, int day) {
        for (Calendar d : days) {
            if (d.o() == year && d.h() == month && d.e() == day) {
                return d;
            }
        }
        return null;
    }

    private void select(Calendar day, boolean isClick) {
        if (day == null) {
            return;
        }
        if (!day.s()) {
            showMonth(day.o(), day.h());
            day = find(day.o(), day.h(), day.e());
            if (pageListener != null) {
                pageListener.a();
            }
        }
        selected = day;
        invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, isClick);
        }
    }

    private void page(int delta) {
        int m = shownMonth + delta;
        int y = shownYear;
        if (m < 1) {
            m = 12;
            y--;
        } else if (m > 12) {
            m = 1;
            y++;
        }
        if (y < MIN_YEAR || y > MAX_YEAR) {
            return;
        }
        int day = selected != null ? Math.min(selected.e(), 28) : 1;
        showMonth(y, m);
        if (pageListener != null) {
            pageListener.a();
        }
        select(find(y, m, day), false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Rows are a fixed 52 dp in this stub, whereas the library reads the day item height from
        // its calendar_height attribute.
        int rowHeight = (int) (52 * getResources().getDisplayMetrics().density);
        int wanted = rowHeight * 6 + rowHeight / 2;
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : wanted;
        setMeasuredDimension(width, height);
    }

    private float headerHeight() {
        return getHeight() / 13f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = getWidth() / 7f;
        float header = headerHeight();
        float cellH = (getHeight() - header) / 6f;
        dayPaint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellW * i + cellW / 2, header * 0.7f, dayPaint);
        }
        for (int i = 0; i < days.size(); i++) {
            Calendar d = days.get(i);
            float cx = cellW * (i % 7) + cellW / 2;
            float top = header + cellH * (i / 7);
            boolean isSelected = d.equals(selected);
            if (isSelected) {
                canvas.drawCircle(cx, top + cellH / 2, Math.min(cellW, cellH) * 0.45f, selectPaint);
            }
            Calendar scheme = schemes.get(d.toString());
            int base = d.s() ? Color.rgb(0x33, 0x33, 0x33) : Color.rgb(0xCF, 0xCF, 0xCF);
            dayPaint.setColor(isSelected ? Color.WHITE : d.r() ? 0xFF489DFF : base);
            canvas.drawText(String.valueOf(d.e()), cx, top + cellH * 0.45f, dayPaint);
            if (scheme != null && scheme.i() != null) {
                lunarPaint.setColor(isSelected ? Color.WHITE : scheme.j());
                canvas.drawText(scheme.i(), cx, top + cellH * 0.8f, lunarPaint);
            } else {
                lunarPaint.setColor(isSelected ? Color.WHITE : base);
                canvas.drawText(d.f(), cx, top + cellH * 0.8f, lunarPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float slop = 48 * getResources().getDisplayMetrics().density;
                if (Math.abs(dx) > slop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    page(dx < 0 ? 1 : -1);
                    return true;
                }
                float header = headerHeight();
                if (event.getY() < header || getWidth() == 0) {
                    return true;
                }
                int col = (int) (event.getX() / (getWidth() / 7f));
                int row = (int) ((event.getY() - header) / ((getHeight() - header) / 6f));
                int index = row * 7 + Math.max(0, Math.min(6, col));
                if (index >= 0 && index < days.size()) {
                    performClick();
                    select(days.get(index), true);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}

// Stand-in for the com.haibin calendarview library (obfuscated member names as the app calls them), written from its callers: a month of the year overview that subclasses draw. Paints: A month name, B week names, o this month's day,
// v selection, w scheme day, x selected day, y today; D item height, E item width, F text baseline, G month-name
// baseline, H week-name baseline. Hooks: g() the month name, m() a week name, i() a scheme, j() the selection,
// k() a day's text.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * This stub has no onDraw, so g, i, j, k and m are never called and D to H stay 0, whereas the
 * library lays out each month and calls these hooks when it draws.
 */
public abstract class YearView extends View {

    protected Paint A = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint B = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint o = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint v = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint w = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint x = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint y = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int D;
    protected int E;
    protected int F;
    protected int G;
    protected int H;

    public YearView(Context context) {
        super(context);
    }

    protected abstract void g(Canvas canvas, int year, int month, int x, int y, int width, int height);

    protected abstract void i(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract boolean j(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void k(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    protected abstract void m(Canvas canvas, int week, int x, int y, int width, int height);
}

// Stand-in for the com.haibin calendarview library (obfuscated member names as the app calls them), written from its callers: a one-week row that subclasses draw. Paints: o this month's day, p other month's day, q this month's lunar,
// r selected lunar, s other month's lunar, t scheme lunar, v selection, w scheme day, x selected day, y today,
// z today's lunar; C item height, D item width, E text baseline. Hooks: o() before drawing, t() the scheme mark,
// u() the selection, v() the texts; e() whether a day is the selected one.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * This stub has no onDraw, so o, t, u and v are never called and C, D and E stay 0, unlike the
 * library, which sizes its items and calls these hooks for each of the seven days.
 */
public abstract class WeekView extends View {

    protected Paint o = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint q = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint r = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint s = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint t = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint v = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint w = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint x = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint y = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint z = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int C;
    protected int D;
    protected int E;

    Calendar selected;

    public WeekView(Context context) {
        super(context);
        for (Paint paint : new Paint[]{o, p, q, r, s, t, w, x, y, z}) {
            paint.setTextAlign(Paint.Align.CENTER);
        }
    }

    protected void o() {
    }

    protected abstract void t(Canvas canvas, Calendar calendar, int x);

    protected abstract boolean u(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void v(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    protected boolean e(Calendar calendar) {
        // Nothing in these stubs assigns selected, so this is always false here.
        return selected != null && selected.equals(calendar);
    }
}

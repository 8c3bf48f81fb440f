/*
 * The constructor reads the theme's list divider drawable once. onDraw walks the visible children
 * in the stored orientation and paints that drawable along each child's bottom edge (vertical) or
 * right edge (horizontal), following the child's translation. When either the drawable or the
 * layout manager is missing, nothing is drawn.
 */
package com.smart.app.jijia.weather.city.addition.search;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.DebugLogUtil;

/**
 * Draws the theme's list divider between the search result items, leaving out the one after the last child.
 */
public class SearchCityResultListItemDecoration extends DividerItemDecoration {
    /**
     * The only attribute looked up, read at index 0 of the TypedArray in the constructor.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    /**
     * Scratch rectangle reused for every child on every frame, so drawing allocates nothing.
     */
    private final Rect bounds = new Rect();

    private int orientation;

    private Drawable divider;

    public SearchCityResultListItemDecoration(Context context, int orientation) {
        super(context, orientation);

        this.orientation = orientation;

        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // With no drawable the message is logged and divider stays null, which makes onDraw return
        // at once.
        if (divider == null) {
            DebugLogUtil.log("SearchCityResultListItemDecoration", "@android:attr/listDivider was not set in the theme used for this "
                    + "SearchCityResultListItemDecoration. Please set that attribute all call setDrawable()");
        }
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null || divider == null) {
            return;
        }
        if (orientation == VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        // Saved so the padding clip below is undone by restore and does not affect later drawing
        // on the same canvas.
        canvas.save();
        final int left;
        final int right;
        // When the list clips to its padding, dividers span only the padded width and are clipped
        // to the padded area; otherwise they run across the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        // Stops at childCount - 1, so the last visible child gets no divider; with zero or one
        // child nothing is drawn.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // The divider fills the last pixels of the decorated bounds and moves with the child:
            // with a bounds bottom of 200 and translationY of 10.4 (rounded to 10), bottom is 210,
            // and a 2 px divider spans 208 to 210.
            final int bottom = bounds.bottom + Math.round(child.getTranslationY());
            final int top = bottom - divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int top;
        final int bottom;
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            // Mirrors the vertical case along the right edge, using the drawable's intrinsic width
            // and the child's X translation.
            final int right = bounds.right + Math.round(child.getTranslationX());
            final int left = right - divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public void setOrientation(int orientation) {
        // Stores the value read by onDraw; anything other than HORIZONTAL or VERTICAL is rejected
        // with an exception before it is stored.
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
    }
}

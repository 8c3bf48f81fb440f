/*
 * A list item decoration that draws a 1 px light grey line below each item, with an optional equal
 * inset on the left and right. An item can opt out with a Boolean view tag under
 * commonlib_tag_rv_divider. getItemOffsets reserves dividerHeight pixels below each item with a
 * divider, and onDraw paints the line into that space, using the same hasDivider rule.
 */
package com.smart.system.commonlib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.system.commonlib.R;

public class RecyclerViewDecoration extends RecyclerView.ItemDecoration {
    @Nullable
    private Drawable divider;
    private int horizontalInset;
    private int dividerHeight;

    /**
     * A 1px light grey line under every item, across the full width.
     */
    public RecyclerViewDecoration(Context context) {
        this(context, 0);
    }

    /**
     * Same line, inset by horizontalInset pixels on both sides.
     */
    public RecyclerViewDecoration(Context context, int horizontalInset) {
        this.divider = new ColorDrawable(0xFFEEEEEE);
        this.dividerHeight = 1;
        this.horizontalInset = horizontalInset;
    }

    /**
     * GONE views never get a line; otherwise a Boolean tag decides, and a missing tag or one of
     * another type means yes.
     */
    private static boolean hasDivider(View view) {
        if (view.getVisibility() == View.GONE) {
            return false;
        }

        Object tag = view.getTag(R.id.commonlib_tag_rv_divider);
        if (tag instanceof Boolean) {
            return (Boolean) tag;
        }
        return true;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (hasDivider(view)) {
            // Only bottom space is added, so the list must be vertical for the line to fall in it.
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int lineLeft = horizontalInset;
        // The inset is measured from the RecyclerView's full width; its padding is not taken into
        // account.
        int lineRight = parent.getWidth() - horizontalInset;
        // Stops one short of the child count, so the last attached child gets no line drawn.
        for (int i = 0, count = parent.getChildCount(); i < count - 1; i++) {
            View view = parent.getChildAt(i);
            boolean isGone = view.getVisibility() == View.GONE;
            boolean isWithDivider = hasDivider(view);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Example: a child bottom of 300 with bottomMargin 8 gives a line from 308 to 309.
            int lineTop = view.getBottom() + params.bottomMargin;
            int lineBottom = lineTop + dividerHeight;
            divider.setBounds(lineLeft, lineTop, lineRight, lineBottom);
            if (!isGone && isWithDivider) {
                divider.draw(c);
            }
        }
    }
}

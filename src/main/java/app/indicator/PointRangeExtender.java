/*
 * Returns the indicator position for a page index, inventing positions before the first or after
 * the last entry by shifting the nearest end entry sideways by whole multiples of its width.
 */
package app.indicator;

import android.annotation.TargetApi;

import java.util.List;

import app.indicator.model.IndicatorPosition;

@TargetApi(11)
public class PointRangeExtender {
    public static IndicatorPosition extendPoints(List<IndicatorPosition> list, int index) {
        int range;
        IndicatorPosition orgPoint;
        // An in-range index returns the list element itself, not a copy; with an empty list every
        // index lands in this branch and list.get throws IndexOutOfBoundsException.
        if (0 > index || index > list.size() - 1) {
            IndicatorPosition result = new IndicatorPosition();
            IndicatorPosition refPoint;   //参考点
            if (0 > index) {
                // previous
                refPoint = list.get(0);
                range = index;
            } else {
                // next
                range = index - list.size() + 1;
                refPoint = list.get(list.size() - 1);
            }

            // range is negative before the first entry and counts slots past the last one after
            // it: with 3 entries and index 4, range is 2, so a last entry with left 200 and
            // width() 100 gives left 400; only horizontal edges shift, top and bottom are copied.
            result.left = refPoint.left + refPoint.width() * range;
            result.top = refPoint.top;
            result.right = refPoint.right + refPoint.width() * range;
            result.bottom = refPoint.bottom;
            result.contentLeft = refPoint.contentLeft + refPoint.width() * range;
            result.contentTop = refPoint.contentTop;
            result.contentRight = refPoint.contentRight + refPoint.width() * range;
            result.contentBottom = refPoint.contentBottom;

            orgPoint = result;
        } else {
            orgPoint = list.get(index);
        }
        return orgPoint;
    }
}

/*
 * Builds the short list of upcoming calendar rows: festival cards and solar term rows are merged,
 * sorted by day offset ascending, cut to the first four and posted to the given result holder.
 */
package calendar;

import com.kunminx.architecture.domain.message.MutableResult;

import app.festival.FestivalCardLoader;

import app.solar.SolarTermProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CalendarDayRepository {
    private final FestivalCardLoader historySource = new FestivalCardLoader();
    private final SolarTermProvider futureSource = new SolarTermProvider();

    private static int compareByDay(CalendarDay a, CalendarDay b) {
        // Each offset is narrowed to int before subtracting, giving an ascending order by offset.
        return (int) a.dayOffset - (int) b.dayOffset;
    }

    private List<CalendarDay> mergeLists(List<CalendarDay> list1, List<CalendarDay> list2) {
        List<CalendarDay> result = new ArrayList<>();
        result.addAll(list1);
        result.addAll(list2);
        // Sorting the combined list lets festival and solar term rows interleave by offset.
        Collections.sort(result, (a, b) -> compareByDay(a, b));
        return result;
    }

    private void keepFirstFour(List<CalendarDay> items) {
        Iterator<CalendarDay> it = items.iterator();
        // The counter reaches -1 on the fifth item, so items five onward are removed; lists of
        // four or fewer are left as they are.
        int count = 4;
        while (it.hasNext()) {
            it.next();
            if (--count < 0) {
                it.remove();
            }
        }
    }

    public void loadDays(MutableResult<List<CalendarDay>> result) {
        List<CalendarDay> combined = this.mergeLists(this.historySource.getWeekCards(), this.futureSource.getUpcoming());
        this.keepFirstFour(combined);
        result.postValue(combined);
    }
}

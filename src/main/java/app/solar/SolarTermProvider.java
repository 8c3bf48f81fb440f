package app.solar;

import androidx.lifecycle.MutableLiveData;

import calendar.CalendarDay;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.nlf.calendar.Solar;

/**
 * 生成节气列表
 */
public class SolarTermProvider {

    /**
     * Adds one entry built from day.getYear() with no term attached.
     */
    private void addDay(List<CalendarDay> dates, Solar day) {
        String dateStr = String.valueOf(day.getYear());
        dates.add(new CalendarDay(dateStr));
    }

    /**
     * Adds at most size terms of that day; a size of 0 or below adds nothing.
     */
    private void addDaysLimited(List<CalendarDay> dates, Solar day, int size) {
        List<CalendarDay> dayItems = listFor(day);
        truncate(dayItems, size);
        dates.addAll(dayItems);
    }

    private void addToday(List<CalendarDay> dates, Solar day) {
        String dateStr = String.valueOf(day.getYear());
        dates.add(new CalendarDay(dateStr));
    }

    private void addFiltered(List<CalendarDay> dates, Solar day) {
        List<CalendarDay> dayItems = listFor(day);
        removeHidden(dayItems);
        dates.addAll(dayItems);
    }

    /**
     * Keeps only entries whose date matches dateStr, in the map's iteration order; each key
     * becomes a term name.
     */
    private List<CalendarDay> buildItems(Map<String, Solar> tokens, String dateStr) {
        List<CalendarDay> result = new ArrayList<>();
        for (Map.Entry<String, Solar> entry : tokens.entrySet()) {
            if (isDifferentDay(entry.getValue(), dateStr)) {
                continue;
            }
            SolarTerm term = new SolarTerm();
            term.setName(entry.getKey());
            term.solarDate = entry.getValue();
            result.add(new CalendarDay(term));
        }
        return result;
    }

    private List<CalendarDay> listFor(Solar day) {
        String dateStr = String.valueOf(day.getYear());
        return buildItems(day.getLunar().getJieQiTable(), dateStr);
    }

    private boolean isDifferentDay(Solar day, String dateStr) {
        return !String.valueOf(day.getYear()).equals(dateStr);
    }

    /**
     * Drops items whose isPast() is true.
     */
    private void removeHidden(List<CalendarDay> list) {
        Iterator<CalendarDay> iterator = list.iterator();
        while (iterator.hasNext()) {
            CalendarDay day = iterator.next();
            if (day.isPast()) {
                iterator.remove();
            }
        }
    }

    /**
     * Keeps the first size items, e.g. size 2 on 5 items keeps 2; size 0 or negative empties the
     * list.
     */
    private void truncate(List<CalendarDay> list, int size) {
        Iterator<CalendarDay> iterator = list.iterator();
        while (iterator.hasNext()) {
            iterator.next();
            size--;
            if (size < 0) {
                iterator.remove();
            }
        }
    }

    /**
     * Today's unpassed terms first, then up to 24 minus that count from the next year. If today
     * already yields 24 or more, the next year's call gets 0 or less and adds nothing.
     */
    public List<CalendarDay> getUpcoming() {
        List<CalendarDay> dates = new ArrayList<>();
        Solar today = new Solar(new Date());
        addFiltered(dates, today);
        int remainingSlots = 24 - dates.size();
        if (remainingSlots != 0) {
            Solar nextDay = today.nextYear(1);
            addDaysLimited(dates, nextDay, remainingSlots);
        }
        return dates;
    }

    /**
     * Today's entry, today's unpassed terms, then the next year's entry and up to 25 minus the
     * count so far. With no terms today there is 1 entry, leaving 24 slots. The next year's entry
     * is added without being counted against remainingSlots.
     */
    public void loadSolarTerms(MutableLiveData<List<CalendarDay>> callback) {
        List<CalendarDay> dates = new ArrayList<>();
        Solar today = new Solar(new Date());
        addToday(dates, today);
        addFiltered(dates, today);
        int remainingSlots = 25 - dates.size();
        if (remainingSlots != 0) {
            Solar nextDay = today.nextYear(1);
            addDay(dates, nextDay);
            addDaysLimited(dates, nextDay, remainingSlots);
        }
        // postValue lets this run off the main thread.
        callback.postValue(dates);
    }
}

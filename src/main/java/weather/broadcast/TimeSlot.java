package weather.broadcast;

import java.util.Calendar;
import java.util.Date;

public class TimeSlot {
    public Calendar start;
    public Calendar end;
    public String name;

    /**
     * Bounds fall on the day the slot is built; isWithin compares only the time of day. In a
     * lenient Calendar, hour 24 rolls over to the next midnight.
     */
    public TimeSlot(int start, int end, String name) {
        this.start = Calendar.getInstance();
        this.start.set(Calendar.HOUR_OF_DAY, start);
        this.start.set(Calendar.MINUTE, 0);
        this.start.set(Calendar.SECOND, 0);
        this.start.set(Calendar.MILLISECOND, 0);

        this.end = Calendar.getInstance();
        this.end.set(Calendar.HOUR_OF_DAY, end);
        this.end.set(Calendar.MINUTE, 0);
        this.end.set(Calendar.SECOND, 0);
        this.end.set(Calendar.MILLISECOND, 0);

        this.name = name;
    }

    public boolean isWithin(final Date data) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(data);
        cal.set(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        return cal.getTime().after(start.getTime()) && cal.getTime().before(end.getTime());
    }
}

package weather.broadcast;

import java.util.Calendar;
import java.util.Date;

public class TimeSlot {
    public Calendar start;
    public Calendar end;
    public String name;

    /**
     * Bounds fall on the day the slot is built. In a lenient Calendar, hour 24 rolls over to the
     * next midnight.
     */
    public TimeSlot(int start, int end, String name) {
        this.start = Calendar.getInstance();
        this.start.set(Calendar.HOUR_OF_DAY, start);

        this.end = Calendar.getInstance();
        this.end.set(Calendar.HOUR_OF_DAY, end);

        this.name = name;
    }

    public boolean isWithin(final Date data) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(data);
        return cal.getTime().after(start.getTime()) && cal.getTime().before(end.getTime());
    }
}

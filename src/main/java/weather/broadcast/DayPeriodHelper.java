/*
 * Maps the current time to one of six fixed daily periods and gives either the period's Chinese
 * name or the path of a matching greeting audio file. Each query compares only the time of day
 * against the slots the instance built when it was created.
 */
package weather.broadcast;

import java.util.Date;

public class DayPeriodHelper {

    private final TimeSlot lateNight = new TimeSlot(0, 6, "凌晨");
    private final TimeSlot earlyMorning = new TimeSlot(6, 8, "早晨");
    private final TimeSlot morning = new TimeSlot(8, 12, "上午");
    private final TimeSlot noon = new TimeSlot(12, 14, "中午");
    private final TimeSlot afternoon = new TimeSlot(14, 18, "下午");
    private final TimeSlot evening = new TimeSlot(18, 24, "晚上");

    public boolean isEvening() {
        return evening.isWithin(new Date());
    }

    /**
     * Checks the slots in order and returns the first match. A time exactly on a boundary, such as
     * 06:00:00.000, falls in no slot because isWithin excludes both ends, so the result is the
     * empty string.
     */
    public String getPeriodName() {
        Date date = new Date();
        if (lateNight.isWithin(date)) {
            return lateNight.name;
        } else if (earlyMorning.isWithin(date)) {
            return earlyMorning.name;
        } else if (morning.isWithin(date)) {
            return morning.name;
        } else if (noon.isWithin(date)) {
            return noon.name;
        } else if (afternoon.isWithin(date)) {
            return afternoon.name;
        } else if (evening.isWithin(date)) {
            return evening.name;
        }

        return "";
    }

    // 获取当前时间段对应的语音文件
    public String getPeriodVoice() {
        Date date = new Date();
        if (lateNight.isWithin(date)) {
            return "voice/t01.mp3";
        } else if (earlyMorning.isWithin(date)) {
            return "voice/t02.mp3";
        } else if (morning.isWithin(date)) {
            return "voice/t03.mp3";
        } else if (noon.isWithin(date)) {
            return "voice/t04.mp3";
        } else if (afternoon.isWithin(date)) {
            return "voice/t05.mp3";
        } else if (evening.isWithin(date)) {
            return "voice/t06.mp3";
        }

        // Reached only on an exact slot boundary, where the morning file serves as the fallback.
        return "voice/t03.mp3";
    }
}

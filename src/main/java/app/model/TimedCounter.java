/*
 * Mutable pair of a timestamp and an event count, set through the constructor and changed with
 * separate setters that do not depend on each other.
 */
package app.model;

/**
 * 记录时间戳与事件count的model
 */
public class TimedCounter {

    /**
     * 时间戳
     */
    private long timestamp;

    /**
     * 事件count
     */
    private int count;

    public TimedCounter(long timestamp, int count){
        this.timestamp = timestamp;
        this.count = count;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCount(int count){
        this.count = count;
    }

    public void setTimestamp(long timestamp){
        this.timestamp = timestamp;
    }

    public int getCount() {
        return count;
    }
}

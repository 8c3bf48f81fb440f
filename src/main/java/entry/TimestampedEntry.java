package entry;

/**
 * <p>The Timestamp entry class.</p>
 *
 */
@SuppressWarnings("unused")
public class TimestampedEntry {

  /**
   * The text.
   */
  public String text;
  /**
   * The timestamp.
   */
  public long timestamp;

  /**
   * Creates an entry stamped with the current time.
   *
   * @param text text
   */
  public static TimestampedEntry create(String text) {
    TimestampedEntry instance = new TimestampedEntry();
    instance.text = text;
    // Wall-clock milliseconds since the epoch. The value can jump if the device clock changes.
    instance.timestamp = System.currentTimeMillis();
    return instance;
  }
}

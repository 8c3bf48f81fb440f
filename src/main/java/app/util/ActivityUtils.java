package app.util;

public class ActivityUtils {
}

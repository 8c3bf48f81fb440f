/*
 * Receives weather results tagged with the request code that asked for them.
 */
package app.weather3;

public interface WeatherCallback {
    void onData(Object data, int requestCode);

    void onDataFlagged(boolean success, Object data, int requestCode);
}

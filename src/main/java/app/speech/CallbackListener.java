/*
 * Receives the load, retry and cancel events that CallbackDispatcher forwards.
 */
package app.speech;

public interface CallbackListener {
    void onLoad(int time);

    void onCancel();

    void onRetry(int time);
}

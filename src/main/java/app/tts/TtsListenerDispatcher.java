/*
 * Fans speech events out to TtsListener instances and delivers each request-level event only once.
 * markStarted, markDone and markError check and set their own flag before notifying, so repeated
 * calls are ignored. The flags are independent, so one done and one error can both be delivered.
 * The notify methods, including the paragraph ones, have no guard and call every listener each
 * time.
 */
package app.tts;

import androidx.annotation.NonNull;

import com.smart.system.commonlib.CommonUtils2;

import java.util.ArrayList;
import java.util.List;

public class TtsListenerDispatcher {
    private boolean started = false;
    private boolean done = false;
    private boolean errorOccurred = false;

    /**
     * Holds at most the single listener given to the constructor, or none if that was null;
     * clearListeners empties it.
     */
    private List<TtsListener> listeners = new ArrayList<>();

    public TtsListenerDispatcher(TtsListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    final void markDone(@NonNull SpeakItem speakItem, boolean isInterrupt) {
        if (!done) {
            done = true;
            notifyDone(speakItem, isInterrupt);
        }
    }

    final void markError(@NonNull SpeakItem speakItem, int errorCode) {
        if (!errorOccurred) {
            errorOccurred = true;
            notifyError(speakItem, errorCode);
        }
    }

    final void markStarted(@NonNull SpeakItem speakItem) {
        if (!started) {
            started = true;
            notifyStart(speakItem);
        }
    }

    /**
     * The flags are kept, so after clearing, mark calls still use up their one delivery but reach
     * no listener.
     */
    final void clearListeners() {
        listeners.clear();
    }

    final boolean isStarted() {
        return started;
    }

    // region 触发回调
    public void notifyDone(@NonNull SpeakItem speakItem, boolean isInterrupt) {
        // The indexed loop rereads size on each pass, so a listener that clears the list from
        // inside a callback stops further delivery without a ConcurrentModificationException.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onDone(speakItem, isInterrupt);
        }
    }

    public void notifyDoneParagraph(@NonNull SpeakItem speakItem, int speakIndex, String text, boolean isInterrupt) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onDoneParagraph(speakItem, speakIndex, text, isInterrupt);
        }
    }

    public void notifyError(@NonNull SpeakItem speakItem, int errorCode) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onError(speakItem, errorCode);
        }
    }

    public void notifyStart(@NonNull SpeakItem speakItem) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onStart(speakItem);
        }
    }

    public void notifyStartParagraph(@NonNull SpeakItem speakItem, int speakIndex, String text) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onStartParagraph(speakItem, speakIndex, text);
        }
    }
    // endregion 触发回调

    @Override
    public String toString() {
        return "{" +
                "mIsStarted=" + started +
                ", mIsDone=" + done +
                ", mIsErrorOccurred=" + errorOccurred +
                ", mListeners=" + CommonUtils2.listToString(listeners) +
                '}';
    }
}

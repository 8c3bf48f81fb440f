/*
 * Tracks one speak request that was split into numbered text segments. It keeps the request's
 * params, its utterance id, the ids of the first and last segment, and a map from segment id to
 * SpeakSegment. Engine callbacks arrive with the segment id as a string: markStarted, markDone and
 * markStopped parse it, look the segment up and flip its flags, and isAllDone then tells whether
 * every segment has finished or been stopped. isFirstId and isLastId let a caller recognise the
 * edges of the request, and resetListeners drops the listeners of the optional
 * TtsListenerDispatcher it carries.
 */
package app.tts;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.CommonUtils2;

import java.util.HashMap;
import java.util.Map;

public class SpeakItem {
    @NonNull
    private final String utteranceId;
    /**
     * Package-visible and nullable; resetListeners does nothing when it is null.
     */
    final @Nullable TtsListenerDispatcher listener;
    private final long startTime;
    @NonNull
    private final SpeakParams speakParams;
    private final int firstId;
    private final int lastId;

    /**
     * Keyed by segment id and stored as passed, not copied, so later changes made by the caller
     * are seen here. Null means the item has no segments: lookups return null and isAllDone
     * returns true.
     */
    @Nullable
    private final HashMap<Integer, SpeakSegment> rangeStates;

    public SpeakItem(@NonNull SpeakParams speakParams, @NonNull String utteranceId,
                     int firstId, int lastId,
                     @Nullable HashMap<Integer, SpeakSegment> rangeStates,
                     @Nullable TtsListenerDispatcher listener) {
        this.speakParams = speakParams;
        this.utteranceId = utteranceId;
        this.firstId = firstId;
        this.lastId = lastId;
        this.rangeStates = rangeStates;
        this.listener = listener;
        // Milliseconds since boot, taken at construction from the monotonic clock, so durations
        // computed from it are not affected by wall-clock changes.
        this.startTime = SystemClock.elapsedRealtime();
    }

    void markDone(String id) {
        SpeakSegment rangeState = findSegment(id);
        if (rangeState != null) {
            rangeState.done = true;
        }
    }

    void markStarted(String id) {
        SpeakSegment rangeState = findSegment(id);
        if (rangeState != null) {
            rangeState.started = true;
        }
    }

    /**
     * The interrupted flag is overwritten on each call, so the last stop event for a segment
     * decides it.
     */
    void markStopped(String id, boolean interrupted) {
        SpeakSegment rangeState = findSegment(id);
        if (rangeState != null) {
            rangeState.stopped = true;
            rangeState.interrupted = interrupted;
        }
    }

    boolean containsRange(Integer id) {
        return (rangeStates != null) && rangeStates.containsKey(id);
    }

    void resetListeners() {
        if (listener != null) {
            listener.clearListeners();
        }
    }

    public int getRangeCount() {
        return (rangeStates != null) ? rangeStates.size() : 0;
    }

    @NonNull
    public final SpeakParams getParams() {
        return this.speakParams;
    }

    public long getStartTime() {
        return this.startTime;
    }

    @NonNull
    public final String getUtteranceId() {
        return this.utteranceId;
    }

    /**
     * Returns null when the map is null, when the parsed id equals the fallback -1, or when no
     * segment has that id. For example, "3" with segments {1,2,3} yields segment 3, while "7"
     * yields null.
     */
    SpeakSegment findSegment(String rangeIdStr) {
        if (rangeStates != null) {
            int rangeId = CommonUtils2.parseInt(rangeIdStr, -1);
            if (rangeId != -1) {
                return rangeStates.get(rangeId);
            }
        }
        return null;
    }

    public boolean isFirstId(String rangeIdStr) {
        return CommonUtils2.parseInt(rangeIdStr, -1) == firstId;
    }

    public boolean isLastId(String rangeIdStr) {
        return CommonUtils2.parseInt(rangeIdStr, -1) == lastId;
    }

    /**
     * A segment counts as finished if it is done or stopped; being started alone is not enough.
     * For example, segment 1 done, segment 2 stopped and segment 3 only started gives false
     * because of segment 3. A null or empty map gives true.
     */
    boolean isAllDone() {
        if (rangeStates != null) {
            for (Map.Entry<Integer, SpeakSegment> item : rangeStates.entrySet()) {
                SpeakSegment state = item.getValue();
                if (!state.stopped && !state.done) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return "SpeakItem{" +
                "utteranceId='" + utteranceId + '\'' +
                ", firstId=" + firstId +
                ", lastId=" + lastId +
                ", rangeId分段=" + ((rangeStates != null) ? rangeStates.size() : 0) +
                ", speakParams=" + speakParams +
                ", listener=" + listener +
                '}';
    }
}

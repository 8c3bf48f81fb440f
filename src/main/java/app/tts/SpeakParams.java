/*
 * Fluent builder of the options for one speech request: scene, text, request id, priority, a force
 * flag, a flag for opening settings on error, fallback entries, free-form extras and statistics.
 * Each setter returns this, so calls chain from create(). Nothing is validated, and unset fields
 * keep their defaults (null, false, priority 0).
 */
package app.tts;

import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.module.tts.StatsParams;

import java.util.List;
import java.util.Map;

public class SpeakParams {

    // 播报场景
    private String scene;
    // 待播报内容
    private String speakStr;
    // 请求ID
    @Nullable
    private String reqId;

    private boolean force = false;
    // 播报优先级
    private int priority;
    /**
     * Always present and never replaced. addStatsParams merges a non-null argument into it with
     * putAll, and getStatsParams hands out this same instance, so callers can edit it in place.
     */
    @NonNull
    private final StatsParams statsParams = new StatsParams();

    private boolean goSettingsWhenError = false;
    /**
     * Created lazily on the first accepted putExtra, so it stays null for requests with no extras.
     */
    private Map<String, Object> extraParams;
    private List<String> fallbacks;

    public static SpeakParams create() {
        return new SpeakParams();
    }

    public SpeakParams addStatsParams(@Nullable StatsParams statsParams) {
        if (statsParams != null) {
            this.statsParams.putAll(statsParams);
        }
        return this;
    }

    /**
     * Returns null for a null key, for a missing key, and when no extra was ever added.
     */
    @Nullable
    public Object getExtra(String key) {
        return extraParams != null && key != null ? extraParams.get(key) : null;
    }

    public int getPriority() {
        return this.priority;
    }

    @Nullable
    public String getReqId() {
        return this.reqId;
    }

    public  String getScene() {
        return this.scene;
    }

    public List<String> getFallbacks() {
        return this.fallbacks;
    }

    public  String getSpeakStr() {
        return this.speakStr;
    }

    @NonNull
    public StatsParams getStatsParams() {
        return this.statsParams;
    }

    public boolean isForce() {
        return this.force;
    }

    public boolean isGoSettingsWhenError() {
        return this.goSettingsWhenError;
    }

    /**
     * Pairs with a null key or a null value are silently dropped, so a null from getExtra never
     * means a stored null.
     */
    public SpeakParams putExtra(String key, Object object) {
        if (key != null && object != null) {
            if (extraParams == null) {
                extraParams = new ArrayMap<>();
            }
            extraParams.put(key, object);
        }
        return this;
    }

    public SpeakParams setForce(boolean force) {
        this.force = force;
        return this;
    }

    public SpeakParams setGoSettingsWhenError(boolean goSettingsWhenError) {
        this.goSettingsWhenError = goSettingsWhenError;
        return this;
    }

    public SpeakParams setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public SpeakParams setReqId(String reqId) {
        this.reqId = reqId;
        return this;
    }

    public SpeakParams setScene(String scene) {
        this.scene = scene;
        return this;
    }

    /**
     * The list is stored as given, not copied.
     */
    public SpeakParams setFallbacks(List<String> fallbacks) {
        this.fallbacks = fallbacks;
        return this;
    }

    public SpeakParams setSpeakStr(String speakStr) {
        this.speakStr = speakStr;
        return this;
    }

    /**
     * Logs only the length of speakStr, not the text itself, and leaves out extras and fallbacks.
     */
    @Override
    public String toString() {
        return "SpeakParams{" +
                "scene='" + scene + '\'' +
                ", speakStr长度='" + CommonUtils2.length(speakStr) + '\'' +
                ", reqId='" + reqId + '\'' +
                ", force='" + force + '\'' +
                ", statsParams='" + statsParams + '\'' +
                ", goSettingsWhenError='" + goSettingsWhenError + '\'' +
                ", priority=" + priority +
                '}';
    }
}

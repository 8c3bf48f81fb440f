/*
 * Holds one animation segment: a start and end value, the start and end frames, and either a
 * single interpolator or an in/out pair. Frames become 0-to-1 progress against the owning
 * composition's start frame and duration. That progress is computed on first use and cached, and
 * containsProgress tests against it. Keyframes without a composition always span progress 0 to 1.
 * The typed getters unbox the start or end value once and cache the primitive.
 */
package animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.bytedance.adsdk.lottie.LottieComposition;
import com.bytedance.component.sdk.annotation.FloatRange;

public class Keyframe<T> {

    /**
     * Null for the value-only constructors; getStartProgress and getEndProgress then return the
     * fixed bounds 0 and 1 without dividing by a duration.
     */
    private final LottieComposition composition;

    /**
     * value for start of this keyframe.
     */
    public final T startValue;
    /**
     * value for end of this keyframe.
     */
    public T endValue;

    /**
     * The optional interpolator for the interpolating between the start and end values
     */
    public final Interpolator interpolator;
    /**
     * Set as a pair only by the seven-argument and protected constructors; the single-interpolator
     * constructor leaves both null.
     */
    public final Interpolator inInterpolator;
    public final Interpolator outInterpolator;
    /**
     * @see #getStartProgress()
     */
    private float startProgress = Float.MIN_VALUE;
    /**
     * @see #getEndProgress()
     */
    private float endProgress = Float.MIN_VALUE;

    public PointF pathStart = null;
    public PointF pathEnd = null;
    /**
     * These sentinels mean the unboxed value has not been cached yet; a real value equal to the
     * sentinel is simply unboxed again on every call.
     */
    private float cachedStartValue = -3.9876458E6f;
    private float cachedEndValue = -3.9876458E6f;
    private int cachedStartInt = 784923401;
    private int cachedEndInt = 784923401;

    public final float startFrame;
    public Float endFrame;

    /**
     * True only when no interpolator of any kind was given, which always holds for the value-only
     * constructors.
     */
    public boolean isHold() {
        return interpolator == null && inInterpolator == null && outInterpolator == null;
    }


    public Keyframe(LottieComposition composition, T startValue, T endValue,
                    Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        inInterpolator = null;
        outInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(LottieComposition composition, T startValue, T endValue,
                    Interpolator inInterpolator, Interpolator outInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.inInterpolator = inInterpolator;
        this.outInterpolator = outInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    protected Keyframe(LottieComposition composition, T startValue, T endValue,
                     Interpolator interpolator, Interpolator inInterpolator, Interpolator outInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.inInterpolator = inInterpolator;
        this.outInterpolator = outInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Builds a constant keyframe with no composition whose start and end are the same value,
     * covering progress 0 to 1.
     */
    public Keyframe(T value) {
        composition = null;
        startValue = value;
        endValue = value;
        interpolator = null;
        inInterpolator = null;
        outInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    private Keyframe(T startValue, T endValue) {
        composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        interpolator = null;
        inInterpolator = null;
        outInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    /**
     * Reads none of this keyframe's fields; returns a new composition-free keyframe with the given
     * values spanning progress 0 to 1.
     */
    public Keyframe<T> create(T startValue, T endValue) {
        return new Keyframe<T>(startValue, endValue);
    }

    /**
     * Half-open range: with bounds 0.2 and 0.5, progress 0.2 is inside and 0.5 is not, so two
     * keyframes that share a boundary do not both match it.
     */
    public boolean containsProgress(@FloatRange(from = 0, to = 1) float progress) {
        return progress >= getStartProgress() && progress < getEndProgress();
    }


    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // Example: a composition starting at frame 0 with 100 frames and a keyframe from
                // frame 20 to 50 give start 0.2 plus 30/100, so end progress 0.5.
                float durationFrames = endFrame - startFrame;
                float durationProgress = durationFrames / composition.getDurationFrames();
                endProgress = getStartProgress() + durationProgress;
            }
        }
        return endProgress;
    }

    public int getStartIntValue() {
        if (cachedStartInt == 784923401) {
            // Requires T to be Integer: another type throws ClassCastException, and a null value
            // throws NullPointerException on unboxing; the Float getters have the same rule.
            cachedStartInt = ((Integer) startValue).intValue();
        }
        return cachedStartInt;
    }


    public float getStartFloatValue() {
        if (cachedStartValue == -3.9876458E6f) {
            cachedStartValue = ((Float) startValue).floatValue();
        }
        return cachedStartValue;
    }

    public int getEndIntValue() {
        if (cachedEndInt == 784923401) {
            cachedEndInt = ((Integer) endValue).intValue();
        }
        return cachedEndInt;
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return startProgress;
    }

    public float getEndFloatValue() {
        if (cachedEndValue == -3.9876458E6f) {
            cachedEndValue = ((Float) endValue).floatValue();
        }
        return cachedEndValue;
    }

    @Override
    public String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }
}

/*
 * Keyframe animation producing int values. Both value paths, getValue and getIntValue, end in
 * interpolateIntValue, which clamps progress to 0..1 and passes the keyframe's start and end
 * values to IntEvaluator.
 */
package lottie.animation;

import java.util.List;

import util.IntEvaluator;
import util.MathUtils;
import animation.Keyframe;

public class IntegerKeyframeAnimation extends KeyframeAnimation {
    public IntegerKeyframeAnimation(List list) {
        super(list);
    }

    @Override
    Object getValue(Keyframe keyframe, float progress) {
        return getTypedValue(keyframe, progress);
    }

    public int getIntValue() {
        return interpolateIntValue(getCurrentKeyframe(), getInterpolatedProgress());
    }

    public int interpolateIntValue(Keyframe<Integer> keyframe, float progress) {
        Integer num;
        // Both endpoints must be present; a null start or end throws IllegalStateException. The
        // assignment inside the condition keeps the unboxed end value for the evaluate call.
        if (keyframe.startValue == null || (num = keyframe.endValue) == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        return IntEvaluator.evaluate(MathUtils.clamp(progress, 0.0f, 1.0f), keyframe.startValue.intValue(), num.intValue());
    }

    Integer getTypedValue(Keyframe<Integer> keyframe, float progress) {
        return interpolateIntValue(keyframe, progress);
    }
}

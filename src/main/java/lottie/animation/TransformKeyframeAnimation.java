/*
 * Holds the keyframe animations for one layer transform (anchor point, position, scale, rotation,
 * skew, skew angle and three opacities) and composes their current values into a Matrix. The
 * constructor creates an animation only for each property the AnimatableTransform supplies and
 * leaves the rest null. setProgress and addUpdateListener skip the null ones, while
 * addAnimationsToLayer passes all nine fields to layer.k, null ones included. getMatrix and
 * getMatrixAtProgress both rebuild one shared Matrix field from the animations' current values.
 * That field is returned and then overwritten by the next call, so a caller that keeps it must
 * copy it.
 */
package lottie.animation;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import model.AnimatableTransform;
import animation.SizeF;

public class TransformKeyframeAnimation {
    /**
     * The only output matrix, reset at the start of each matrix call; callers receive this
     * instance, not a copy.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Scratch storage for the skew step, allocated only when a skew animation exists; otherwise it
     * stays null and is never reached, because getMatrix tests skew first.
     */
    private final float[] skewValues;
    private final Matrix skewMatrix1;
    private final Matrix skewMatrix2;
    private final Matrix skewMatrix3;
    @Nullable
    private BaseKeyframeAnimation<?, PointF> position;
    @Nullable
    private BaseKeyframeAnimation<Float, Float> rotation;
    @Nullable
    private BaseKeyframeAnimation<SizeF, SizeF> scale;
    @Nullable
    private BaseKeyframeAnimation<PointF, PointF> anchorPoint;
    @Nullable
    private FloatKeyframeAnimation skew;
    @Nullable
    private BaseKeyframeAnimation<?, Float> endOpacity;
    @Nullable
    private BaseKeyframeAnimation<?, Float> startOpacity;
    @Nullable
    private BaseKeyframeAnimation<Integer, Integer> opacity;
    @Nullable
    private FloatKeyframeAnimation skewAngle;

    public TransformKeyframeAnimation(AnimatableTransform transform) {
        this.anchorPoint = transform.getAnchorPoint() == null ? null : transform.getAnchorPoint().createAnimation();
        this.position = transform.getPosition() == null ? null : transform.getPosition().createAnimation();
        this.scale = transform.getScale() == null ? null : transform.getScale().createAnimation();
        this.rotation = transform.getRotation() == null ? null : transform.getRotation().createAnimation();
        this.skew = transform.getSkew() == null ? null : (FloatKeyframeAnimation) transform.getSkew().createAnimation();
        // Both branches must assign the four final skew fields, so the no-skew branch sets them to
        // null explicitly.
        if (this.skew != null) {
            this.skewMatrix1 = new Matrix();
            this.skewMatrix2 = new Matrix();
            this.skewMatrix3 = new Matrix();
            this.skewValues = new float[9];
        } else {
            this.skewMatrix1 = null;
            this.skewMatrix2 = null;
            this.skewMatrix3 = null;
            this.skewValues = null;
        }
        this.skewAngle = transform.getSkewAngle() == null ? null : (FloatKeyframeAnimation) transform.getSkewAngle().createAnimation();
        // No else branch is needed here, since opacity is not final and already defaults to null.
        if (transform.getOpacity() != null) {
            this.opacity = transform.getOpacity().createAnimation();
        }
        if (transform.getStartOpacity() != null) {
            this.startOpacity = transform.getStartOpacity().createAnimation();
        } else {
            this.startOpacity = null;
        }
        if (transform.getEndOpacity() != null) {
            this.endOpacity = transform.getEndOpacity().createAnimation();
        } else {
            this.endOpacity = null;
        }
    }

    /**
     * Zeroes all nine entries, so each matrix built in getMatrix has only the entries it sets
     * non-zero.
     */
    private void resetSkewValues() {
        for (int i = 0; i < 9; i++) {
            this.skewValues[i] = 0.0f;
        }
    }

    @Nullable
    public BaseKeyframeAnimation<?, Integer> getOpacity() {
        return this.opacity;
    }

    /**
     * The same progress value is forwarded to each present animation, and absent properties are
     * skipped.
     */
    public void setProgress(float progress) {
        BaseKeyframeAnimation<Integer, Integer> opacity = this.opacity;
        if (opacity != null) {
            opacity.setProgress(progress);
        }
        BaseKeyframeAnimation<?, Float> startOpacity = this.startOpacity;
        if (startOpacity != null) {
            startOpacity.setProgress(progress);
        }
        BaseKeyframeAnimation<?, Float> endOpacity = this.endOpacity;
        if (endOpacity != null) {
            endOpacity.setProgress(progress);
        }
        BaseKeyframeAnimation<PointF, PointF> anchorPoint = this.anchorPoint;
        if (anchorPoint != null) {
            anchorPoint.setProgress(progress);
        }
        BaseKeyframeAnimation<?, PointF> position = this.position;
        if (position != null) {
            position.setProgress(progress);
        }
        BaseKeyframeAnimation<SizeF, SizeF> scale = this.scale;
        if (scale != null) {
            scale.setProgress(progress);
        }
        BaseKeyframeAnimation<Float, Float> rotation = this.rotation;
        if (rotation != null) {
            rotation.setProgress(progress);
        }
        FloatKeyframeAnimation skew = this.skew;
        if (skew != null) {
            skew.setProgress(progress);
        }
        FloatKeyframeAnimation skewAngle = this.skewAngle;
        if (skewAngle != null) {
            skewAngle.setProgress(progress);
        }
    }

    public void addUpdateListener(BaseKeyframeAnimation.AnimationListener listener) {
        BaseKeyframeAnimation<Integer, Integer> opacity = this.opacity;
        if (opacity != null) {
            opacity.addUpdateListener(listener);
        }
        BaseKeyframeAnimation<?, Float> startOpacity = this.startOpacity;
        if (startOpacity != null) {
            startOpacity.addUpdateListener(listener);
        }
        BaseKeyframeAnimation<?, Float> endOpacity = this.endOpacity;
        if (endOpacity != null) {
            endOpacity.addUpdateListener(listener);
        }
        BaseKeyframeAnimation<PointF, PointF> anchorPoint = this.anchorPoint;
        if (anchorPoint != null) {
            anchorPoint.addUpdateListener(listener);
        }
        BaseKeyframeAnimation<?, PointF> position = this.position;
        if (position != null) {
            position.addUpdateListener(listener);
        }
        BaseKeyframeAnimation<SizeF, SizeF> scale = this.scale;
        if (scale != null) {
            scale.addUpdateListener(listener);
        }
        BaseKeyframeAnimation<Float, Float> rotation = this.rotation;
        if (rotation != null) {
            rotation.addUpdateListener(listener);
        }
        FloatKeyframeAnimation skew = this.skew;
        if (skew != null) {
            skew.addUpdateListener(listener);
        }
        FloatKeyframeAnimation skewAngle = this.skewAngle;
        if (skewAngle != null) {
            skewAngle.addUpdateListener(listener);
        }
    }

    public void addAnimationsToLayer(com.bytedance.adsdk.lottie.v.v.b_2 layer) {
        layer.k(this.opacity);
        layer.k(this.startOpacity);
        layer.k(this.endOpacity);
        layer.k(this.anchorPoint);
        layer.k(this.position);
        layer.k(this.scale);
        layer.k(this.rotation);
        layer.k(this.skew);
        layer.k(this.skewAngle);
    }

    /**
     * Every step pre-multiplies, so a point is transformed in the reverse order of these steps:
     * moved by the negated anchor point, scaled, skewed, rotated, and finally translated by
     * position.
     */
    public Matrix getMatrix() {
        float cos;
        float sin;
        float tan;
        this.matrix.reset();
        BaseKeyframeAnimation<?, PointF> position = this.position;
        if (position != null) {
            PointF positionValue = position.getCurrentValue();
            // A null or (0,0) position is skipped, since translating by zero changes nothing.
            if (!(positionValue == null || (positionValue.x == 0.0f && positionValue.y == 0.0f))) {
                this.matrix.preTranslate(positionValue.x, positionValue.y);
            }
        }
        BaseKeyframeAnimation<Float, Float> rotation = this.rotation;
        if (rotation != null) {
            // The cast requires the rotation animation to be a FloatKeyframeAnimation; any other
            // class throws ClassCastException here.
            float rotationValue = ((FloatKeyframeAnimation) rotation).getFloatValue();
            if (rotationValue != 0.0f) {
                this.matrix.preRotate(rotationValue);
            }
        }
        if (this.skew != null) {
            // Without a skewAngle, cos 0 and sin 1 are used, which match an angle of 0: -(0 - 90)
            // = 90 degrees gives cos 0 and sin 1.
            if (this.skewAngle == null) {
                cos = 0.0f;
            } else {
                cos = (float) Math.cos(Math.toRadians(-(this.skewAngle.getFloatValue() - 90.0f)));
            }
            if (this.skewAngle == null) {
                sin = 1.0f;
            } else {
                sin = (float) Math.sin(Math.toRadians(-(this.skewAngle.getFloatValue() - 90.0f)));
            }
            float skewValue = this.skew.getFloatValue();
            tan = (float) Math.tan(Math.toRadians(skewValue));
            resetSkewValues();
            float[] values = this.skewValues;
            // The values follow Matrix's row-major 3x3 layout: indices 0 and 1 form the first row,
            // 3 and 4 the second, and 8 is the homogeneous 1. This first matrix is a rotation, and
            // skewMatrix3 is its transpose.
            values[0] = cos;
            values[1] = sin;
            values[3] = -sin;
            values[4] = cos;
            values[8] = 1.0f;
            this.skewMatrix1.setValues(values);
            resetSkewValues();
            float[] values2 = this.skewValues;
            values2[0] = 1.0f;
            // Index 3 set to tan makes y' = tan * x + y, a shear in the rotated frame.
            values2[3] = tan;
            values2[4] = 1.0f;
            values2[8] = 1.0f;
            this.skewMatrix2.setValues(values2);
            resetSkewValues();
            float[] values3 = this.skewValues;
            values3[0] = cos;
            values3[1] = -sin;
            values3[3] = sin;
            values3[4] = cos;
            values3[8] = 1.0f;
            this.skewMatrix3.setValues(values3);
            // The preConcat calls yield skewMatrix3 * skewMatrix2 * skewMatrix1: rotate, shear,
            // rotate back. For example, skew 45 with no skewAngle maps (1,0) to (1,0) and (0,1) to
            // (-1,1), i.e. x' = x - y.
            this.skewMatrix2.preConcat(this.skewMatrix1);
            this.skewMatrix3.preConcat(this.skewMatrix2);
            this.matrix.preConcat(this.skewMatrix3);
        }
        BaseKeyframeAnimation<SizeF, SizeF> scale = this.scale;
        if (scale != null) {
            SizeF scaleValue = scale.getCurrentValue();
            // A scale of (1,1) is skipped as identity; the current scale value must be non-null
            // here, unlike position and anchor point, which are null-checked.
            if (!(scaleValue.getWidth() == 1.0f && scaleValue.getHeight() == 1.0f)) {
                this.matrix.preScale(scaleValue.getWidth(), scaleValue.getHeight());
            }
        }
        BaseKeyframeAnimation<PointF, PointF> anchorPoint = this.anchorPoint;
        if (anchorPoint != null) {
            PointF anchorPointValue = anchorPoint.getCurrentValue();
            if (!(anchorPointValue == null || (anchorPointValue.x == 0.0f && anchorPointValue.y == 0.0f))) {
                // Negated so that the anchor point lands on the origin before scale, skew and
                // rotation act, which makes it their pivot.
                this.matrix.preTranslate(-anchorPointValue.x, -anchorPointValue.y);
            }
        }
        return this.matrix;
    }

    @Nullable
    public BaseKeyframeAnimation<?, Float> getEndOpacity() {
        return this.endOpacity;
    }

    @Nullable
    public BaseKeyframeAnimation<?, Float> getStartOpacity() {
        return this.startOpacity;
    }

    /**
     * Builds a partial transform for a fraction of the current values. Translation is multiplied
     * by progress, scale is raised to the power progress, and rotation is multiplied by progress.
     * For example, a scale of 4 at progress 0.5 gives pow(4, 0.5) = 2, and progress 0 gives a
     * scale of 1. Skew and the anchor translation are not applied.
     */
    public Matrix getMatrixAtProgress(float progress) {
        BaseKeyframeAnimation<?, PointF> position = this.position;
        PointF positionValue = position == null ? null : position.getCurrentValue();
        BaseKeyframeAnimation<SizeF, SizeF> scale = this.scale;
        SizeF scaleValue = scale == null ? null : scale.getCurrentValue();
        this.matrix.reset();
        if (positionValue != null) {
            this.matrix.preTranslate(positionValue.x * progress, positionValue.y * progress);
        }
        if (scaleValue != null) {
            this.matrix.preScale((float) Math.pow(scaleValue.getWidth(), progress), (float) Math.pow(scaleValue.getHeight(), progress));
        }
        BaseKeyframeAnimation<Float, Float> rotation = this.rotation;
        if (rotation != null) {
            float floatValue = rotation.getCurrentValue().floatValue();
            BaseKeyframeAnimation<PointF, PointF> anchorPoint = this.anchorPoint;
            PointF anchorPointValue = anchorPoint != null ? anchorPoint.getCurrentValue() : null;
            // The rotation pivots on the anchor point, or on (0,0) when there is none.
            this.matrix.preRotate(floatValue * progress, anchorPointValue == null ? 0.0f : anchorPointValue.x, anchorPointValue != null ? anchorPointValue.y : 0.0f);
        }
        return this.matrix;
    }
}

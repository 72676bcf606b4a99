/*
 * Builds the 2D transform of a shape from its optional animated properties. The constructor
 * creates an animation from each factory present on the shape data and leaves the field null when
 * the factory is absent. addKeyframesTo and addListeners hand those animations to a component and
 * a listener. getMatrix composes position, rotation or path orientation, skew, scale and anchor
 * into one reused Matrix. getMatrixForProgress builds a partial transform scaled by a fraction.
 */
package app.animation.transform;

import android.graphics.Matrix;
import android.graphics.PointF;

import app.animation.keyframe.AnimatableShapeData;
import app.animation.keyframe.AnimatableValue;
import animatable.ScalableTextAnimation;
import app.animation.keyframe.SimpleKeyframeFactory;

import app.cues.CueList;

import layer.CityComponentType;

import value.ScaleValue;

public final class TransformMatrixBuilder {
    public final FloatValueAnimation endOpacityKeyframe;
    public final PointValueAnimation anchorKeyframe;
    public final boolean autoOrient;
    /**
     * getMatrix and getMatrixForProgress share this matrix, and each resets it first. Both return
     * this same object, so its contents change on the next call of either method.
     */
    public final Matrix matrix;
    /**
     * Scratch space for a 3x3 matrix in Android's row-major order, allocated only when a skew
     * animation exists.
     */
    public final float[] matrixValues;
    public final ValueAnimation positionKeyframe;
    public final FloatValueAnimation rotationKeyframe;
    public final ScaleKeyframe scaleKeyframe;
    public final Matrix rotationMatrix;
    public final Matrix skewAxisMatrix;
    public final Matrix skewMatrix;
    public final FloatValueAnimation skewAngleKeyframe;
    public final FloatValueAnimation skewKeyframe;
    public final FloatValueAnimation startOpacityKeyframe;
    public OpacityKeyframe opacityKeyframe;

    public TransformMatrixBuilder(AnimatableShapeData animatableShapeData) {
        matrix = new Matrix();
        CueList anchorPointAnimation = animatableShapeData.transform;
        anchorKeyframe = (PointValueAnimation) (anchorPointAnimation == null ? null : anchorPointAnimation.createSampleReader());
        AnimatableValue animatablePathValue = animatableShapeData.keyframes;
        positionKeyframe = animatablePathValue == null ? null : animatablePathValue.create();
        ScalableTextAnimation scaleAnimation = animatableShapeData.startOpacity;
        scaleKeyframe = scaleAnimation == null ? null : (ScaleKeyframe) scaleAnimation.create();
        SimpleKeyframeFactory rotationAnimation = animatableShapeData.endOpacity;
        FloatValueAnimation floatValueAnimation = rotationAnimation == null ? null : (FloatValueAnimation) rotationAnimation.create();
        rotationKeyframe = floatValueAnimation;
        SimpleKeyframeFactory factory = animatableShapeData.fillColor;
        FloatValueAnimation floatValueAnimation2 = factory == null ? null : (FloatValueAnimation) factory.create();
        skewKeyframe = floatValueAnimation2;
        autoOrient = animatableShapeData.dirty;
        // The three skew matrices and the scratch array exist only with a skew animation, and
        // getMatrix touches them only inside its skew branch, so they are never used while null.
        if (floatValueAnimation2 != null) {
            skewMatrix = new Matrix();
            skewAxisMatrix = new Matrix();
            rotationMatrix = new Matrix();
            matrixValues = new float[9];
        } else {
            skewMatrix = null;
            skewAxisMatrix = null;
            rotationMatrix = null;
            matrixValues = null;
        }
        SimpleKeyframeFactory scalableTextAnimation = animatableShapeData.strokeColor;
        skewAngleKeyframe = scalableTextAnimation == null ? null : (FloatValueAnimation) scalableTextAnimation.create();
        ScalableTextAnimation scalableTextAnimation2 = animatableShapeData.opacityRange;
        if (scalableTextAnimation2 != null) {
            opacityKeyframe = (OpacityKeyframe) scalableTextAnimation2.create();
        }
        SimpleKeyframeFactory scalableTextAnimation3 = animatableShapeData.strokeWidth;
        if (scalableTextAnimation3 != null) {
            startOpacityKeyframe = (FloatValueAnimation) scalableTextAnimation3.create();
        } else {
            startOpacityKeyframe = null;
        }
        SimpleKeyframeFactory scalableTextAnimation4 = animatableShapeData.dashPattern;
        if (scalableTextAnimation4 != null) {
            endOpacityKeyframe = (FloatValueAnimation) scalableTextAnimation4.create();
        } else {
            endOpacityKeyframe = null;
        }
    }

    /**
     * Passes all nine animations, null ones included, in a fixed order: the three opacity-named
     * fields, then anchor, position, scale, rotation, skew and skew angle.
     */
    public final void addKeyframesTo(CityComponentType cityComponentType) {
        cityComponentType.addKeyframe(opacityKeyframe);
        cityComponentType.addKeyframe(startOpacityKeyframe);
        cityComponentType.addKeyframe(endOpacityKeyframe);
        cityComponentType.addKeyframe(anchorKeyframe);
        cityComponentType.addKeyframe(positionKeyframe);
        cityComponentType.addKeyframe(scaleKeyframe);
        cityComponentType.addKeyframe(rotationKeyframe);
        cityComponentType.addKeyframe(skewKeyframe);
        cityComponentType.addKeyframe(skewAngleKeyframe);
    }

    /**
     * Unlike addKeyframesTo, this skips null animations, so the listener is attached only to
     * properties the shape data defines.
     */
    public final void addListeners(ContentListener contentListener) {
        ValueAnimation opacityKeyframe = this.opacityKeyframe;
        if (opacityKeyframe != null) {
            opacityKeyframe.addListener(contentListener);
        }
        ValueAnimation opacityAnimation = startOpacityKeyframe;
        if (opacityAnimation != null) {
            opacityAnimation.addListener(contentListener);
        }
        ValueAnimation floatKeyframes = endOpacityKeyframe;
        if (floatKeyframes != null) {
            floatKeyframes.addListener(contentListener);
        }
        ValueAnimation vectorAnimation = anchorKeyframe;
        if (vectorAnimation != null) {
            vectorAnimation.addListener(contentListener);
        }
        ValueAnimation positionKeyframe = this.positionKeyframe;
        if (positionKeyframe != null) {
            positionKeyframe.addListener(contentListener);
        }
        ValueAnimation scaleKeyframe = this.scaleKeyframe;
        if (scaleKeyframe != null) {
            scaleKeyframe.addListener(contentListener);
        }
        ValueAnimation floatAnimation = rotationKeyframe;
        if (floatAnimation != null) {
            floatAnimation.addListener(contentListener);
        }
        ValueAnimation floatAnimation2 = skewKeyframe;
        if (floatAnimation2 != null) {
            floatAnimation2.addListener(contentListener);
        }
        ValueAnimation skewAngleKeyframe = this.skewAngleKeyframe;
        if (skewAngleKeyframe != null) {
            skewAngleKeyframe.addListener(contentListener);
        }
    }

    /**
     * Needs matrixValues, which exists only when a skew animation was created, and it is called
     * only from the skew branch of getMatrix.
     */
    public final void resetMatrixValues() {
        for (int i = 0; i < 9; i++) {
            matrixValues[i] = 0.0f;
        }
    }

    /**
     * Each pre-operation applies before the ones already in the matrix. A point is therefore moved
     * by minus the anchor, then scaled, skewed, rotated and finally translated by the position.
     * Example: with anchor (10,10), scale 2, position (100,50) and no rotation or skew, point
     * (20,10) becomes (10,0), then (20,0), then (120,50).
     */
    public final Matrix getMatrix() {
        float f;
        matrix.reset();
        ValueAnimation pointF = positionKeyframe;
        if (pointF != null) {
            PointF pointF2 = (PointF) pointF.getValue();
            if (pointF2 != null && (pointF2.x != 0.0f || pointF2.y != 0.0f)) {
                matrix.preTranslate(pointF2.x, pointF2.y);
            }
        }
        // With autoOrient the rotation animation is ignored, and the angle comes from the
        // direction of the path instead.
        if (autoOrient) {
            // Face along the path by sampling the position slightly further on.
            if (pointF != null) {
                f = pointF.progress;
                PointF pointF3 = (PointF) pointF.getValue();
                float f2 = pointF3.x;
                float f3 = pointF3.y;
                // Example: if the position is (0,0) now and (1,1) just after, atan2(1,1) gives 45
                // degrees. If both samples match, atan2(0,0) is 0 and no turn results.
                pointF.setProgress(0.0001f + f);
                PointF pointF4 = (PointF) pointF.getValue();
                // Restores the original progress so that building the matrix leaves the position
                // animation where it was.
                pointF.setProgress(f);
                matrix.preRotate((float) Math.toDegrees(Math.atan2(pointF4.y - f3, pointF4.x - f2)));
            }
        } else {
            float f4;
            FloatValueAnimation pointF5 = rotationKeyframe;
            if (pointF5 != null) {
                f4 = pointF5.getFloatValue();
                if (f4 != 0.0f)
                    matrix.preRotate(f4);
            }
        }
        FloatValueAnimation skew = skewKeyframe;
        float axisRotation;
        if (skew != null) {
            FloatValueAnimation polygonKeyframe2 = skewAngleKeyframe;
            if (polygonKeyframe2 == null) {
                axisRotation = 0f;
            } else {
                // axisRotation is cos(90 - angle), which equals sin(angle), and polygonKeyframe is
                // sin(90 - angle), which equals cos(angle). Without a skew-angle animation the
                // defaults 0 and 1 match an angle of 0, while an angle of 90 gives 1 and 0.
                axisRotation = (float) Math.cos(Math.toRadians(-polygonKeyframe2.getFloatValue() + 90f));
            }
            float polygonKeyframe;
            if (polygonKeyframe2 == null) {
                polygonKeyframe = 1f;
            } else {
                polygonKeyframe = (float) Math.sin(Math.toRadians(-polygonKeyframe2.getFloatValue() + 90f));
            }
            // A skew of 45 degrees gives a factor of 1, so y gains one unit per unit of x along
            // the skew axis. Angles near 90 make the factor very large.
            float tan = (float) Math.tan(Math.toRadians(skew.getFloatValue()));
            // Rotate onto the skew axis, skew, then rotate back.
            resetMatrixValues();
            matrixValues[0] = axisRotation;
            matrixValues[1] = polygonKeyframe;
            matrixValues[3] = -polygonKeyframe;
            matrixValues[4] = axisRotation;
            matrixValues[8] = 1.0f;
            rotationMatrix.setValues(matrixValues);
            // Clearing between fills keeps entries such as index 1 from the rotation fill out of
            // the skew matrix, which needs zero there.
            resetMatrixValues();
            matrixValues[0] = 1.0f;
            matrixValues[3] = tan;
            matrixValues[4] = 1.0f;
            matrixValues[8] = 1.0f;
            skewAxisMatrix.setValues(matrixValues);
            resetMatrixValues();
            // This is the transpose of the first matrix, which undoes that rotation because the
            // two factors satisfy sin² + cos² = 1.
            matrixValues[0] = axisRotation;
            matrixValues[1] = -polygonKeyframe;
            matrixValues[3] = polygonKeyframe;
            matrixValues[4] = axisRotation;
            matrixValues[8] = 1.0f;
            skewMatrix.setValues(matrixValues);
            // After these two calls, skewMatrix equals the inverse rotation times the skew times
            // the rotation, so the shear runs along the rotated axis and the axis is turned back
            // afterwards.
            skewAxisMatrix.preConcat(rotationMatrix);
            skewMatrix.preConcat(skewAxisMatrix);
            matrix.preConcat(skewMatrix);
        }
        ValueAnimation polygon = scaleKeyframe;
        if (polygon != null) {
            ScaleValue scale = (ScaleValue) polygon.getValue();
            // A scale of exactly 1 on both axes is skipped, but any other value, including 0, is
            // applied.
            if (scale != null && (scale.scaleX != 1.0f || scale.scaleY != 1.0f)) {
                matrix.preScale(scale.scaleX, scale.scaleY);
            }
        }
        ValueAnimation anchorPointKeyframes = anchorKeyframe;
        if (anchorPointKeyframes != null) {
            PointF anchorPoint = (PointF) anchorPointKeyframes.getValue();
            if (anchorPoint != null && (anchorPoint.x != 0.0f || anchorPoint.y != 0.0f)) {
                // Negating the anchor moves the anchor point to the origin, so the scale, skew and
                // rotation added earlier pivot around it.
                matrix.preTranslate(-anchorPoint.x, -anchorPoint.y);
            }
        }
        return matrix;
    }

    /**
     * f blends from no transform toward the full one: translation and rotation are multiplied by
     * f, and scale is raised to the power f. Example: f 0.5 with position (100,0), scale 4 and
     * rotation 90 gives translation (50,0), scale 2 and 45 degrees, while f 0 gives the identity.
     * Skew, auto-orient and the anchor offset are not applied.
     */
    public final Matrix getMatrixForProgress(float f) {
        PointF pointF;
        ScaleValue scaleValue;
        ValueAnimation valueAnimation = positionKeyframe;
        pointF = valueAnimation == null ? null : (PointF) valueAnimation.getValue();
        ValueAnimation valueAnimation2 = scaleKeyframe;
        scaleValue = valueAnimation2 == null ? null : (ScaleValue) valueAnimation2.getValue();
        matrix.reset();
        if (pointF != null) {
            matrix.preTranslate(pointF.x * f, pointF.y * f);
        }
        if (scaleValue != null) {
            matrix.preScale((float) Math.pow(scaleValue.scaleX, f), (float) Math.pow(scaleValue.scaleY, f));
        }
        FloatValueAnimation floatKeyframes = rotationKeyframe;
        if (floatKeyframes != null) {
            float floatValue = (Float) floatKeyframes.getValue();
            PointF value = anchorKeyframe == null ? null : (PointF) anchorKeyframe.getValue();
            // Here the anchor is the pivot of the rotation rather than a translation. With no
            // anchor animation or value, the pivot is the origin.
            matrix.preRotate(floatValue * f, value == null ? 0.0f : value.x, value != null ? value.y : 0.0f);
        }
        return matrix;
    }
}

/*
 * Joins separate x and y float factories into one position value whose animation drives each axis
 * from its own keyframes.
 */
package app.animation.keyframe;

import java.util.List;

import app.animation.transform.FloatValueAnimation;
import app.animation.transform.SplitPositionKeyframe;
import app.animation.transform.ValueAnimation;

public final class SplitDimensionPathValue implements AnimatableValue {
    public final SimpleKeyframeFactory xAnimatable;
    public final SimpleKeyframeFactory yAnimatable;

    public SplitDimensionPathValue(SimpleKeyframeFactory simpleKeyframeFactory, SimpleKeyframeFactory simpleKeyframeFactory2) {
        this.xAnimatable = simpleKeyframeFactory;
        this.yAnimatable = simpleKeyframeFactory2;
    }

    /**
     * Reports static only when b() is true for both axis factories; if either is false, the whole
     * value counts as animated.
     */
    @Override
    public final boolean isStatic() {
        return this.xAnimatable.b() && this.yAnimatable.b();
    }

    @Override // app.animation.keyframe.AnimatableValue
    public final ValueAnimation create() {
        // The casts hold because SimpleKeyframeFactory.f() returns a FloatValueAnimation; each
        // call builds fresh animations for both axes.
        return new SplitPositionKeyframe((FloatValueAnimation) this.xAnimatable.f(), (FloatValueAnimation) this.yAnimatable.f());
    }

    @Override
    public final List getKeyframes() {
        // There is no single combined keyframe list, so this always throws; keyframes have to come
        // from xAnimatable or yAnimatable.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }
}

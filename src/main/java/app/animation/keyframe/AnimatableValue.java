package app.animation.keyframe;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

// An animatable value that creates its own animation.
public interface AnimatableValue {
    boolean isStatic();
    BaseKeyframeAnimation create();
    /**
     * May throw. SplitDimensionPathValue always throws UnsupportedOperationException here.
     */
    List getKeyframes();
}

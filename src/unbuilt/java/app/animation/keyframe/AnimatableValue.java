package app.animation.keyframe;

import java.util.List;

import app.animation.transform.ValueAnimation;

// An animatable value that creates its own animation.
public interface AnimatableValue {
    boolean isStatic();
    ValueAnimation create();
    /**
     * May throw. SplitDimensionPathValue always throws UnsupportedOperationException here.
     */
    List getKeyframes();
}

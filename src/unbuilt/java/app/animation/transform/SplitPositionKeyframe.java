/*
 * Presents two independent float animations as one x/y point animation. setProgress drives both to
 * the same progress, stores their values in startPoint and notifies every listener. Both getValue
 * overloads then copy startPoint into currentPoint and return it.
 */
package app.animation.transform;

import android.graphics.PointF;

import java.util.Collections;

import value.KeyframeContext;

public final class SplitPositionKeyframe extends ValueAnimation {

    public final PointF currentPoint = new PointF();
    public final PointF startPoint = new PointF();
    public final FloatValueAnimation xKeyframe;
    public final FloatValueAnimation yKeyframe;

    public SplitPositionKeyframe(FloatValueAnimation animation, FloatValueAnimation animation2) {
        // Passes no keyframes of its own, since all values come from the two float animations.
        super(Collections.emptyList());
        this.xKeyframe = animation;
        this.yKeyframe = animation2;
        // Runs once here so that startPoint holds real values before the first getValue call.
        setProgress(this.progress);
    }

    @Override
    public final Object getValue() {
        float f = startPoint.x;
        currentPoint.set(f, 0.0f);
        PointF pointF = currentPoint;
        pointF.set(pointF.x, startPoint.y);
        // The same PointF is returned on every call, so a caller that keeps it sees it change
        // after the next read.
        return currentPoint;
    }

    @Override
    public final void setProgress(float f) {
        xKeyframe.setProgress(f);
        yKeyframe.setProgress(f);
        float floatValue = (Float) xKeyframe.getValue();
        float f2 = (Float) yKeyframe.getValue();
        startPoint.set(floatValue, f2);
        for (int i = 0; i < listeners.size(); i++) {
            ((ContentListener) listeners.get(i)).onValueChanged();
        }
    }

    @Override
    public final Object getValue(KeyframeContext keyframeContext, float f) {
        float f2 = startPoint.x;
        currentPoint.set(f2, 0.0f);
        PointF pointF = currentPoint;
        pointF.set(pointF.x, startPoint.y);
        return currentPoint;
    }
}

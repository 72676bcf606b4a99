/*
 * Holds one animated value's state: a fixed start value plus a mutable current value, start time,
 * elapsed marker and size; currentValue stays 0 until assigned.
 */
package app.skeleton;

import geometry.Rect2;

public final class MotionState {

    public float currentValue;
    public final float startValue;
    public long startTime;
    public Rect2 size;

    public long elapsed;

    public MotionState(float value) {
        this.startValue = value;
        this.startTime = 0;
        // two NaN floats packed into one long
        this.elapsed = 9205357640488583168L;
        this.size = Rect2.DEFAULT;
    }
}

/*
 * Holds a fixed radius, a mutable active flag and a start time that begins at zero.
 */
package coroutines;

public final class SwipeHolder {

    public final float radius;
    public boolean isActive;
    public long startTime;

    public SwipeHolder(final float radius) {
        this.radius = radius;
        this.startTime = 0L;
    }
}

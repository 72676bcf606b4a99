/*
 * bb.d_2 subclass that passes its capacity through to super; DEFAULT is built with 16.
 */
package scopes;

public final class SmallCache extends bb.d_2 {
    public static final SmallCache DEFAULT = new SmallCache(16);

    public SmallCache(int capacity) {
        super(capacity);
    }
}

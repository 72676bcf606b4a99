/*
 * Immutable holder for one long time value fixed at construction.
 */
package continuations;

public final class TimeHolder {
    public final long time;

    public TimeHolder(long time) {
        this.time = time;
    }
}

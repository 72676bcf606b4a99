/*
 * Abstract Seeker whose subclasses must say whether a long value is in range.
 */
package app.media;

public abstract class TimestampSeekMapBase implements Seeker {

	public abstract boolean isWithinRange(long value);
}

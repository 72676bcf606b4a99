/*
 * A mutable pair of time and value that AxisVelocityTracker reuses as a ring-buffer slot. It
 * compares by value and prints a debug string.
 */
package app.velocity;

public final class TimedDataPoint {
    public long time;
    public float dataPoint;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimedDataPoint)) {
            return false;
        }
        TimedDataPoint timedDataPoint = (TimedDataPoint) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==.
        return this.time == timedDataPoint.time && Float.compare(this.dataPoint, timedDataPoint.dataPoint) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as 31 times the time hash plus the value hash.
        return Float.hashCode(this.dataPoint) + (Long.hashCode(this.time) * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("DataPointAtTime(time=").append(this.time)
                .append(", dataPoint=").append(this.dataPoint).append(')').toString();
    }
}

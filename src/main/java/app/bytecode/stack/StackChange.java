/*
 * Immutable stack effect: the net size change and the peak reached relative to the starting depth.
 * andThen composes effects in the order they run.
 */
package app.bytecode.stack;

public final class StackChange {
    public static final StackChange EMPTY = new StackChange(0, 0);
    public final int sizeChange;
    public final int maxSize;

    public StackChange(int sizeChange, int maxSize) {
        this.sizeChange = sizeChange;
        this.maxSize = maxSize;
    }

    /** Combines this change with one applied after it. */
    public final StackChange andThen(StackChange followUp) {
        int sizeChange = followUp.sizeChange;
        int maxSize = followUp.maxSize;
        // The follow-up's peak is offset by this change's net size. (1,1) then (1,1) gives (2,
        // max(1, 1+1)) = (2,2), while (1,1) then (-1,0) gives (0,1).
        return new StackChange(sizeChange + this.sizeChange, Math.max(this.maxSize, this.sizeChange + maxSize));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        Class c = other.getClass();
        if (StackChange.class != c) {
            return false;
        }
        StackChange that = (StackChange) other;
        int sizeChange = that.sizeChange;
        if (this.sizeChange != sizeChange) {
            return false;
        }
        return maxSize == that.maxSize;
    }

    @Override
    public final int hashCode() {
        return (StackChange.class.hashCode() * 31 + sizeChange) * 31 + maxSize;
    }
}

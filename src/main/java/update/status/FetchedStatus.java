/*
 * Single shared Fetched status: readResolve swaps any deserialized copy for INSTANCE, equals
 * accepts any FetchedStatus, and hashCode is a constant, so every instance compares and hashes
 * alike.
 */
package update.status;

public final class FetchedStatus extends UpdateStatus {
    public static final FetchedStatus INSTANCE = new FetchedStatus();

    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FetchedStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1119722904;
    }

    @Override
    public final String toString() {
        return "Fetched";
    }
}

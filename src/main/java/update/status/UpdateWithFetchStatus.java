/*
 * Singleton for the UpdateWithFetch status; readResolve returns INSTANCE after deserialization,
 * equals is true for any object of this class, and the fixed hashCode keeps equal objects hashing
 * the same.
 */
package update.status;

public final class UpdateWithFetchStatus extends UpdateStatus {
    public static final UpdateWithFetchStatus INSTANCE = new UpdateWithFetchStatus();

    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateWithFetchStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2033467046;
    }

    @Override
    public final String toString() {
        return "UpdateWithFetch";
    }
}

/*
 * UpToDate status kept as one INSTANCE; readResolve maps deserialized objects back to it, while
 * type-only equals and a constant hashCode keep any other instance equal to it.
 */
package update.status;

public final class UpToDateStatus extends UpdateStatus {
    public static final UpToDateStatus INSTANCE = new UpToDateStatus();

    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpToDateStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 287159189;
    }

    @Override
    public final String toString() {
        return "UpToDate";
    }
}

/*
 * MarketNotFound status as a serializable singleton; deserialization returns INSTANCE through
 * readResolve, and because equals checks the class alone and hashCode is fixed, copies still act
 * as one value in sets and maps.
 */
package update.status;

public final class MarketNotFoundStatus extends UpdateStatus {
    public static final MarketNotFoundStatus INSTANCE = new MarketNotFoundStatus();

    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarketNotFoundStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1166876764;
    }

    @Override
    public final String toString() {
        return "MarketNotFound";
    }
}

/*
 * Singleton authentication failure for token refresh: all instances compare equal, share one fixed
 * hash code and print as their name.
 */
package auth;

public final class TokenRefreshFailure extends AuthFailure {
    public static final TokenRefreshFailure INSTANCE = new TokenRefreshFailure();
    /**
     * Deserialization returns the shared INSTANCE instead of a new copy.
     */
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TokenRefreshFailure) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return 1732587011;
    }

    @Override
    public String toString() {
        return "TokenRefreshFailure";
    }
}

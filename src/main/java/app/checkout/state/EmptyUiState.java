/*
 * A data-free UI state with a single shared instance: every EmptyUiState compares equal, hashes to
 * one fixed constant and prints as EmptyState.
 */
package app.checkout.state;

public final class EmptyUiState extends UiState {
    public static final EmptyUiState INSTANCE = new EmptyUiState();

    /**
     * Java serialization calls this after reading an object, so a deserialized copy is swapped for
     * INSTANCE.
     */
    private final Object readResolve() {
        return INSTANCE;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof EmptyUiState) && true;
        }
        return true;
    }

    public int hashCode() {
        return 1555333427;
    }

    public String toString() {
        return "EmptyState";
    }
}

/*
 * Holds one fixed value, set at construction, and exposes it through the LazyValue contract.
 */
package app.lazy2;

import java.io.Serializable;

public final class InitializedValue implements LazyValue, Serializable {
    public final Object value;

    public InitializedValue(Object value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean isInitialized() {
        throw null;
    }

    @Override
    public final String toString() {
        // String.valueOf makes a null value print as "null" instead of throwing.
        return String.valueOf(this.value);
    }
}

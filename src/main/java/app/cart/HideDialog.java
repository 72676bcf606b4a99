/*
 * Stateless dialog event: every instance equals every other and all share one constant hash, so
 * fresh instances are interchangeable.
 */
package app.cart;

public final class HideDialog extends DialogEvent {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof HideDialog);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "HideDialog(cancelled=true)";
    }
}

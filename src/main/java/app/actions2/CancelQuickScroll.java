/*
 * Immutable event holding one destination position. Equality and hash depend only on that int, so
 * two instances with the same position compare equal and can stand in for each other as map keys.
 */
package app.actions2;

import app.ui.scroll.ObjectUtils;

public final class CancelQuickScroll extends QuickScrollEvent {

    public final int quickScrollDestinationPosition;

    public CancelQuickScroll(int quickScrollDestinationPosition) {
        this.quickScrollDestinationPosition = quickScrollDestinationPosition;
    }

    public final int getQuickScrollDestinationPosition() {
        return this.quickScrollDestinationPosition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and every other type are unequal, and no subclass can exist because the class is
        // final.
        return (obj instanceof CancelQuickScroll) && this.quickScrollDestinationPosition == ((CancelQuickScroll) obj).quickScrollDestinationPosition;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.quickScrollDestinationPosition);
    }

    @Override
    public final String toString() {
        return ObjectUtils.appendAndClose(new StringBuilder("CancelQuickScroll(quickScrollDestinationPosition="), this.quickScrollDestinationPosition, ')');
    }
}

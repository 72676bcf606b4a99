/*
 * Pickup-points intent that carries one flag, whether the search field is focused. Equality and
 * hash use only that flag, so any two instances with the same value compare equal and hash alike.
 * toString labels it OnSearchFocusChanged rather than by the class name.
 */
package app.pickup.support;

import app.ui.scroll.ObjectUtils;

public final class SearchFocusChanged extends PickupPointsIntent {
    public final boolean focused;

    public SearchFocusChanged(boolean focused) {
        this.focused = focused;
    }

    public final boolean getFocused() {
        return this.focused;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object of another class, or one with the other focus value, is unequal.
        if (!(obj instanceof SearchFocusChanged) || this.focused != ((SearchFocusChanged) obj).focused) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.focused);
    }

    @Override
    public String toString() {
        return ObjectUtils.appendAndClose(new StringBuilder("OnSearchFocusChanged(focused="), this.focused, ')');
    }
}

/*
 * Immutable, Serializable pair of flags recording whether the cart item and the listing item
 * animations have been shown, compared and hashed by value.
 */
package app.state.anim;

import java.io.Serializable;

import app.ui.scroll.ObjectUtils;

public final class ShownAnimations implements Serializable {
    public final boolean cartItemAnimationShown;
    public final boolean listingItemAnimationShown;

    public ShownAnimations(boolean cartItemAnimationShown, boolean listingItemAnimationShown) {
        this.cartItemAnimationShown = cartItemAnimationShown;
        this.listingItemAnimationShown = listingItemAnimationShown;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShownAnimations)) {
            return false;
        }
        ShownAnimations shownAnimations = (ShownAnimations) obj;
        return this.cartItemAnimationShown == shownAnimations.cartItemAnimationShown && this.listingItemAnimationShown == shownAnimations.listingItemAnimationShown;
    }

    public final int hashCode() {
        // Equals 31 * hash(cart) + hash(listing), built from the same two fields that equals
        // compares, so equal objects hash equally.
        return Boolean.hashCode(this.listingItemAnimationShown) + (Boolean.hashCode(this.cartItemAnimationShown) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ShownAnimations(cartItemAnimationShown=");
        sb.append(this.cartItemAnimationShown);
        sb.append(", listingItemAnimationShown=");
        return ObjectUtils.appendAndClose(sb, this.listingItemAnimationShown, ')');
    }

    /**
     * A clear bit 1 makes cart true and a clear bit 2 makes listing true: 0 gives (true, true), 1
     * gives (false, true), 3 gives (false, false).
     */
    public ShownAnimations(int i) {
        this((i & 1) == 0, (i & 2) == 0);
    }
}

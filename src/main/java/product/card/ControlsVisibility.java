/*
 * Value holder for product card controls with a single moreActionsVisible flag. Equality, hash and
 * text depend only on that flag.
 */
package product.card;

public final class ControlsVisibility {
    public final boolean moreActionsVisible;

    public ControlsVisibility(boolean moreActionsVisible) {
        this.moreActionsVisible = moreActionsVisible;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ControlsVisibility)) return false;
        ControlsVisibility controlsVisibility = (ControlsVisibility) other;
        return this.moreActionsVisible == controlsVisibility.moreActionsVisible;
    }

    @Override
    public int hashCode() {
        // The notify button is never visible.
        return (Boolean.hashCode(false) * 31) + Boolean.hashCode(this.moreActionsVisible);
    }

    @Override
    public String toString() {
        // The text also reports notifyButtonVisible, which is fixed at false.
        return "ControlsVisibility(notifyButtonVisible=false, moreActionsVisible=" + this.moreActionsVisible + ')';
    }
}

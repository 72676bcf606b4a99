/*
 * Immutable settings event carrying the chosen variant's int position. Equality and hashing depend
 * on that position alone.
 */
package app.product4;

import app.ui.scroll.ObjectUtils;

public final class VariantChanged extends SettingsEvent {
    public final int position;

    /**
     * Stores the position as given, with no range check.
     */
    public VariantChanged(int i) {
        this.position = i;
    }

    public final int getPosition() {
        return this.position;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VariantChanged) || this.position != ((VariantChanged) obj).position) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Integer.hashCode(this.position);
    }

    /**
     * Prints under the label OnChangeVariantAction, not under the class name.
     */
    public String toString() {
        return ObjectUtils.appendAndClose(new StringBuilder("OnChangeVariantAction(position="), this.position, ')');
    }
}

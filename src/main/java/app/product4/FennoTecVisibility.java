/*
 * Immutable settings event carrying the requested showFennoTec flag. ColorVariantToggleCallback
 * builds it with the inverse of the screen state's current flag.
 */
package app.product4;

import app.util.ObjectUtils;

public final class FennoTecVisibility extends SettingsEvent {
    public final boolean showFennoTec;

    public FennoTecVisibility(boolean z) {
        this.showFennoTec = z;
    }

    public final boolean getShowFennoTec() {
        return this.showFennoTec;
    }

    /**
     * Equal exactly when the other object is a FennoTecVisibility with the same flag, so a true
     * event and a false event never compare equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FennoTecVisibility) || this.showFennoTec != ((FennoTecVisibility) obj).showFennoTec) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Boolean.hashCode(this.showFennoTec);
    }

    public String toString() {
        return ObjectUtils.appendBooleanChar(new StringBuilder("UpdateFennoTecVisibility(showFennoTec="), this.showFennoTec, ')');
    }
}

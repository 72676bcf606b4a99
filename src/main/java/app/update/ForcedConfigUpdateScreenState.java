/*
 * Immutable state holding one flag that says whether an app update is forced. Equality, hash and
 * toString all depend on that flag alone.
 */
package app.update;

import app.ui.scroll.ObjectUtils;

public final class ForcedConfigUpdateScreenState {
    public final boolean shouldForceAppUpdate;

    /**
     * The no-argument form starts with the flag off.
     */
    public ForcedConfigUpdateScreenState() {
        this(false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ForcedConfigUpdateScreenState)) {
            return false;
        }
        // Two states are equal exactly when their flags match, which agrees with hashCode.
        return this.shouldForceAppUpdate == ((ForcedConfigUpdateScreenState) obj).shouldForceAppUpdate;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.shouldForceAppUpdate);
    }

    @Override
    public final String toString() {
        // Passes the prefix builder, the flag and a closing parenthesis to
        // ObjectUtils.appendAndClose.
        return ObjectUtils.appendAndClose(new StringBuilder("ForcedConfigUpdateScreenState(shouldForceAppUpdate="), this.shouldForceAppUpdate, ')');
    }

    public ForcedConfigUpdateScreenState(boolean shouldForceAppUpdate2) {
        this.shouldForceAppUpdate = shouldForceAppUpdate2;
    }
}

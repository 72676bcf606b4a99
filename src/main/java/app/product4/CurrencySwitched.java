/*
 * Immutable settings event carrying one boolean flag. Two instances are equal exactly when their
 * flags match, and the hash follows the flag, so equal events hash alike.
 */
package app.product4;

import app.util.ObjectUtils;

public final class CurrencySwitched extends SettingsEvent {
    public final boolean enabled;

    public CurrencySwitched(boolean z) {
        this.enabled = z;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurrencySwitched) || this.enabled != ((CurrencySwitched) obj).enabled) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    /**
     * Prints under the label SwitchAdoptedCurrency(enable=...), not under the class name, so
     * search logs for that label.
     */
    public String toString() {
        return ObjectUtils.appendBooleanChar(new StringBuilder("SwitchAdoptedCurrency(enable="), this.enabled, ')');
    }
}

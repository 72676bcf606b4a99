/*
 * Immutable Call subclass wrapping one boolean, with equality, hashing and string form all derived
 * from that boolean alone.
 */
package app.cookies;

import util.ObjectUtils;

public final class OnAdvertisingCookiesClick extends Call{
    public final boolean value;

    public OnAdvertisingCookiesClick(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        // Equal only to another OnAdvertisingCookiesClick holding the same boolean; being final,
        // no subclass can break symmetry.
        if (this == o) {
            return true;
        } else {
            if (!(o instanceof OnAdvertisingCookiesClick)) {
                return false;
            } else {
                OnAdvertisingCookiesClick other = (OnAdvertisingCookiesClick)o;
                return this.value == other.value;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Gives 1231 for true and 1237 for false, so equal objects always share a hash.
        return Boolean.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return ObjectUtils.appendValueAndClose(new StringBuilder("OnAdvertisingCookiesClick(value="), this.value, ')');
    }
}

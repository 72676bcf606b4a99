/*
 * Immutable data event holding one reload flag. Equality and hash depend only on that flag, so two
 * LoadData(true) instances compare equal while LoadData(false) differs from both.
 */
package app.cart;

import util.ObjectUtils;

public final class LoadData extends DataEvent {

    public final boolean forceReload;

    public LoadData(boolean forceReload) {
        this.forceReload = forceReload;
    }

    public final boolean getForceReload() {
        return this.forceReload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and other types are unequal.
        return (obj instanceof LoadData) && this.forceReload == ((LoadData) obj).forceReload;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.forceReload);
    }

    @Override
    public final String toString() {
        return ObjectUtils.appendBooleanChar(new StringBuilder("LoadData(forceReload="), this.forceReload, ')');
    }
}

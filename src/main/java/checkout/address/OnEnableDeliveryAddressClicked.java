/*
 * An immutable action carrying one enabled flag. Equality and hash depend only on that flag, so
 * two actions with the same flag compare equal.
 */
package checkout.address;

import app.ui.scroll.ObjectUtils;

public final class OnEnableDeliveryAddressClicked extends DeliveryAddressAction {
    public final boolean enabled;

    public OnEnableDeliveryAddressClicked(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnEnableDeliveryAddressClicked)) {
            return false;
        }
        OnEnableDeliveryAddressClicked onEnableDeliveryAddressClicked = (OnEnableDeliveryAddressClicked)obj;
        // Equal only when the other object is the same type and carries the same flag.
        return this.enabled == onEnableDeliveryAddressClicked.enabled ? true : false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        // Builds its text through ObjectUtils.appendAndClose from the prefix, the flag and ')'.
        return ObjectUtils.appendAndClose(new StringBuilder("OnEnableDeliveryAddressClicked(enabled="), this.enabled, ')');
    }
}

package checkout4;

import address.AddressType;

/**
 * Immutable holder of one address type, which may be null; the null case hashes to 0.
 */
public final class CheckoutNewAddressState {
    public final AddressType addressType;

    public CheckoutNewAddressState(AddressType type) {
        this.addressType = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CheckoutNewAddressState)) return false;
        // Equal only when both hold the same AddressType instance, or both hold null.
        return this.addressType == ((CheckoutNewAddressState) other).addressType;
    }

    @Override
    public final int hashCode() {
        AddressType type = this.addressType;
        if (type != null) return type.hashCode();
        return 0;
    }

    @Override
    public final String toString() {
        return "CheckoutNewAddressScreenState(addressType=" + this.addressType + ")";
    }
}

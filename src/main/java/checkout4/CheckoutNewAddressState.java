package checkout4;

import address.AddressKind;

/**
 * Immutable holder of one address kind, which may be null; the null case hashes to 0.
 */
public final class CheckoutNewAddressState {
    public final AddressKind addressType;

    public CheckoutNewAddressState(AddressKind type) {
        this.addressType = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CheckoutNewAddressState)) return false;
        // Equal only when both hold the same AddressKind instance, or both hold null.
        return this.addressType == ((CheckoutNewAddressState) other).addressType;
    }

    @Override
    public final int hashCode() {
        AddressKind type = this.addressType;
        if (type != null) return type.hashCode();
        return 0;
    }

    @Override
    public final String toString() {
        return "CheckoutNewAddressScreenState(addressType=" + this.addressType + ")";
    }
}

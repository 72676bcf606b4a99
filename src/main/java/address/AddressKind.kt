package address

/** Which address a new-address form fills, as the new-address screen and view model branch on it. */
enum class AddressKind {
    SHIPPING,
    BILLING,
    BOTH,
}

package checkout2

/**
 * Which address form of the checkout failed validation.
 */
enum class FormFailureType {
    SHIPPING,
    BILLING,
    BOTH,
}

package app.product

/**
 * The screen types that screen-view tracking knows, each under the name its screen reports.
 */
enum class AddressSource(val screenName: String) {
    Account("account"),
}

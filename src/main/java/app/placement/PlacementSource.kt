package app.placement

/**
 * Which integration a payment SDK placement comes from.
 */
enum class PlacementSource {
    EXPRESS_BUTTON,
    EXPRESS_CHECKOUT,
    KLARNA_NETWORK,
    OSM,
    PAYMENTS,
    POST_PURCHASE,
    SIGN_IN,
    SIGN_IN_BUTTON,
    STANDALONE_WEBVIEW,
}

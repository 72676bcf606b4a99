package app.placement

/**
 * Where in the app a payment SDK placement is shown.
 */
enum class PlacementType {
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

package app.serialization

/**
 * The role of a web view in the payment SDK's analytics payloads, sent as [type] (the SDK's web
 * view type names: "main" is the payment view's own web view).
 */
enum class WebViewType(val type: String) {
    MAIN("main"),
}

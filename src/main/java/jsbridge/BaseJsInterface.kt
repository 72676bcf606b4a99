package jsbridge

/**
 * What a web page reaches through the web view's JavaScript interface: a deeplink to open, a
 * posted message, and a link for the app to take over or leave to the page.
 */
abstract class BaseJsInterface {
    abstract fun deeplinkHandler(deeplink: String)

    abstract fun postMessage(value: String)

    abstract fun shouldOverrideUrlLoading(url: String): Boolean
}

package app.bridge3

/**
 * The web-view wrapper that a `WebViewMessage` may carry (never serialized). No caller reads a
 * member.
 */
interface BridgeWrapper

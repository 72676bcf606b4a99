package app.bridge3

/**
 * The web-view wrapper that a `WebViewMessage` may carry (never serialized). Written for it; no
 * built caller reads a member.
 */
interface BridgeWrapper

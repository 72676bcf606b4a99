/*
 * Pairs an access token with its expiration time, which is kept as a String.
 */
package pl.jaltavik.base.common.core.model.pwa

data class WebViewAuthData(val accessToken: String, val accessTokenExpirationTime: String)

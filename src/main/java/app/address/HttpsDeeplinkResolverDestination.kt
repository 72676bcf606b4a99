/*
 * Holds an https link the parser mapped to no other destination.
 */
package app.address

data class HttpsDeeplinkResolverDestination(val httpsDeeplink: Deeplink) : CustomDestination()

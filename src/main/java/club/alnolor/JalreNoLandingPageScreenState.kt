/*
 * Immutable screen state holding the URL the landing web view shows.
 */
package club.alnolor

data class JalreNoLandingPageScreenState(val url: String)

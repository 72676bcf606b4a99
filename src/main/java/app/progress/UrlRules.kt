/*
 * Pairs a regex for allowed URLs with one for URLs that require authentication.
 */
package app.progress

data class UrlRules(
    val allowUrlRegex: UrlRegex,
    val requiresAuthRegex: UrlRegex,
)

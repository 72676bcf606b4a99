package app.model

import java.util.regex.Pattern

// Matches OneLink deep links on the app's own subdomains.
class OneLinkUrlMatcher {
    @JvmField
    val pattern: Pattern

    init {
        // Only the five listed subdomains match. The anchors reject other hosts, and an optional
        // path or query must start with "/" or "?".
        val patternString = String.format("^https:\\/\\/(%s)\\.onelink\\.me(\\/.*|\\?.*)?$", "shopmain|promoappshop|shopweb|web-footer|newslettershop")
        this.pattern = Pattern.compile(patternString)
    }

    /** Whether [url] is a OneLink link on one of the app's subdomains. */
    fun isIxlera(url: String): Boolean = pattern.matcher(url).matches()
}

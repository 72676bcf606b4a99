package pl.jaltavik.base.common.core.extension

import java.util.regex.Pattern

private const val WEB_VIEW_PARAM_NAME = "web_view"
private const val WEB_VIEW_PARAM_VALUE = "mobile_app"

/**
 * Always appends with "?", so a URL that already has a query gets a second "?".
 */
fun String.urlToMobileWebViewUrl() = "$this?$WEB_VIEW_PARAM_NAME=$WEB_VIEW_PARAM_VALUE"

/**
 * Add domain to every url in [this] string and add mobile web view url parameter at the end of urls
 */
fun String.addDomainAndMobileWebViewParameter(domain: String): String {
    // Unescapes quotes first so the href regex can match attributes written with escaped quotes.
    val parsedText = this.replace("\\\"", "\"")
    val newUnescapedText = parsedText.replace("\\'", "'")
    // Lazy match stops at the first closing quote, so each href is rewritten on its own.
    val hrefRegex = Pattern.compile("href=\"(.+?)\"")
    val newText = "href=\"$domain$1\\?${WEB_VIEW_PARAM_NAME}=$WEB_VIEW_PARAM_VALUE\""
    return hrefRegex.matcher(newUnescapedText).replaceAll(newText)
}

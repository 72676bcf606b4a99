package composeutils

import android.text.Html
import android.text.style.URLSpan
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

/**
 * The text of an HTML fragment; each link is underlined and carries its address as a "URL" string
 * annotation over its characters.
 */
fun parseHtml(html: String): AnnotatedString {
    val spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
    return buildAnnotatedString {
        append(spanned.toString())
        for (link in spanned.getSpans(0, spanned.length, URLSpan::class.java)) {
            val start = spanned.getSpanStart(link)
            val end = spanned.getSpanEnd(link)
            addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
            addStringAnnotation("URL", link.url, start, end)
        }
    }
}

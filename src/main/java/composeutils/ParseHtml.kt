/*
 * Converts an HTML fragment into Compose styled text. Android's Html parser builds a Spanned, the
 * plain characters of that Spanned become the AnnotatedString's text, and each recognised span is
 * copied onto the same character range. Spans of other kinds, such as a bold-italic StyleSpan or
 * size spans, are dropped without error.
 */
package composeutils

import android.graphics.Typeface
import android.text.Html
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * The text of an HTML fragment with its bold, italic, underlined and coloured parts;
 * each link is underlined and carries its address as a "URL" string annotation over its characters.
 */
fun parseHtml(html: String): AnnotatedString {
    // Compact mode separates block elements with single newlines rather than blank lines.
    val spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
    return buildAnnotatedString {
        append(spanned.toString())
        // Offsets carry over unchanged because the text appended above is exactly the characters
        // of the Spanned. For example, in "<b>Sale</b> now" the bold span covers 0 to 4 and styles
        // "Sale".
        for (span in spanned.getSpans(0, spanned.length, Any::class.java)) {
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            when {
                span is StyleSpan && span.style == Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                span is StyleSpan && span.style == Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                span is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
                // foregroundColor is a packed ARGB int, which the Color(Int) constructor reads
                // directly.
                span is ForegroundColorSpan -> addStyle(SpanStyle(color = Color(span.foregroundColor)), start, end)
                // A link gets an underline and a "URL" annotation. A tap handler can call
                // getStringAnnotations("URL", offset, offset) on the tapped offset to find the
                // address.
                span is URLSpan -> {
                    addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
                    addStringAnnotation("URL", span.url, start, end)
                }
            }
        }
    }
}

package app.compose

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

/** [html] as styled text: its tags become spans. */
fun htmlToAnnotatedString(html: String): AnnotatedString = AnnotatedString.fromHtml(html)

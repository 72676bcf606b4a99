package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString

// A string resource as text, and text as an AnnotatedString, for the sponsored-offer sections.
@Composable
fun textResource(id: Int): CharSequence = LocalContext.current.resources.getText(id)

fun toAnnotatedString(text: CharSequence): AnnotatedString =
    text as? AnnotatedString ?: AnnotatedString(text.toString())

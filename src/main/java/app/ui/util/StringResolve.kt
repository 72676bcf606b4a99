package app.ui.util

import androidx.compose.runtime.Composable

/**
 * The plain-string form of `Label.resolveComposable`: a text that came as a string (a Klarna
 * method's title or description) shows as it is.
 */
@Composable
fun String.resolveComposable(): String = this

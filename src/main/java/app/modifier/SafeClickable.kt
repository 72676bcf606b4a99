package app.modifier

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Makes the element react to taps with [onClick]. */
fun Modifier.safeClickable(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

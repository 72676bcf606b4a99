package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** Runs [track] once when this enters the composition and again each time [key] changes. */
@Composable
fun ViewTrackingEffect(key: Any?, track: suspend () -> Unit) {
    LaunchedEffect(key) { track() }
}

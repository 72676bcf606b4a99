package app.button

import androidx.compose.runtime.Composable

/**
 * The top bar with a back button and a title, in the named form the colour filter calls: a clear
 * button at its end while [clearButtonText] is given (null hides it).
 */
@Composable
fun TopBarWithTitle(
    title: String,
    clearButtonText: String?,
    onClearAll: () -> Unit,
    onBackClick: () -> Unit,
    style: TopBarStyle,
    state: TopBarState,
) {
    TopBarWithTitle(null, title, null, null, clearButtonText, onClearAll, onBackClick, false, null, null)
}

package app.di17

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import app.callbacks.ImageWithBottomContent

/**
 * The enable-notifications screen in the form its screen calls: the image header over the texts
 * and buttons, each sending its intent. The bottom content takes no loading flag, so [isLoading]
 * changes nothing shown. System back dismisses, as the close and "Not now" buttons do.
 */
@Composable
fun EnableNotificationsSheet(
    state: EnableNotificationScreenState,
    isLoading: Boolean,
    onIntent: (EnableNotificationsIntent) -> Unit,
) {
    BackHandler { onIntent(EnableNotificationsIntent.Dismiss) }
    ImageWithBottomContent(
        image = enableNotificationsImageContent(state, onIntent),
        bottomContent = enableNotificationsBottomContent(state, onIntent),
    )
}

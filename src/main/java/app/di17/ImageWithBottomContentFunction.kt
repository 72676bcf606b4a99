package app.di17

import androidx.compose.runtime.Composable
import app.callbacks.ButtonBarScope
import app.callbacks.ImageWithBottomContentScope

// Bottom part of the ImageWithBottomContent layout: the action buttons
internal fun enableNotificationsBottomContent(
    state: EnableNotificationScreenState,
    onIntent: (EnableNotificationsIntent) -> Unit,
): @Composable ButtonBarScope.() -> Unit = {
    EnableNotificationsContent(
        screenState = state,
        onConfirm = { onIntent(EnableNotificationsIntent.OpenSettings) },
        onCancel = { onIntent(EnableNotificationsIntent.Dismiss) },
    )
}

// Image part of the ImageWithBottomContent layout
internal fun enableNotificationsImageContent(
    state: EnableNotificationScreenState,
    onIntent: (EnableNotificationsIntent) -> Unit,
): @Composable ImageWithBottomContentScope.() -> Unit = {
    EnableNotificationsImageHeader(
        screenState = state,
        onClose = { onIntent(EnableNotificationsIntent.Dismiss) },
    )
}

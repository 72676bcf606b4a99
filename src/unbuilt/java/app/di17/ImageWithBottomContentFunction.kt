package app.di17

import androidx.compose.runtime.Composable
import app.callbacks.ButtonBarScope
import app.callbacks.ImageWithBottomContentScope
import com.valvotra.modivoapp.feature.notifications.EnableNotificationsIntent

// Bottom part of the ImageWithBottomContent layout: the action buttons
internal fun enableNotificationsBottomContent(
    state: EnableNotificationScreenState,
    onIntent: (EnableNotificationsIntent) -> Unit,
): @Composable ButtonBarScope.() -> Unit = {
    EnableNotificationsButtons(
        state = state,
        onEnableClick = { onIntent(EnableNotificationsIntent.EnableClicked) },
        onNotNowClick = { onIntent(EnableNotificationsIntent.NotNowClicked) },
    )
}

// Image part of the ImageWithBottomContent layout
internal fun enableNotificationsImageContent(
    state: EnableNotificationScreenState,
    onIntent: (EnableNotificationsIntent) -> Unit,
): @Composable ImageWithBottomContentScope.() -> Unit = {
    EnableNotificationsImageHeader(
        state = state,
        onCloseClick = { onIntent(EnableNotificationsIntent.CloseClicked) },
    )
}

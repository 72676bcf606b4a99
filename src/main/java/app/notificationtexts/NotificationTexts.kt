package app.notificationtexts

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.jaltavik.eobuwieapp.R

/** A text of the enable-notifications banner, held by its string resource. */
sealed class NotificationText(@StringRes val id: Int)

/** The banner's description on the plain screen. */
class DefaultDescription : NotificationText(R.string.enable_notifications_screen_banner_description)

/** The banner's description on the screen that offers a discount for turning push on. */
class PushActionDescription : NotificationText(R.string.enable_notifications_screen_banner_push_action_description)

/** The text that [text] holds. */
@Composable
fun textOf(text: NotificationText): String = stringResource(text.id)

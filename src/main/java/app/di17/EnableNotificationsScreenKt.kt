/*
 * Draws a prompt that asks the user to turn on notifications, with texts and images picked by
 * screenState.screenType: ScreenType.PUSH_ACTION gets its own resources and every other type falls
 * to a shared default. EnableNotificationsSheet hosts EnableNotificationsContent and turns its two
 * buttons and the system back press into one Boolean callback. EnableNotificationsImageHeader
 * fills a Box with a cropped image and overlays EnableNotificationsBanner at the bottom and a
 * close button at the top end. Test tags on the title, description, buttons, image and banner let
 * UI tests find each element.
 */
package app.di17

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.buttons.PrimaryButton
import app.buttonstyles.LocalButtonStyles
import app.ui.spacer.VerticalSpacer
import androidx.activity.compose.BackHandler as BackPressHandler
import androidx.compose.ui.platform.testTag as autoTestTag
import app.iconbuttons.AppIconButton
import app.resources.LocalResourceCatalog
import androidx.compose.ui.res.stringResource as localizedString
import app.notificationtexts.DefaultDescription
import app.notificationtexts.PushActionDescription
import app.notificationtexts.textOf
import app.layout.ScreenContainer
import app.style.ContainerStyle
import app.secondarybuttons.SecondaryButton
import app.strings.formatTitle
import app.ui.text.AppText
import app.theme.LocalAppColors
import app.ui.theme.LocalAppTheme
import pl.jaltavik.eobuwieapp.R

/**
 * Row with a 34 dp icon and a weighted text column; the caller's modifier comes first, so its
 * alignment and padding apply outside the rounded background.
 */
@Composable
fun EnableNotificationsBanner(
    modifier: Modifier,
    screenState: EnableNotificationScreenState
) {
    // Clip precedes background so the fill takes the rounded banner corners, and the inner padding
    // comes after both so it sits inside the coloured area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(LocalAppTheme.current.shapes.corners.banner))
            .background(LocalAppTheme.current.colors.surface.background)
            .padding(horizontal = 9.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(LocalResourceCatalog.current.bannerIcon.resId),
            contentDescription = null,
            modifier = Modifier
                .size(34.dp)
                .clip(RoundedCornerShape(LocalAppTheme.current.shapes.corners.icon))
        )
        // Weight 1 gives the texts whatever width the icon and the 10 dp gap leave, so long text
        // wraps instead of widening the row.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // Banner title and description switch on the same screen type, so a PUSH_ACTION state
            // shows both push-action texts and any other state shows both defaults.
            val title = when (screenState.screenType) {
                ScreenType.PUSH_ACTION -> R.string.enable_notifications_screen_banner_push_action_title
                else -> R.string.enable_notifications_screen_banner_title
            }
            AppText(
                text = localizedString(title).formatTitle(),
                style = LocalAppTheme.current.bodyText.styles.title
            )
            // The description text is resolved from a typed resource holder
            val description = when (screenState.screenType) {
                ScreenType.PUSH_ACTION -> PushActionDescription()
                else -> DefaultDescription()
            }
            AppText(
                text = textOf(description),
                style = LocalAppTheme.current.bodyText.styles.caption
            )
        }
    }
}

@Composable
fun EnableNotificationsContent(
    screenState: EnableNotificationScreenState,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    // Only the title passes through formatTitle; the description below is shown as the plain
    // localized string.
    val title = when (screenState.screenType) {
        ScreenType.PUSH_ACTION -> R.string.enable_notifications_screen_push_action_title
        else -> R.string.enable_notifications_screen_title
    }
    AppText(
        text = localizedString(title).formatTitle(),
        modifier = Modifier.fillMaxWidth().autoTestTag("enableNotificationsTitle"),
        textAlign = TextAlign.Center,
        style = LocalAppTheme.current.headingText.styles.medium
    )
    // Spacing shrinks down the column: extraLarge after the title, medium before the confirm
    // button, small between the two buttons.
    VerticalSpacer(LocalAppTheme.current.spacing.extraLarge)

    val description = when (screenState.screenType) {
        ScreenType.PUSH_ACTION -> R.string.enable_notifications_screen_push_action_description
        else -> R.string.enable_notifications_screen_description
    }
    AppText(
        text = localizedString(description),
        modifier = Modifier.fillMaxWidth().autoTestTag("enableNotificationsDescription"),
        textAlign = TextAlign.Center,
        style = LocalAppTheme.current.bodyText.styles.body
    )
    VerticalSpacer(LocalAppTheme.current.spacing.medium)

    PrimaryButton(
        style = LocalButtonStyles.current.primary.regular,
        text = localizedString(R.string.enable_notifications_screen_button_confirm),
        onClick = onConfirm,
        modifier = Modifier.fillMaxWidth().autoTestTag("enableNotificationsButtonEnable")
    )
    VerticalSpacer(LocalAppTheme.current.spacing.small)

    SecondaryButton(
        style = LocalButtonStyles.current.secondary.regular,
        text = localizedString(R.string.enable_notifications_screen_button_cancel),
        onClick = onCancel,
        modifier = Modifier.fillMaxWidth().autoTestTag("enableNotificationsButtonCancel")
    )
}

@Composable
fun EnableNotificationsSheet(
    screenState: EnableNotificationScreenState,
    isVisible: Boolean,
    callback: (Boolean) -> Unit
) {
    // The handler is registered outside the isVisible check, so a back press reports false even
    // while the content is hidden.
    BackPressHandler { callback(false) }
    ScreenContainer(ContainerStyle(false)) {
        // When isVisible is false the container is still composed but stays empty.
        if (isVisible) {
            EnableNotificationsContent(
                screenState = screenState,
                onConfirm = { callback(true) },
                onCancel = { callback(false) }
            )
        }
    }
}

/**
 * The BoxScope receiver is needed for the align modifiers on the banner and the close button.
 */
@Composable
fun BoxScope.EnableNotificationsImageHeader(
    screenState: EnableNotificationScreenState,
    onClose: () -> Unit
) {
    val image = when (screenState.screenType) {
        ScreenType.PUSH_ACTION -> LocalResourceCatalog.current.pushActionImage
        else -> LocalResourceCatalog.current.notificationsImage
    }

    // Drawn first so that, as later Box children, the banner and close button paint over the
    // image.
    Image(
        painter = painterResource(image.resId),
        contentDescription = null,
        modifier = Modifier.autoTestTag("enableNotificationsImage").fillMaxSize(),
        contentScale = ContentScale.Crop
    )

    // The banner is pinned to the bottom centre, inset 14 dp on each side and lifted by the
    // theme's large spacing.
    EnableNotificationsBanner(
        modifier = Modifier
            .autoTestTag("enableNotificationsBanner")
            .align(Alignment.BottomCenter)
            .padding(horizontal = 14.dp)
            .padding(bottom = LocalAppTheme.current.spacing.large),
        screenState = screenState
    )

    // statusBarsPadding keeps the close button clear of the status bar, and the small spacing
    // insets it further from the top-end corner.
    AppIconButton(
        style = LocalButtonStyles.current.iconButton.close,
        modifier = Modifier
            .autoTestTag("enableNotificationsButtonClose")
            .statusBarsPadding()
            .align(Alignment.TopEnd)
            .padding(LocalAppTheme.current.spacing.small),
        onClick = onClose,
        tint = LocalAppColors.current.iconOnImage
    )
}

/*
 * Compose content for three dialogs on the checkout finalize screen. Each dialog holds no state of
 * its own and reports button taps only through the callbacks its caller passes in. The
 * notifications and failed-payment dialogs follow one pattern: a full-width, centred column with a
 * 64dp illustration that changes with the dark theme, a centred description and a single active
 * primary button. Images, typography, colours and button variants all come from composition
 * locals. The rate-app dialog hands layout and behaviour to the shared rating dialog and supplies
 * only localized texts and the two handlers.
 */
package checkout.finalize

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.button.Button
import app.ui.button.theme.LocalButtonTheme
import button.ButtonState
import ui.AppRatingDialog
import app.image2.ImageOptions
import app.image.ResourceImage
import app.resources.LocalResourceCatalog
import app.ui.text.AppText
import app.ui.theme.LocalAppTheme
import pl.jaltavik.eobuwieapp.R

/**
 * Tapping the only button goes straight to onEnableClicked. Whatever happens next is the caller's
 * decision.
 */
@Composable
fun enableNotificationsDialog(
    onEnableClicked: () -> Unit,
) {
    // Two-argument padding is horizontal then vertical, giving 16dp at the sides and 48dp above
    // and below the content.
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(16.dp, 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val images = LocalResourceCatalog.current.images
        // The dark artwork is chosen while the system is in dark mode and is re-read on
        // recomposition. The image is decorative, so it has no content description.
        Image(
            painter = painterResource(
                (if (isSystemInDarkTheme()) images.notificationsDark else images.notifications)
            ),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            alignment = Alignment.Center,
        )
        Spacer(
            modifier = Modifier.height(16.dp)
        )
        AppText(
            text = stringResource(R.string.checkout_finalize_screen_notifications_dialog_description),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = LocalAppTheme.current.typography.body.regular,
        )
        Spacer(
            modifier = Modifier.height(16.dp)
        )
        Button(
            variant = LocalButtonTheme.current.variants.primary,
            text = stringResource(R.string.checkout_finalize_screen_notifications_dialog_enable_button_label),
            onClick = onEnableClicked,
            modifier = Modifier,
            state = ButtonState.ACTIVE,
        )
    }
}

/**
 * The repay button is the only action, and it hands control back through onRepayClicked.
 */
@Composable
fun failedPaymentDialog(
    onRepayClicked: () -> Unit,
) {
    // Bottom padding is 32dp against 16dp at the top. A further 16dp spacer sits below the button.
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val images = LocalResourceCatalog.current.images
        // The resource image helper stretches the artwork with FillBounds so it fills the 64dp box
        // exactly.
        ResourceImage(
            (if (isSystemInDarkTheme()) images.paymentFailedDark else images.paymentFailed),
            Modifier.align(Alignment.CenterHorizontally).size(64.dp),
            ImageOptions(contentScale = ContentScale.FillBounds),
        )
        Spacer(
            modifier = Modifier.height(16.dp)
        )
        // This text uses the secondary content colour and the small body style, unlike the
        // notifications dialog's regular body text.
        AppText(
            text = stringResource(R.string.checkout_finalize_screen_failed_dialog_description),
            modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally),
            color = LocalAppTheme.current.colors.content.secondary,
            textAlign = TextAlign.Center,
            style = LocalAppTheme.current.typography.body.small,
        )
        Spacer(
            modifier = Modifier.height(32.dp)
        )
        // UI tests locate the repay button by this exact tag string, so renaming the tag affects
        // those tests.
        Button(
            variant = LocalButtonTheme.current.variants.primary,
            text = stringResource(R.string.checkout_finalize_screen_failed_dialog_button_label),
            onClick = onRepayClicked,
            modifier = Modifier.testTag("checkoutOrderFinalizeScreenButtonOrderRepay"),
            state = ButtonState.ACTIVE,
        )
        Spacer(
            modifier = Modifier.height(16.dp)
        )
    }
}

@Composable
fun rateAppDialog(
    onPositiveButtonClicked: () -> Unit,
    onNegativeButtonClicked: () -> Unit,
) {
    // Only maps localized strings and the two callbacks onto the shared rating dialog.
    AppRatingDialog(
        descriptionText = stringResource(R.string.checkout_finalize_screen_rate_app_dialog_description),
        positiveButtonTex = stringResource(R.string.checkout_finalize_screen_rate_app_dialog_button_positive),
        negativeButtonText = stringResource(R.string.checkout_finalize_screen_rate_app_dialog_button_negative),
        onPositiveAppRating = onPositiveButtonClicked,
        onNegativeAppRating = onNegativeButtonClicked,
    )
}

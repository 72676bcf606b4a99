package ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dialog.BannerMessageIconUiTestTags
import dialog.ConfirmationDialog
import dialog.LocalDialogStyles
import app.resources.LocalResourceCatalog
import app.ui.theme.LocalThemeTokens

@Composable
fun AppRatingDialog(
    descriptionText: String,
    positiveButtonTex: String,
    negativeButtonText: String,
    onPositiveAppRating: () -> Unit,
    onNegativeAppRating: () -> Unit,
    uiTestTags: BannerMessageIconUiTestTags? = null,
) {
    // Theme spacing is read from LocalThemeTokens and is applied above and below the dialog.
    Box(
        modifier = Modifier.padding(
            top = LocalThemeTokens.current.spacing.top,
            bottom = LocalThemeTokens.current.spacing.bottom,
        )
    ) {
        val style = LocalDialogStyles.current.dialogStyle()
        val catalog = LocalResourceCatalog.current.images
        // The illustration variant follows the system theme
        val image = if (isSystemInDarkTheme()) catalog.ratingImageDark else catalog.ratingImageLight
        ConfirmationDialog(
            style = style,
            descriptionText = descriptionText,
            positiveButtonText = positiveButtonTex,
            negativeButtonText = negativeButtonText,
            image = image,
            uiTestTags = uiTestTags,
            onPositiveClick = onPositiveAppRating,
            onNegativeClick = onNegativeAppRating,
        )
    }
}

package dialog

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialog.BannerMessageIconUiTestTags
import app.ui.button.Button
import app.ui.button.theme.LocalButtonTheme
import app.ui.text.AppText
import app.ui.theme.LocalThemeTokens
import button.ButtonState

/** A confirmation dialog's look; written for `ui.AppRatingDialog`, which only hands it on. */
class DialogStyle

/** The dialog styles of the theme; written for `ui.AppRatingDialog`'s `dialogStyle()`. */
class DialogStyles {
    fun dialogStyle(): DialogStyle = DialogStyle()
}

val LocalDialogStyles = staticCompositionLocalOf { DialogStyles() }

/**
 * A picture, a description and two answers, the positive one first; written for `ui.AppRatingDialog`'s call
 * (its test tags class holds no fields, so no tag is read from it).
 */
@Composable
fun ConfirmationDialog(
    style: DialogStyle,
    descriptionText: String,
    positiveButtonText: String,
    negativeButtonText: String,
    @DrawableRes image: Int,
    uiTestTags: BannerMessageIconUiTestTags?,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painterResource(image), contentDescription = null, modifier = Modifier.size(64.dp))
        Spacer(Modifier.height(16.dp))
        AppText(
            text = descriptionText,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = LocalThemeTokens.current.typography.body.regular,
        )
        Spacer(Modifier.height(16.dp))
        Button(positiveButtonText, onPositiveClick, Modifier.fillMaxWidth(), LocalButtonTheme.current.variants.primary, ButtonState.ACTIVE)
        Spacer(Modifier.height(8.dp))
        Button(negativeButtonText, onNegativeClick, Modifier.fillMaxWidth(), LocalButtonTheme.current.variants.outlined, ButtonState.ACTIVE)
    }
}

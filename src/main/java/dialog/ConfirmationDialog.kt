/*
 * Draws the body of a confirmation dialog in Compose: a centred column on the style's container
 * colour, holding an image, a description and two full-width buttons. DialogStyles builds its
 * DialogStyle from the MaterialTheme around the caller, so the style can only be read inside
 * composition. LocalDialogStyles hands out one DialogStyles when nothing is provided. The buttons
 * only call the given callbacks; closing the dialog is left to them.
 */
package dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialog.BannerMessageIconUiTestTags
import com.valvotra.thesign.resources.Image.ResourceImage

// The dialog style and the confirmation dialog; ui.AppRatingDialog reads `LocalDialogStyles.current.dialogStyle()` and calls `ConfirmationDialog`.
class DialogStyle(val textStyle: TextStyle, val containerColor: Color)

class DialogStyles {
    @Composable
    fun dialogStyle(): DialogStyle = DialogStyle(MaterialTheme.typography.bodyLarge, MaterialTheme.colorScheme.surface)
}

val LocalDialogStyles = staticCompositionLocalOf { DialogStyles() }

/**
 * A confirmation: the picture, the description, then the positive and negative buttons. With
 * [uiTestTags] the parts carry the tags that `BannerMessageIconUiTestTags` names.
 */
@Composable
fun ConfirmationDialog(
    style: DialogStyle,
    descriptionText: String,
    positiveButtonText: String,
    negativeButtonText: String,
    image: ResourceImage,
    uiTestTags: BannerMessageIconUiTestTags?,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Test tags are applied only when uiTestTags is non-null; the tags themselves are fixed
    // strings and are not read from uiTestTags.
    fun tagged(tag: String) = if (uiTestTags != null) Modifier.testTag(tag) else Modifier
    Column(
        modifier.fillMaxWidth().background(style.containerColor).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With no content description, accessibility services treat the image as decoration.
        Image(painterResource(image.resId), contentDescription = null, modifier = Modifier.padding(bottom = 16.dp))
        // The padding is chained onto the tag modifier, so the text keeps its 16 dp bottom gap
        // whether or not it is tagged.
        Text(descriptionText, tagged("descriptionDialog").padding(bottom = 16.dp), style = style.textStyle, textAlign = TextAlign.Center)
        Button(onClick = onPositiveClick, modifier = tagged("buttonPositive").fillMaxWidth()) { Text(positiveButtonText) }
        TextButton(onClick = onNegativeClick, modifier = tagged("buttonNegative").fillMaxWidth()) { Text(negativeButtonText) }
    }
}

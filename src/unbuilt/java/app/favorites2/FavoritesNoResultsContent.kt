/*
 * Shows the favorites empty state either as a dialog or as a full-screen message, depending on the
 * caller's flag. Both forms use the same title, description and button string resources and send
 * their single button press to onNoResultButtonClick.
 */
package app.favorites2

import androidx.compose.runtime.Composable
import app.carousel.CmsPageMapper
import app.analytics4.ComposeHelper
import app.compose.ui.LabelHelper
import app.dialog.Dialog
import app.dialog.LocalBanner
import app.resources2.LocalResourceCatalog
import app.types.CmsResponseMapper
import app.ui.fullscreenmessage.FullScreenMessage
import app.ui.fullscreenmessage.FullScreenMessagePrimaryButtonState
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

@Composable
fun FavoritesNoResultsContent(isDialogEnabled: Boolean, onNoResultButtonClick: () -> Unit) {
    // The dialog form takes its style from the banner catalog and picks one image by theme.
    if (isDialogEnabled) {

        val banner = LocalBanner.current.getCatalog()
        val catalog = LocalResourceCatalog.current.getStyles().catalog
        // Only one image is passed to the dialog, so this theme check decides between the light
        // and dark image.
        val image = if (ComposeHelper.isDarkTheme()) catalog.noResultsImageDark()
        else catalog.noResultsImage()
        val title = CmsPageMapper.text(R.string.favorites_screen_no_results_title)

        Dialog(
            style = banner,
            text = CmsResponseMapper.richText(
                R.string.favorites_screen_no_results_description_general
            ),
            title = title,
            primaryButtonText = CmsPageMapper.text(R.string.favorites_screen_no_results_btn_text),
            image = image,
            onPrimaryButtonClick = onNoResultButtonClick
        )
    } else {

        // The full-screen form receives both images, with the dark one as secondaryImage, and does
        // no theme check of its own.
        FullScreenMessage(
            image = LocalResourceCatalog.current.noResultsImage(),
            secondaryImage = LocalResourceCatalog.current.noResultsImageDark(),
            title = Label.fromResource(R.string.favorites_screen_no_results_title),
            description = LabelHelper.formattedLabel(R.string.favorites_screen_no_results_description_general),
            primaryButtonState = FullScreenMessagePrimaryButtonState(
                title = Label.fromResource(R.string.favorites_screen_no_results_btn_text),
                onClick = onNoResultButtonClick
            ))
    }
}

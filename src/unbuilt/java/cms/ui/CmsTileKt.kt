/*
 * Shows a CMS message icon banner as a themed Dialog. Optional colours and the icon are converted
 * when they are present and passed as null otherwise. The button hands the banner data to the
 * shared view model.
 */
package cms.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.cms2.CmsMessageIconBannerData
import app.home.promo.SharedViewModel
import app.dialog.BannerDefaults
import banner.Dialog
import com.valvotra.thesign.resources.Image
import media.resolveImage

@Composable
fun CmsTile(
    data: CmsMessageIconBannerData,
    sharedViewModel: SharedViewModel,
    modifier: Modifier = Modifier,
) {
    // Draws nothing when the description is null. The description fills headlineDescription, and
    // the header, which may be absent, fills headline.
    val headline = data.description ?: return
    // The button handler is remembered on the data and the view model, so it is rebuilt only when
    // either one changes.
    Dialog(
        theme = BannerDefaults.bannerLocal.current.theme(),
        modifier = modifier,
        headline = data.header,
        headlineDescription = headline,
        buttonText = data.buttonText,
        image = data.icon?.resolveImage()?.url?.let { Image.AsyncImage(it) },
        contentColor = data.contentColor?.toComposeColorOrNull(),
        backgroundColor = data.backgroundColor?.toComposeColorOrNull(),
        buttonTextColor = data.buttonTextColor?.toComposeColorOrNull(),
        buttonBackgroundColor = data.buttonBackgroundColor?.toComposeColorOrNull(),
        onButtonClick = remember(data, sharedViewModel) {
            { sharedViewModel.onBannerButtonClick(data) }
        }
    )
}

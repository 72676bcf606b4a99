/*
 * Shows a CMS message banner as a card dialog, but only when the data has a description. The
 * description becomes the title, the optional colors are resolved, and closing the card passes the
 * data's deeplink to the callback.
 */
package app.cms.carousel2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cms.ui.toMediaImage
import app.cms2.CmsMessageIconBannerData
import app.ui.card.Dialog
import app.ui.card.LocalCardTheme
import com.valvotra.thesign.resources.Image

@Composable
fun CmsCard(data: CmsMessageIconBannerData, callback: (Any?) -> Unit, modifier: Modifier = Modifier) {
    // Without a description nothing is drawn, because the function returns before Dialog is
    // called.
    val message = data.description ?: return
    Dialog(
        cardImage = data.icon?.let { toMediaImage(it) }?.url?.let {
            Image.AsyncImage(
                url = it,
            )
        },
        style = LocalCardTheme.current.cardStyle(),
        title = message,
        modifier = modifier,
        subtitle = data.subtitle,
        caption = data.caption,
        backgroundColor = data.backgroundColor?.resolve(),
        titleColor = data.titleColor?.resolve(),
        textColor = data.textColor?.resolve(),
        accentColor = data.accentColor?.resolve(),
        onCloseButton = {
            callback(data.deeplink)
        },
    )
}

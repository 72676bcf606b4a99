/*
 * Draws a CMS image banner carousel. A keyed effect reports the banner view, and an optional
 * header comes first. Each item then becomes a card with its label, async image and deeplink, and
 * card clicks go through ButtonGroup.navigate with the caller's callback. Theme tokens are emitted
 * last in the same column.
 */
package app.cms.carousel2

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.address.Deeplink
import app.callbacks.ObjectUtils
import app.carousel.ButtonGroup
import app.cms.ui.CmsHeader
import app.cms.ui.toMediaImage
import app.cms2.CmsImageCarouselData
import app.measure.LabelFactory
import app.ui.carousel.CarouselItems
import app.ui.carousel.KeyedEffect
import app.ui.tokens.ThemeKeys
import com.valvotra.thesign.resources.Image

@Composable
fun CmsBannerSection(data: CmsImageCarouselData, callback: (Any?) -> Unit) {
    // The key is the text form of data, so two banner values with equal toString output share one
    // key.
    KeyedEffect(data.toString()) {
        AppBannerViewEventCoroutine(data).track()
    }
    Column(modifier = Modifier) {
        if (data.headerComponent != null) CmsHeader(data.headerComponent, callback)
        CarouselItems(
            items = data.items.map { item ->
                val label = LabelFactory.create(item.title)
                MarketingCardDataWithDeeplink(
                    label = label,
                    image = Image.AsyncImage(toMediaImage(item.image).url),
                    deeplink = item.deeplink,
                )
            },
            onClick = { deeplink: Deeplink -> ButtonGroup.navigate(callback, deeplink) },
            null,
        )
        ObjectUtils.ThemeTokensSection(ThemeKeys.localTokens.current, currentComposer, null)
    }
}

/*
 * Card data for a carousel that carries a deeplink and exposes its photo as the card image.
 */
package app.cms.carousel2

import app.address.Deeplink
import cards.CardData
import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label

data class MarketingCardDataWithDeeplink(
    override val title: Label,
    val photo: Image.AsyncImage,
    val deeplink: Deeplink
) : CardData {
    override val image: Image.AsyncImage get() = photo
}

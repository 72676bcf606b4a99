package app.marketing

import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label

/** A marketing card's title and photo; written for `cms.ui.MarketingCardDataWithDeeplink`, which overrides both. */
interface MarketingCardData {
    val title: Label
    val photo: Image.AsyncImage
}

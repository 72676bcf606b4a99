package app.marketing

import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label

/** A marketing card's title and photo; `cms.ui.MarketingCardDataWithDeeplink` overrides both. */
interface MarketingCardData {
    val title: Label
    val photo: Image.AsyncImage
}

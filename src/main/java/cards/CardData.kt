package cards

import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label

/** A card's title and image; `MarketingCardDataWithDeeplink` implements it. */
interface CardData {
    val title: Label
    val image: Image.AsyncImage
}

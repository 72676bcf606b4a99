package cards

import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label

/** Written for its callers (`MarketingCardDataWithDeeplink`, `LabelWrapper`): a card's title and image. */
interface CardData {
    val title: Label
    val image: Image.AsyncImage
}

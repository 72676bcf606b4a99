/*
 * Defines marketing card data, a title and async photo, that also carries a deeplink to open.
 */
package cms.ui

import app.address.Deeplink
import app.marketing.MarketingCardData
import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label

data class MarketingCardDataWithDeeplink(
    override val title: Label,
    override val photo: Image.AsyncImage,
    val deeplink: Deeplink
): MarketingCardData

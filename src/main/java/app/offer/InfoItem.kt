/*
 * Holds one description label and its themed icon image, as used in
 * OfferDetailsState.storeInfoItems.
 */
package app.offer

import app.media2.ThemeMediaImageItem
import com.valvotra.thesign.resources.Label

data class InfoItem(
    val description: Label,
    val icon: ThemeMediaImageItem
)

/*
 * Serializable list entry pairing a PromotionId with its ThemeMediaImageItem photo.
 */
package app.account

import app.media2.ThemeMediaImageItem
import java.io.Serializable

data class PromotionsItem(
    val id: PromotionId,
    val photo: ThemeMediaImageItem,
) : Serializable

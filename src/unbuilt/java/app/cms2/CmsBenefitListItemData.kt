package app.cms2

import app.address.Deeplink
import app.media2.ThemeMediaImageItem
import color.Color
import java.io.Serializable

/**
 * Serializable, so every field type here must also be serializable when the item is written out.
 */
data class CmsBenefitListItemData(
  val title: String,
  val description: String?,
  val icon: ThemeMediaImageItem,
  val contentColor: Color?,
  val backgroundColor: Color?,
  val deeplink: Deeplink?,
) : Serializable

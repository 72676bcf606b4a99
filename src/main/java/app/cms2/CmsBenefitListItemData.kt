/*
 * One benefit row with title, icon, optional colours and a deeplink; as a Serializable, all of its
 * property values must be serializable too.
 */
package app.cms2

import app.address.Deeplink
import app.media2.ThemeMediaImageItem
import app.color.Color2
import java.io.Serializable

data class CmsBenefitListItemData(
  val title: String,
  val description: String?,
  val icon: ThemeMediaImageItem,
  val contentColor: Color2?,
  val backgroundColor: Color2?,
  val deeplink: Deeplink?,
) : Serializable

/*
 * One menu entry, with a required link and optional description, icon and colours; it is
 * serializable but is not itself a component.
 */
package app.cms2

import app.address.Deeplink
import app.color.Color2
import app.media2.ThemeMediaImageItem
import java.io.Serializable

internal data class CmsMenuListItemData(
    val title: String,
    val titleColor: Color2?,
    val deeplink: Deeplink,
    val description: String?,
    val icon: ThemeMediaImageItem?,
    val contentColor: Color2?,
    val backgroundColor: Color2?
) : Serializable

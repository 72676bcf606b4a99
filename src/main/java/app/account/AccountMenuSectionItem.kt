/*
 * One menu entry; if its action is a TypedNode, AccountMenuSection.flattenItems also lists the
 * items of that action's section.
 */
package app.account

import app.media2.ThemeMediaImageItem
import java.io.Serializable

data class AccountMenuSectionItem(
    val id: String,
    val text: String,
    val icon: ThemeMediaImageItem?,
    val action: SerializableMarker,
    val isAvailableOnlyForLoggedInUser: Boolean
) : Serializable

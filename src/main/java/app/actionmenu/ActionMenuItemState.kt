/*
 * Holds one action menu entry: id, label, optional icon and test tag.
 */
package app.actionmenu

import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label

data class ActionMenuItemState(
    val id: String,
    val title: Label,
    val icon: Image.ResourceImage?,
    val uiTestTag: String?,
)

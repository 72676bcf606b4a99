package app.bottommenu

import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label

/**
 * Represents a single item in the bottom menu.
 * A menu item holds an icon (ResourceImage), a title (Label) and
 * a click action. An optional badge number and an optional UI test tag
 * can be attached.
 */
data class BottomMenuItem(
    val title: Label,
    val image: Image.ResourceImage,
    val onClick: (Any?) -> Unit,
    val badgeNumber: Int?,
    val uiTestTag: String?,
)

package app.ui3

import androidx.compose.ui.layout.Placeable

// Places the optional icon at the left edge and the title with its underline after the spacing.
class IconTextLayout(
    val icon: Placeable?,
    val iconTop: Int?,
    val text: Placeable,
    val contentLeft: Int,
    val textTop: Int,
    val underline: Placeable,
    val underlineTop: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // iconTop is computed whenever an icon is present, so the zero fallback only guards
            // the type.
            icon?.place(0, iconTop ?: 0)
            // contentLeft is the spacing in pixels, so it is zero when there is no icon.
            text.place(contentLeft, textTop)
            underline.place(contentLeft, underlineTop)
        }
    }
}

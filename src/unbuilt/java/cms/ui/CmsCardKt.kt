/*
 * Draws a CMS menu list item as a cell row. Each colour comes from the item's own colour field
 * when that field converts; otherwise it comes from the cell or icon theme. A click passes the
 * whole item back to the caller.
 */
package cms.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.cms2.CmsMenuListItemData
import cell.CellList
import cell.LocalCellTheme
import com.valvotra.thesign.resources.Image
import drawables.LocalDrawables
import icons.LocalIconTheme
import media.resolveImage

@Composable
fun CmsCard(
    state: CmsMenuListItemData,
    onClick: (CmsMenuListItemData) -> Unit,
) {
    val colors = LocalCellTheme.current.colors()
    val iconStyle = LocalIconTheme.current.defaults.trailing.style()

    // The title falls back to the content color before the theme color.
    val textColor = state.titleColor?.toComposeColorOrNull()
        ?: state.contentColor?.toComposeColorOrNull()
        ?: colors.headlineColor
    // contentColor drives the description and the icon tint, and it is also the title's second
    // choice. For example, if only contentColor is set, the title, description and icon all share
    // it. If contentColor is missing, each one falls back to its own theme value.
    val descriptionTextColor = state.contentColor?.toComposeColorOrNull() ?: colors.descriptionColor
    val backgroundColor = state.backgroundColor?.toComposeColorOrNull() ?: colors.containerColor
    val iconTint = state.contentColor?.toComposeColorOrNull() ?: iconStyle.tint

    // With no icon, or no URL resolved from it, the image stays null.
    val iconUrl = state.icon?.resolveImage()?.url
    val iconImage = iconUrl?.let { Image.AsyncImage(url = it) }
    val logo = LocalDrawables.current.logo()

    // onClick is wrapped in a lambda remembered on the state and the callback, so the row keeps
    // the same handler until either one changes.
    CellList(
        style = RightButtonStyle(
            backgroundColors = colors,
            textColor = textColor,
            descriptionTextColor = descriptionTextColor,
            imageBackgroundColor = backgroundColor,
            iconStyle = IconStyleWrapper(
                style = iconStyle,
                tintColor = iconTint,
            )
        ),
        headline = state.title,
        description = state.description,
        onItemClick = remember(state, onClick) { { onClick(state) } },
        image = iconImage,
        bottomBorder = true,
        logo = logo,
    )
}

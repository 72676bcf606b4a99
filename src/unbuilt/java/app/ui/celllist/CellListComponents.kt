/*
 * Builds a cell-list row by passing the text, image, click and state arguments to BaseCellList
 * under the fixed identifier "cellList". Its trailing slot is filled with RightComponent, which
 * gets the selection, badge, resource-image and secondary-click arguments.
 */
package app.ui.celllist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.BadgeStatusViewEntity
import app.ui.base.BaseCellList
import app.ui4.RightComponent
import com.valvotra.thesign.resources.Image

object CellListComponents {

    /**
     * enabled, selected and highlighted all default to false, so a row given only style and title
     * is built with enabled set to false.
     */
    @Composable
    fun CellList(
        style: CellListStyle,
        title: String,
        modifier: Modifier = Modifier,
        subtitle: String? = null,
        onClick: (() -> Unit)? = null,
        selectedIndex: Int? = null,
        item: BadgeStatusViewEntity? = null,
        image: Image? = null,
        resourceImage: Image.ResourceImage? = null,
        onSecondaryClick: (() -> Unit)? = null,
        enabled: Boolean = false,
        selected: Boolean = false,
        highlighted: Boolean = false
    ) {
        BaseCellList(
            style = style,
            title = title,
            identifier = "cellList",
            modifier = modifier,
            subtitle = subtitle,
            onClick = onClick,
            image = image,
            enabled = enabled,
            selected = selected,
            highlighted = highlighted
        ) {
            // this is the receiver of BaseCellList's trailing lambda, and style is passed to both
            // so that the row and its trailing part use the same style.
            RightComponent(
                scope = this,
                style  = style,
                selectedIndex = selectedIndex,
                item = item,
                resourceImage = resourceImage,
                onSecondaryClick = onSecondaryClick,
            )
        }
    }
}

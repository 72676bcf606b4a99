/*
 * One selectable color option holding a Compose Color and a selection flag.
 */
package app.filter

import java.io.Serializable
import androidx.compose.ui.graphics.Color

data class ColorFilterItem(
    val id: FilterItemId,
    val label: String,
    val color: Color,
    val isMultiColor: Boolean,
    val isSelected: Boolean
) : Serializable {
    /**
     * Text form is labeled "Item" and lists all five fields.
     */
    override fun toString(): String =
        "Item(id=$id, label=$label, color=$color, isMultiColor=$isMultiColor, isSelected=$isSelected)"
}

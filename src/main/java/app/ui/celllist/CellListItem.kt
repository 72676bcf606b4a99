package app.ui.celllist

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import celllist.CellListStyle
import com.valvotra.thesign.resources.Image
import celllist.CellList as StyledCellList

/**
 * One row of a selectable list: the styled cell with its [text], [icon] at its end when there is
 * one, and its corners rounded when [rounded]; a tap runs [onClick].
 */
@Composable
fun CellListItem(
    style: CellListStyle,
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    icon: Image? = null,
    rounded: Boolean = false,
) {
    StyledCellList(
        style,
        text,
        if (rounded) modifier.clip(RoundedCornerShape(8.dp)) else modifier,
        onClick = onClick,
        endImage = icon,
    )
}

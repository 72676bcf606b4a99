package styleoverride

import androidx.compose.ui.text.TextStyle
import decoration.RowDecoration
import rows.InfoRowStyle

/** [base] with its decoration taken from [decoration] and its value drawn in [valueStyle]. */
class ValueStyleOverride(
    base: InfoRowStyle,
    decoration: RowDecoration,
    override val valueStyle: TextStyle,
) : InfoRowStyle by base {
    override val titleStyle: TextStyle = decoration.titleStyle
    override val color = decoration.color
}

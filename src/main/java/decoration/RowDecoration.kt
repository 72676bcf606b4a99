package decoration

import rows.InfoRowStyle

/** What a row keeps of its style around the value: the title's text style and the colour. */
class RowDecoration(style: InfoRowStyle) {
    val titleStyle = style.titleStyle
    val color = style.color
}

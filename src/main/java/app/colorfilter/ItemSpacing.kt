package app.colorfilter

import androidx.compose.ui.unit.Dp

/** How the colour tiles are laid out: the number of columns and the gaps between columns and rows. */
data class ItemSpacing(val columnCount: Int, val horizontalSpacing: Dp, val verticalSpacing: Dp)

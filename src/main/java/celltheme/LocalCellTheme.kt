package celltheme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The colours of a cell's text. */
class CellColors(val text: Color)

/** A cell's colour sets: [standard] for a cell the user can change, [readOnly] for one fixed. */
class CellColorSets {
    @Composable
    fun standard(): CellColors = CellColors(MaterialTheme.colorScheme.onSurface)

    @Composable
    fun readOnly(): CellColors = CellColors(MaterialTheme.colorScheme.onSurfaceVariant)
}

class CellTheme(val colors: CellColorSets = CellColorSets())

val LocalCellTheme = staticCompositionLocalOf { CellTheme() }

/*
 * Draws one list cell: a decorative icon, a title, an optional subtitle and an optional divider.
 * CellIcons holds default drawable ids, and MyIcons exposes them to composables.
 */
package app.ui.celllist

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.text.AppText
import pl.jaltavik.eobuwieapp.R

/** The icons that cells show before their text. */
class CellIcons(
    @DrawableRes val title: Int = R.drawable.ic_cell_title,
    @DrawableRes val availability: Int = R.drawable.ic_in_fente_ro,
)

/**
 * A static local with no provider yields the default CellIcons. Changing a provided value
 * recomposes all content under the provider.
 */
val MyIcons = staticCompositionLocalOf { CellIcons() }

/**
 * One cell of a list: an icon, the title and, when enabled, the subtitle under it, with a divider
 * below the cell when asked.
 */
@Composable
fun CellList(
    @DrawableRes icon: Int,
    titleText: String,
    subTitleText: String,
    isSubtitleEnabled: Boolean,
    isDividerVisible: Boolean,
) {
    // The outer column stacks the row over the divider. It fills the width so the divider spans
    // the whole cell.
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Padding comes before size, so the image occupies 8 + 24 + 8 = 40 dp of width. The
            // null description keeps it out of accessibility.
            Image(painterResource(icon), contentDescription = null, modifier = Modifier.padding(horizontal = 8.dp).size(24.dp))
            Column {
                AppText(titleText, style = MaterialTheme.typography.bodyLarge)
                // When false, subTitleText is not composed at all, so the row holds only the title
                // and is shorter.
                if (isSubtitleEnabled) {
                    AppText(subTitleText, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
        }
        // The divider belongs to this cell, so a list that wants no line after its last cell
        // passes false for that cell.
        if (isDividerVisible) {
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
        }
    }
}

package app.ui.skeleton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.radio.SelectionType
import placeholders.PlaceholderBlock

/**
 * The placeholder of one selection control while its data loads: the mark of the given [type] and
 * a label line, as grey blocks; a null [modifier] is the plain one.
 */
@Composable
fun SelectionControlSkeleton(
    modifier: Modifier?,
    type: SelectionType,
) {
    Row(
        modifier = (modifier ?: Modifier)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        when (type) {
            SelectionType.Radio -> PlaceholderBlock(Modifier.size(20.dp).clip(CircleShape))
        }
        Column(modifier = Modifier.weight(1f)) {
            PlaceholderBlock(Modifier.fillMaxWidth(0.6f).height(16.dp))
        }
    }
}

package rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** How an [InfoRow] draws its title and value. */
interface InfoRowStyle {
    val titleStyle: TextStyle
    val valueStyle: TextStyle
    val color: Color
}

/** A title at the start and its value at the end of one row. */
@Composable
fun InfoRow(
    style: InfoRowStyle,
    title: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(title, style = style.titleStyle, color = style.color)
        Text(value, style = style.valueStyle, color = style.color)
    }
}

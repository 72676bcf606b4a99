package cluster

import android.graphics.Typeface
import androidx.compose.ui.text.TextStyle

/**
 * How the map's cluster pins write their item count: colour (a "#RRGGBB" string), text style (its
 * font size in sp) and typeface.
 */
data class ClusterStylingParams(
    val textColor: String,
    val textStyle: TextStyle,
    val typeface: Typeface?,
)

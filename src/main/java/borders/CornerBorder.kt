package borders

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A border of [width] and [color] along a rounded outline with the four given corner radii. */
fun Modifier.cornerBorder(width: Dp, color: Color, topStart: Dp, topEnd: Dp, bottomEnd: Dp, bottomStart: Dp): Modifier =
    border(width, color, RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart))

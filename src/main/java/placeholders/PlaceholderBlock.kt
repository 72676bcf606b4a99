package placeholders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A grey block standing in for content that is still loading. */
@Composable
fun PlaceholderBlock(modifier: Modifier = Modifier) {
    Box(modifier.background(Color(0xFFE0E0E0), RoundedCornerShape(4.dp)))
}

/*
 * Shows a product code as centred text on a small rounded chip in the theme's secondary surface
 * colour.
 */
package app.productpage2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.text.AppText
import app.ui.theme.LocalAppTheme

@Composable
fun ProductCode(code: String) {
    // The clip comes before the background so the fill takes the rounded shape; the Int in
    // RoundedCornerShape(8) is a percent, so the corners are 8% of 32 dp, about 2.6 dp.
    Box(
        modifier = Modifier
            .height(32.dp)
            .clip(RoundedCornerShape(8))
            .background(LocalAppTheme.current.colors.surface.secondary),
        contentAlignment = Alignment.Center
    ) {
        AppText(text = code, style = LocalAppTheme.current.typography.body.regular)
    }
}

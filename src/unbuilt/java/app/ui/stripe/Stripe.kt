/*
 * Draws a full-width band of solid color whose height comes from the current theme's stripe
 * dimension token.
 */
package app.ui.stripe

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.browser2.ImageRequest
import app.ui.theme.LocalThemeTokens

data class Stripe(
    val color: Color
) {
    @Composable
    fun Draw(style: ImageRequest) {

        // The height comes from the nearest provided LocalThemeTokens, so the stripe recomposes
        // when that value changes.
        val height = LocalThemeTokens.current.dimensions.stripeHeight

        Box(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .height(height)
                .background(
                    color = color,
                    shape = RectangleShape
                )
        )
    }
}

package app.ui.spacer

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeTokens

/** Empty space of the given height between items of a column. */
@Composable
fun VerticalSpacer(height: Dp, modifier: Modifier = Modifier) {
    Spacer(modifier.height(height))
}

/** The given vertical gap, or the theme's own gap between items when none is given. */
@Composable
fun ThemeTokens.VerticalSpacer(height: Dp?) {
    Spacer(Modifier.height(height ?: spacing.verticalGap))
}

/** Empty space [width] dp wide between items of a row. */
@Composable
fun HorizontalSpacer(width: Int) {
    Spacer(Modifier.width(width.dp))
}

/** Empty space of the given width between items of a row. */
@Composable
fun HorizontalSpacer(width: Dp) {
    Spacer(Modifier.width(width))
}

/** The theme's small vertical gap. */
@Composable
fun ThemeTokens.SmallSpacer() = VerticalSpacer(spacing.small)

/** The theme's medium vertical gap. */
@Composable
fun ThemeTokens.MediumSpacer() = VerticalSpacer(spacing.medium)

/** The padding around a screen's content blocks: the horizontal screen padding at the sides. */
fun ThemeTokens.contentPadding(): PaddingValues = PaddingValues(horizontal = spacing.horizontalPadding)

/*
 * Shows a centered, basic top bar with no background or shadow, whose back arrow from the current
 * icon set calls the back handler.
 */
package app.ui7

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.button.TopBarStyle
import app.button.TopBarWithSubtitle
import app.theme11.ThemeKeys
import com.valvotra.thesign.resources.Image

/**
 * Declared on BoxScope so that the bar can align to the center of the enclosing box.
 */
@Composable
fun BoxScope.TransparentTopBar(onBackClick: (() -> Unit)) {
    TopBarWithSubtitle(
        modifier = Modifier.align(Alignment.Center),
        style = TopBarStyle.BASIC,
        icon = Image.ResourceImage.withTint(ThemeKeys.iconSet.current.backArrow(), null),
        onNavigationIconClick = { onBackClick() },
        transparent = true,
        showShadow = false
    )
}

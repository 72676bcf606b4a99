/*
 * Provides two product details composables. The top bar cell runs the same open action for both
 * its left and right icon clicks. The footer is a row with a weighted title and a trailing icon,
 * followed by a divider and bottom spacing.
 */
package app.productpage2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.jaltavik.eobuwieapp.R

@Composable
fun ProductDetailsTopBar(openProductDetailsScreenAction: () -> Unit) {
    CellList(
        color = LocalCellListTokens.current.defaultColors(),
        label = stringResource(R.string.product_details_screen_title),
        onLefticonClick = openProductDetailsScreenAction,
        iconColor = LocalResourceCatalog.current.getIconColor(),
        onRighticonClick = openProductDetailsScreenAction,
        enabled = true,
    )
}

@Composable
fun ProductDetailsFooter() {
    Row(
        modifier = Modifier
            .height(64.dp)
            .padding(start = 16.dp, end = 4.dp)
    ) {
        // The weight lets the title take whatever width the icon leaves, keeping the icon at the
        // end of the row.
        HeaderTitle(
            modifier = Modifier
                .height(22.dp)
                .align(Alignment.CenterVertically)
                .weight(1f)
        )
        ScreenRenderer.Icon(
            LocalButtonTheme.current.iconSet.trailingIcon.painter(),
            null,
            Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 16.dp),
            LocalResourceCatalog.current.getIconColor(),
        )
    }
    // The divider and spacer are emitted after the Row into the caller's layout, not inside the
    // Row.
    Divider(LocalDividerTokens.current.color())
    Spacer(modifier = Modifier.height(32.dp))
}

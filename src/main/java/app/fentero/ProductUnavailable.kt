/*
 * A full-screen column, padded and centred both ways, shows a large title above a description,
 * both taken from string resources.
 */
package app.fentero

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pl.jaltavik.eobuwieapp.R

/**
 * The full-screen message shown when no store holds the product: a title and a description,
 * centred (the composable form of `ProductUnavailableScreens`, compiled Compose that stays out).
 */
@Composable
fun showProductUnavailable() {
    // Spacing with CenterVertically puts the 16 dp gap between the two texts and centres the pair
    // vertically.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Horizontal alignment centres only the block, so TextAlign.Center is what centres each
        // wrapped line of the title.
        Text(
            stringResource(R.string.product_page_in_store_availability_screen_product_unavailable_title),
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Center,
        )
        // The description keeps the default text style and is centred the same way.
        Text(
            stringResource(R.string.product_page_in_store_availability_screen_product_unavailable_description),
            textAlign = TextAlign.Center,
        )
    }
}

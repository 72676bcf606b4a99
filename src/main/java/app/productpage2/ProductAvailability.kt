/*
 * Renders the in-store availability entry on the product page as a card with a localized title, an
 * image from the resource catalog and a button label. The click handler only forwards to the
 * caller's action, so the caller decides what happens next.
 */
package app.productpage2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.card.CardWithImage
import app.card.LocalCardDefaults
import app.resources.LocalResourceCatalog
import pl.jaltavik.eobuwieapp.R

@Composable
fun ProductAvailabilityScreen(
    openProductAvailabilityScreenAction: () -> Unit,
) = CardWithImage(
    scope = LocalCardDefaults.current.cardScope(),
    title = stringResource(R.string.product_page_screen_title_in_store_availability),
    image = LocalResourceCatalog.current.inFenteRoImage,
    buttonLabel = stringResource(R.string.product_page_screen_button_in_store_availability),
    onClick = { openProductAvailabilityScreenAction() },
)

package app.product.availability

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.store.availability.ProductInFenteRoEvent
import app.store.availability.ProductInFenteRoScreenState
import app.ui.celllist.CellListItem
import app.ui.celllist.LocalCellListIcons
import app.button.TopBarWithIcons
import app.localization.localizedString
import app.fentero.showProductUnavailable
import app.ui.loading.LoadingIndicator
import app.component.apperror.ErrorView
import app.product.availability.R

@Composable
fun InFenteRoLabel(name: String) {
    // Every listed store shows the same available subtitle; the store name is the only varying
    // text.
    CellListItem(
        icon = LocalCellListIcons.current.availabilityIcon(),
        title = name,
        subtitle = localizedString(R.string.product_page_in_store_availability_screen_product_available),
        enabled = true
    )
}

@Composable
fun ScreenContent(
    screenState: ProductInFenteRoScreenState,
    callback: (ProductInFenteRoEvent) -> Unit,
    onBackPressed: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        InfoButton(onClick = onBackPressed)
        val errorState = screenState.errorState
        when {
            // Loading is checked before the error, so a retry that sets loading hides the old
            // error view.
            screenState.isLoading -> {
                LoadingIndicator()
            }
            errorState != null -> {
                // Retry is sent as an event; this screen never reloads data itself.
                errorState.ErrorView(onRetry = { callback(ProductInFenteRoEvent.Retry) })
            }
            else -> {
                StoreList(screenState)
            }
        }
    }
}

@Composable
fun StoreList(screenState: ProductInFenteRoScreenState) {
    val storeList = screenState.availableStores
    // Both a null and an empty store list fall through to the unavailable message rather than an
    // empty column.
    if (!storeList.isNullOrEmpty()) {
        // The list scrolls inside the outer column, so the top bar stays fixed above it.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            storeList.forEach {
                InFenteRoLabel(it.name)
            }
        }
    } else {
        showProductUnavailable()
    }
}

@Composable
fun InfoButton(
    onClick: () -> Unit,
) {

    TopBarWithIcons(
        onClick = onClick,
        title = localizedString(R.string.product_page_in_store_availability_screen_info_title)
    )
}

/*
 * Draws the in-store availability page as a top bar over one of three bodies: a loader, an error
 * view with retry, or the list of stores. Every store becomes one availability row.
 */
package app.product.availability

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.store.availability.ProductInFenteRoEvent
import app.store.availability.ProductInFenteRoScreenState
import app.ui.celllist.CellList
import app.ui.celllist.MyIcons
import app.button.TopBar
import app.text.stringResourceTextValue
import app.fentero.showProductUnavailable
import loaders.ErrorLoader
import app.apperror.AppErrorView
import pl.jaltavik.eobuwieapp.R

/**
 * One row per store, with the store name as the title and a fixed "available" subtitle, without a
 * divider.
 */
@Composable
fun InFenteRoLabel(name: String) {
    CellList(
        icon = MyIcons.current.availability,
        titleText = name,
        subTitleText = stringResourceTextValue(R.string.product_page_in_store_availability_screen_product_available),
        isSubtitleEnabled = true,
        isDividerVisible = false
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
        // The top bar is drawn first and stays visible in every state below it.
        InfoButton(onClick = onBackPressed)
        val errorState = screenState.errorState
        // Loading is checked first, so a state that is loading and also has an error still shows
        // the loader. The list appears only when neither case applies.
        when {
            screenState.isLoading -> {
                ErrorLoader()
            }
            errorState != null -> {
                // Retry sends ProductInFenteRoEvent.Retry back to the view model through the
                // callback.
                AppErrorView(errorState, onPrimaryClick = { callback(ProductInFenteRoEvent.Retry) })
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
    // A null list and an empty list both go to the unavailable view.
    if (!storeList.isNullOrEmpty()) {
        // A scrolling Column composes every store row at once, not lazily.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            storeList.forEach {
                InFenteRoLabel(it.name)
            }
        }
    } else {
        showProductUnavailable()
    }
}

/**
 * Despite its name, this renders a TopBar with the info title and wires its back action to
 * onClick.
 */
@Composable
fun InfoButton(
    onClick: () -> Unit,
) {

    TopBar(
        onBackPressed = onClick,
        title = stringResourceTextValue(R.string.product_page_in_store_availability_screen_info_title)
    )
}

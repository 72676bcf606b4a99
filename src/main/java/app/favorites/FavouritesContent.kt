package app.favorites

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.apperror.AppErrorView
import app.base3.DefaultFavouritesRowState
import app.base3.FavouritesUiState
import app.button.TopBar
import app.button.TopBarState
import app.button.TopBarStyle
import app.image2.DisplayImage
import app.image2.ImageOptions
import app.lazy.LazyStateHolder
import app.menu.BottomBarPanel
import notifications.MessageSnackbar
import app.scaffold.AppScaffold
import pl.jaltavik.eobuwieapp.R
import ui.scaffold.SystemBarsConfig

/**
 * The favourites screen over the bottom bar: the title bar, then the error view, the loading view,
 * the empty message or the favourites' rows (scrolled through [listStateHolder]), as [uiState] holds
 * them, with the state's snackbar over them. A row's card, its size button and its remove button
 * send the row's events to [onIntent].
 */
@Composable
internal fun FavouritesContent(
    uiState: FavouritesUiState,
    bottomBarPanel: BottomBarPanel,
    listStateHolder: LazyStateHolder,
    onIntent: (ShareEvent) -> Unit,
) {
    val state = uiState.favourites
    AppScaffold(SystemBarsConfig(false), bottomBarPanel, true) {
        TopBar(TopBarStyle.BASIC, TopBarState.TITLE_TEXT, Modifier, state.topBarTitle.resolveComposable(), state.topBarDescription?.resolveComposable(), null)
        val error = state.errorState
        Box(Modifier.fillMaxSize()) {
            // An error takes priority over loading; the rows show only when neither applies.
            when {
                // No favourites event asks for a reload, so the error's button changes nothing here.
                error != null -> AppErrorView(error) {}

                state.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }

                state.rows.isEmpty() -> Column(
                    Modifier.fillMaxSize().padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(stringResource(R.string.favorites_screen_no_results_title), style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
                    Text(stringResource(R.string.favorites_screen_no_results_description_general), textAlign = TextAlign.Center)
                }

                else -> LazyColumn(Modifier.fillMaxSize(), state = listStateHolder.listState) {
                    items(state.rows, key = { it.id }) { row ->
                        // The loading row stands after the rows while the next page loads.
                        if (row is DefaultFavouritesRowState) {
                            FavouriteRow(row, onIntent)
                        } else {
                            Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                                CircularProgressIndicator()
                            }
                        }
                    }
                }
            }
            // A failed refresh or removal shows its snackbar; no favourites event clears it.
            MessageSnackbar(state.snacbkarState) { }
        }
    }
}

/**
 * One favourite: its picture beside its brand, name, colour and price; its size button (the sold-out
 * label, disabled, when the product is not available) and its remove button under them.
 */
@Composable
private fun FavouriteRow(row: DefaultFavouritesRowState, onIntent: (ShareEvent) -> Unit) {
    val item = row.item
    Column(Modifier.fillMaxWidth().clickable { onIntent(OnCardClick(item)) }.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            DisplayImage(Modifier.size(80.dp), Modifier.size(80.dp), ImageOptions(), item.image.resolveImage(currentComposer))
            Column(Modifier.padding(start = 16.dp)) {
                Text(item.brandName.resolveComposable(), style = MaterialTheme.typography.titleSmall)
                Text(item.name.resolveComposable(), style = MaterialTheme.typography.bodyMedium)
                item.colorName?.let { Text(it.resolveComposable(), style = MaterialTheme.typography.bodySmall) }
                Text(item.priceData.priceLabel.price.formatWith(), style = MaterialTheme.typography.titleSmall)
            }
        }
        Row {
            TextButton(onClick = { onIntent(OnActionButtonClick(item)) }, enabled = item.isAvailable && !item.isBeingAddedToCart) {
                Text(
                    if (item.isAvailable) item.selectedSizeVariant?.name ?: item.chooseSizePlaceholder.resolveComposable()
                    else stringResource(R.string.favorites_screen_favorites_cell_soldout)
                )
            }
            TextButton(onClick = { onIntent(RemoveFromFavourites(row)) }) {
                Text(stringResource(R.string.favorites_screen_remove_action))
            }
        }
    }
    HorizontalDivider()
}

package storedetails

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.lifecycle.collectIntent
import storestate.StoreDetailsState

/**
 * The store details screen over its view model: the details load once when it is shown, back goes
 * to the activity's back dispatcher (the screen's back handler), and the screen's intents go to the
 * view model.
 */
@Composable
fun StoreDetailsContent(viewModel: StoreDetailsViewModel, state: State<StoreDetailsState>, loading: State<Boolean>) {
    viewModel.collectIntent { it.onIntent(OnLoad) }
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    StoreDetailsScreen(state.value, loading.value, { backDispatcher?.onBackPressed() }, viewModel::onIntent)
}

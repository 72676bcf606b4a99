package composeutils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow

/** A view model that sends its screen one-off events (each handled once, not kept as state). */
interface EventSource {
    val events: Flow<Any?>
}

/**
 * Hands each one-off event of the screen's [viewModel] to [onEvent] while the screen is shown. A
 * view model that is no [EventSource] (the discount screen's) sends none.
 */
@Composable
fun ObserveEvents(viewModel: ViewModel, onEvent: (Any?) -> Unit) {
    LaunchedEffect(viewModel) {
        (viewModel as? EventSource)?.events?.collect { onEvent(it) }
    }
}

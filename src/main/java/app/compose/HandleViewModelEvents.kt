package app.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel

/**
 * Hands the view model's events to [onEvent]. The app's view models (`BaseViewModel`) publish no
 * event stream, so there is nothing to collect and [onEvent] is not called.
 */
@Composable
fun HandleViewModelEvents(viewModel: ViewModel, onEvent: (Any) -> Unit) {
}

/*
 * Keeps the colour filter state in a StateFlow and rewrites it for each screen event, either
 * clearing every selection or toggling one item.
 */
package app.colorfilter

import androidx.lifecycle.ViewModel
import com.valvotra.modivoapp.feature.productlisting.colorFilter.ColorFilterScreenArgs
import kotlinx.coroutines.flow.MutableStateFlow

class ColorFilterViewModel(
    args: ColorFilterScreenArgs
) : ViewModel() {

    /**
     * Seeded once from the navigation arguments; each event replaces the whole state with a copy.
     */
    val state = MutableStateFlow(createScreenState(args))

    /** What the screen sends. */
    fun onEvent(event: ColorFilterEvent) {
        when (event) {
            ColorFilterAction -> {
                val currentState = state.value
                // Every item is deselected, while list size and order stay the same.
                val newItems = currentState.items.map { item -> item.copy(isSelected = false) }
                state.value = currentState.copy(items = newItems)
            }
            is OnItemClick -> {
                val clickedItem = event.item
                val currentState = state.value
                // Items are matched by id; only the match gets the negated selection flag taken
                // from the event's item.
                val newItems =
                    currentState.items.map { item ->
                        if (clickedItem.id == item.id) {
                            item.copy(isSelected = !clickedItem.isSelected)
                        } else {
                            item
                        }
                    }
                state.value = currentState.copy(items = newItems)
            }
        }
    }
}

package app.common

import androidx.compose.ui.text.input.TextFieldValue
import com.valvotra.modivoapp.feature.productlisting.common.DradaVanScreenArgs
import com.valvotra.thesign.resources.Label
import dradavan.DradaVanScreenState

/**
 * The ids selected when the screen opens are also the primary ones, so they head the list; the
 * search field starts empty and shows only where the filter allows a local search.
 */
fun DradaVanScreenArgs.toScreenState(): DradaVanScreenState =
    DradaVanScreenState(
        filterId = filter.id,
        title = Label.fromText(filter.label),
        items = filter.items,
        primarySelectedItemIds = selectedItemIds,
        selectedItemIds = selectedItemIds,
        showSearchComponent = filter.isLocalSearchEnabled,
        searchInputValue = TextFieldValue(),
    )

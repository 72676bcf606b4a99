package app.productlisting.multiselect

/**
 * The multiselect filter screen's bar and search events: clear the selection, go back, empty the
 * search field.
 */
sealed class DradaVanUiEvent : FilterEvent {
    object OnClearFilterClick : DradaVanUiEvent()
    object OnBackClick : DradaVanUiEvent()
    object OnSearchClearClick : DradaVanUiEvent()
}

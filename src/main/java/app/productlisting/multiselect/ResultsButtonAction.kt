package app.productlisting.multiselect

/**
 * The "show results" button under the list: it applies the ticked items.
 */
sealed class ResultsButtonAction : FilterEvent {
    object ResultsButtonClicked : ResultsButtonAction()
}

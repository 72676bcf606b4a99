package app.ui.screens

/**
 * What the search menu screen hands to its view model: a pager tab picked ([OnTabChanged]) or a
 * tab to select by category ([SetCurrentTab], from the menu screen's navigation result).
 */
sealed class SearchMenuIntent

package app.menu

/** Intents handled by BottomBarPanelViewModel.handleIntent. */
sealed class BottomBarPanelIntent

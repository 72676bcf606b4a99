/*
 * Returns the loaded item's identifier, or null when launcher.load() returns null.
 */
package app.cms.ui

suspend fun SearchViewModel.loadSelectedItemCoroutine() =
    launcher
        .load()
        ?.identifier

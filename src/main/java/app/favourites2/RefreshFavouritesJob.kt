/*
 * Refreshes favourites through the view model with no context data.
 */
package app.favourites2

internal class RefreshFavouritesJob(
    val viewModel: FavouritesViewModel,
) {
    suspend operator fun invoke() {
        val contextData = null
        viewModel.refresh(contextData)
    }
}

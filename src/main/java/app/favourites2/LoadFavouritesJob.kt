/*
 * Suspending job delegating the favourites load wholly to the view model.
 */
package app.favourites2

internal class LoadFavouritesJob(
    val viewModel: FavouritesViewModel,
) {
    suspend operator fun invoke() {
        viewModel.loadFavourites()
    }
}

/*
 * Adds the update to favourites through the view model, then refreshes with the update's own
 * context data.
 */
package app.favourites2

import com.valvotra.modivoapp.component.appnavigator.FavouritesArgs

internal class ApplyFavouriteUpdateJob(
    private val viewModel: FavouritesViewModel,
    val update: FavouritesArgs.Update,
) {
    suspend operator fun invoke() {
        viewModel.addToFavourites(update)

        viewModel.refresh(update.contextData)
    }
}

/*
 * Forwards a thrown error to the view model's load-failure handler.
 */
package app.favourites2

internal class LoadDataFailureHandler(
    private val viewModel: FavouritesViewModel,
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        viewModel.handleLoadDataFailure(p1)
    }
}

package app.favourites

/**
 * A favourite toggle's change: the product is added or removed.
 */
enum class FavouriteAction { ADD, REMOVE }

/** True (the product was added) is ADD, false is REMOVE. */
fun Boolean.toFavouriteAction(): FavouriteAction = if (this) FavouriteAction.ADD else FavouriteAction.REMOVE

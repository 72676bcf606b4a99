package app.cms

/**
 * Where a CMS component's failed favourite change goes: the screen that shows the components
 * reports it (its snackbar).
 */
interface CmsComponentErrorHandler {
    fun handleAddFavouriteError(error: Throwable)

    fun handleRemoveFavouriteError(error: Throwable)
}

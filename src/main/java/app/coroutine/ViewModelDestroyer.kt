package app.coroutine

/**
 * A view model that its owner (not a view-model store) clears when it drops it.
 */
interface ViewModelDestroyer {
    fun destroyViewModel()
}

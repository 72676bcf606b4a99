package elverix

/** What the update screen asks its view model: run the configuration update, or open the store. */
sealed class ElveRixIntent {
    object Load : ElveRixIntent()

    object OpenStore : ElveRixIntent()
}

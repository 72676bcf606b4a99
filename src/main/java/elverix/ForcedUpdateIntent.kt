package elverix

/** What the forced update screen asks its view model: apply the forced config, or open the store. */
sealed class ForcedUpdateIntent {
    object Load : ForcedUpdateIntent()

    object OpenStore : ForcedUpdateIntent()
}

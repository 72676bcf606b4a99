package app.store.availability

/**
 * Events of the in-store availability screen: [Retry] asks for the stores again after an error.
 */
sealed class ProductInFenteRoEvent {
    object Retry : ProductInFenteRoEvent()
}

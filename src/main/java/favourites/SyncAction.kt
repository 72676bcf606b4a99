package favourites

/**
 * What a favourites change does to a product: add it or remove it (in this order, as the
 * synchroniser's switch map reads them).
 */
enum class SyncAction {
    ADD,
    REMOVE,
}

package storedetails

/**
 * What the store details screen sends its view model: [OnLoad] or [OnLinkClick].
 */
sealed class LinkClickBase

/** Loads (or, from the error view, reloads) the store's details. */
data object OnLoad : LinkClickBase()

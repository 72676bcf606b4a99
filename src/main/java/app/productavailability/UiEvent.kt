package app.productavailability

/**
 * Events that the product availability notify screen sends to its handler.
 */
abstract class UiEvent

package app.promotions

/**
 * Events that the promotions screen sends to its view model.
 */
abstract class PromotionsEvent

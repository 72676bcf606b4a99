package app.productoffers

/**
 * Actions that the product offers screen sends to its view model.
 */
abstract class ProductOfferAction

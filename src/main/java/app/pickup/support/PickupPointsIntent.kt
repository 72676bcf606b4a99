package app.pickup.support

/**
 * Intents that the pickup points screen sends to its view model.
 */
abstract class PickupPointsIntent

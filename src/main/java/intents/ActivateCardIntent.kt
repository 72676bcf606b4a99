package intents

/**
 * What the gift card activation screen sends to ActivateCardViewModel.handleIntent.
 */
abstract class ActivateCardIntent

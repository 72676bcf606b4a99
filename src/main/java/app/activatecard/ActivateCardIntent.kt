package app.activatecard

/**
 * What the gift card activation screen sends to ActivateCardViewModel.handleIntent.
 */
abstract class ActivateCardIntent

object Close : ActivateCardIntent()

object Submit : ActivateCardIntent()

package app.listing

/**
 * The splash view model's data loader, one shared instance; no file shows a member of it.
 */
class ListingUseCase

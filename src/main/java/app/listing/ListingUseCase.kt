package app.listing

/**
 * The splash view model's data loader, one shared instance; it has no members.
 */
class ListingUseCase

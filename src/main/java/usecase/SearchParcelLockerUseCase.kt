package usecase

/** Held by the parcel locker search screen; it searches nothing yet, and no file holds the lockers' repository. */
class SearchParcelLockerUseCase

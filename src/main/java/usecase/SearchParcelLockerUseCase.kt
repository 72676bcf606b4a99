package usecase

/** Held by the parcel locker search screen; it searches nothing and has no lockers' repository. */
class SearchParcelLockerUseCase

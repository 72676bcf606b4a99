package usecase

/** Held by the about-app screen, which shows its own version name; no caller reads a version through it yet. */
class GetAppVersionUseCase

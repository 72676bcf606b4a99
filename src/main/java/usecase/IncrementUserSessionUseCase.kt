package usecase

import session.AppUserSessionProvider

/** Held by the pl splash screen; no caller counts a session through it yet (the session count lives with the user session provider). */
class IncrementUserSessionUseCase(val appUserSessionProvider: AppUserSessionProvider)

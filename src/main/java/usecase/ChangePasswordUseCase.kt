package usecase

/** Held by the profile screen; no caller changes a password through it yet, and no repository names a password change. */
class ChangePasswordUseCase

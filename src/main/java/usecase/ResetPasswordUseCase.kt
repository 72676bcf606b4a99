package usecase

import domain.AuthRepository

/** Asks for a password reset link to be sent to the given email. */
class ResetPasswordUseCase(private val authRepository: AuthRepository) {
    suspend operator fun invoke(email: String) = authRepository.resetPassword(email)
}

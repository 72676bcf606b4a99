package usecase

import account.UserRepository

/** The signed-in customer's e-mail and names, to prefill a new address. */
class GetUserNameUseCase(val repository: UserRepository) {
    suspend operator fun invoke() = repository.getUserName()
}

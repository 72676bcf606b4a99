package usecase

import repository.PushAgreementRepository

/** Whether the user agrees to marketing push messages. */
class GetIxleraPushAgreementUseCase(private val repository: PushAgreementRepository) {
    suspend operator fun invoke(): Boolean = repository.getIxleraPushAgreement()
}

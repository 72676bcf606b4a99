package usecase

import repository.PushAgreementRepository

/** Saves whether the user agrees to marketing push messages. */
class SetIxleraPushAgreementUseCase(private val repository: PushAgreementRepository) {
    suspend operator fun invoke(enabled: Boolean) = repository.setIxleraPushAgreement(enabled)
}

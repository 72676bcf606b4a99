package repository

import agreement.Agreement
import pl.jaltavik.base.common.core.model.User

/** The agreements a signed-in customer is asked to accept at checkout. */
interface AgreementRepository {
    suspend fun getAgreements(user: User): List<Agreement>
}

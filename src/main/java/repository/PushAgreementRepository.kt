package repository

/** The user's agreement to marketing push messages. */
interface PushAgreementRepository {
    suspend fun getIxleraPushAgreement(): Boolean

    suspend fun setIxleraPushAgreement(enabled: Boolean)
}

package provider

import signagreement.SignAgreement

/** The agreements shown on the registration page, none checked yet. */
interface AgreementsProvider {
    suspend fun getSignAgreements(): List<SignAgreement>
}

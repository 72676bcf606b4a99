/*
 * Turns agreement records from the endpoint into domain models for two screens: logged-in
 * checkout, filtered by the user's email, and customer registration, requested with no email. Null
 * records are dropped first. Each record's links pass through addDomainAndMobileWebViewParameter
 * with the web store URL read from settings.
 */
package pl.jaltavik.data.repository

import pl.jaltavik.base.common.core.extension.addDomainAndMobileWebViewParameter
import pl.jaltavik.base.common.core.model.User
import pl.jaltavik.data.endpoint.AgreementsEndpoint
import pl.jaltavik.data.proto.StoreSettingsDataStore
import signagreement.SignAgreement
import provider.AgreementsProvider
import apimodel.AgreementKind
import apimodel.PageType
import agreement.Agreement
import repository.AgreementRepository
import type.AgreementFilterInput

class AgreementRepositoryImpl(
    private val endpoint: AgreementsEndpoint,
    private val settingsDataStore: StoreSettingsDataStore,
) : AgreementRepository, AgreementsProvider {

    override suspend fun getAgreements(user: User): List<Agreement> {
        val pageType = PageType.checkout_page_logged_in
        // filterNotNull drops null entries, so the mapping below only sees present records.
        val dtos = endpoint.getAgreements(user.email, AgreementFilterInput(pageType)).filterNotNull()
        return dtos.map { dto ->
            val domain = settingsDataStore.getWebStoreUrl()
            // statementRequired is true only when required equals 1, so 0, 2 or null all give
            // false; a null link becomes an empty string before the domain is added.
            Agreement(
                id = dto.details.id,
                regulationLink = dto.details.regulationLink.orEmpty().addDomainAndMobileWebViewParameter(domain),
                statement = dto.details.statement,
                policyLink = dto.details.policyLink.orEmpty().addDomainAndMobileWebViewParameter(domain),
                kind = when (dto.details.kind) {
                    // Each known kind becomes a fixed code from 1 to 4; any other value falls to
                    // 0.
                    AgreementKind.SHIPMENTS -> 1
                    AgreementKind.OFFER_MAILING -> 2
                    AgreementKind.CASH_ON_DELIVERY -> 3
                    AgreementKind.FINANCING -> 4
                    else -> 0
                },
                statementRequired = dto.details.required == 1,
                code = dto.details.code,
            )
        }
    }

    override suspend fun getSignAgreements(): List<SignAgreement> {
        val pageType = PageType.customer_registration_page
        // Registration agreements are fetched without a user, so null takes the email's place.
        val dtos = endpoint.getAgreements(null, AgreementFilterInput(pageType)).filterNotNull()
        return dtos.map { dto ->
            val domain = settingsDataStore.getWebStoreUrl()
            // A missing id or statement becomes an empty string, the title comes from the
            // regulation link, and every agreement starts unchecked.
            SignAgreement(
                id = dto.details.id ?: "",
                statement = dto.details.statement ?: "",
                policyLink = dto.details.policyLink.orEmpty().addDomainAndMobileWebViewParameter(domain),
                statementRequired = dto.details.required == 1,
                title = dto.details.regulationLink.orEmpty().addDomainAndMobileWebViewParameter(domain),
                isChecked = false,
            )
        }
    }
}

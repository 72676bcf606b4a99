package pl.jaltavik.data.endpoint

import agreement.CreateAgreementDecisionMutation
import agreement.GetAgreementsQuery
import form.FormAgreement
import graphql.executeQuery
import newsletter.SubscribeNewsletterMutation
import pl.jaltavik.base.common.core.exception.EmptyResponseException
import pl.jaltavik.data.apollo.callApi
import profile.UserAgreement
import type.AgreementDecisionInput
import type.AgreementFilterInput
import type.CreateAgreementDecisionInput
import v5.b_2
import w5.v_2

/**
 * Wraps the agreement and newsletter GraphQL calls. Each method runs through callApi, and when the
 * expected response field is null it throws EmptyResponseException instead of returning a default.
 */
class AgreementsEndpoint(private val apollo: b_2) {

    suspend fun createAgreementDecision(email: String, source: String, agreements: List<UserAgreement>): Boolean =
        callApi {
            val input = CreateAgreementDecisionInput(
                email = v_2.b_2(email),
                source = v_2.b_2(source),
                agreements = agreements.map { AgreementDecisionInput(it.code!!, it.isAccepted) }
            )
            apollo.a(CreateAgreementDecisionMutation(v_2.b_2(input))).c()
        }.createAgreementDecision?.result ?: throw EmptyResponseException("Agreement decision response is empty")

    suspend fun createAgreementDecision(email: String, agreements: List<FormAgreement>): Boolean =
        callApi {
            val input = CreateAgreementDecisionInput(
                email = v_2.b_2(email),
                agreements = agreements.map { AgreementDecisionInput(it.code, it.isAccepted) }
            )
            apollo.a(CreateAgreementDecisionMutation(v_2.b_2(input))).c()
        }.createAgreementDecision?.result ?: throw EmptyResponseException("Agreement decision response is empty")

    suspend fun getAgreements(email: String, filter: AgreementFilterInput): List<GetAgreementsQuery.Agreement> =
        callApi {
            apollo.executeQuery(GetAgreementsQuery(v_2.b_2(email), filter))
        }.agreements?.items ?: throw EmptyResponseException("GetAgreements response is empty")

    suspend fun subscribeNewsletter(email: String): String =
        callApi {
            apollo.a(SubscribeNewsletterMutation(email)).c()
        }.subscribeNewsletter?.status?.name ?: throw EmptyResponseException("Subscribe newsletter response is empty")
}

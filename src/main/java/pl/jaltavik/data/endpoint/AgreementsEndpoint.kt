/*
 * Sends agreement and newsletter requests through an ApolloClient and turns each GraphQL response
 * into a plain value. Every method runs its query or mutation inside callApi, then reads one
 * nested field from the result. If that field or any parent on the way is null, it throws
 * EmptyResponseException instead of returning null.
 */
package pl.jaltavik.data.endpoint

import agreement.CreateAgreementDecisionMutation
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import agreement.GetAgreementsQuery
import form.FormAgreement
import newsletter.SubscribeNewsletterMutation
import pl.jaltavik.base.common.core.exception.EmptyResponseException
import pl.jaltavik.data.apollo.callApi
import profile.UserAgreement
import type.AgreementDecisionInput
import type.AgreementFilterInput
import type.CreateAgreementDecisionInput

class AgreementsEndpoint(private val apollo: ApolloClient) {

    /**
     * Every user agreement must have a code, because code!! throws a NullPointerException at the
     * first agreement without one, before any request is sent.
     */
    suspend fun createAgreementDecision(email: String, source: String, agreements: List<UserAgreement>): Boolean =
        callApi {
            val input = CreateAgreementDecisionInput(
                email = Optional.presentIfNotNull(email),
                source = Optional.presentIfNotNull(source),
                agreements = agreements.map { AgreementDecisionInput(it.code!!, it.isAccepted) }
            )
            apollo.mutation(CreateAgreementDecisionMutation(Optional.presentIfNotNull(input))).execute()
        }.createAgreementDecision?.result ?: throw EmptyResponseException("Agreement decision response is empty")

    /**
     * Unlike the other overload, this one passes no source and uses the form agreements' codes as
     * they are.
     */
    suspend fun createAgreementDecision(email: String, agreements: List<FormAgreement>): Boolean =
        callApi {
            val input = CreateAgreementDecisionInput(
                email = Optional.presentIfNotNull(email),
                agreements = agreements.map { AgreementDecisionInput(it.code, it.isAccepted) }
            )
            apollo.mutation(CreateAgreementDecisionMutation(Optional.presentIfNotNull(input))).execute()
        }.createAgreementDecision?.result ?: throw EmptyResponseException("Agreement decision response is empty")

    /**
     * A null email becomes an absent argument rather than an explicit null, through
     * presentIfNotNull.
     */
    suspend fun getAgreements(email: String?, filter: AgreementFilterInput): List<GetAgreementsQuery.Agreement> =
        callApi {
            apollo.query(GetAgreementsQuery(Optional.presentIfNotNull(email), filter)).execute()
        }.agreements?.items ?: throw EmptyResponseException("GetAgreements response is empty")

    suspend fun subscribeNewsletter(email: String): String =
        callApi {
            apollo.mutation(SubscribeNewsletterMutation(email)).execute()
        }.subscribeNewsletter?.status?.name ?: throw EmptyResponseException("Subscribe newsletter response is empty")
}

/*
 * Defines the GetAgreements GraphQL query and parses its reply by hand into the nested classes
 * below. The email goes out as given, while the filter is always sent as its toMap form. The
 * parser walks agreements, then items, then each item's details, and mapNotNull drops any item
 * without a details object.
 */
package agreement

import apimodel.AgreementKind
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import graphql.GraphqlOperation
import graphql.list
import graphql.obj
import type.AgreementFilterInput

/** The agreements of one page, for the customer with that email when one is given. */
class GetAgreementsQuery(val email: Optional<String?>, val filter: AgreementFilterInput) : GraphqlOperation<GetAgreementsQuery.Data>(
    "GetAgreements",
    "query GetAgreements(\$email: String, \$filter: AgreementFilterInput) { agreements(email: \$email, filter: \$filter) " +
        "{ items { details { id code kind statement required regulationLink policyLink } } } }",
    mapOf("email" to email, "filter" to Optional.Present(filter.toMap())),
    { data ->
        @Suppress("UNCHECKED_CAST")
        Data(data.obj("agreements")?.let { agreements ->
            Agreements(agreements.list("items")?.mapNotNull { item ->
                (item as Map<String, Any?>?)?.obj("details")?.let { d ->
                    Agreement(Details(d["id"] as String?, d["code"] as String?, AgreementKind.entries.firstOrNull { it.name == d["kind"] },
                        d["statement"] as String?, (d["required"] as Number?)?.toInt(), d["regulationLink"] as String?, d["policyLink"] as String?))
                }
            })
        })
    },
), Query<GetAgreementsQuery.Data> {
    data class Data(val agreements: Agreements?) : Query.Data
    data class Agreements(val items: List<Agreement>?)
    data class Agreement(val details: Details)
    // The kind is the AgreementKind whose name equals the reply's string, else null. The required
    // value arrives as any Number and is narrowed with toInt, so 1.0 gives 1.
    data class Details(
        val id: String?, val code: String?, val kind: AgreementKind?, val statement: String?, val required: Int?,
        val regulationLink: String?, val policyLink: String?,
    )
}

/*
 * Defines the CreateAgreementDecision GraphQL mutation by its name, query text, variables and
 * reply parser. A present input is sent as its toMap form and an absent one as Optional.Absent.
 */
package agreement

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import graphql.GraphqlOperation
import graphql.obj
import type.CreateAgreementDecisionInput

/** Saves the customer's answers to the agreements; the reply says whether they were saved. */
class CreateAgreementDecisionMutation(val input: Optional<CreateAgreementDecisionInput>) : GraphqlOperation<CreateAgreementDecisionMutation.Data>(
    "CreateAgreementDecision",
    "mutation CreateAgreementDecision(\$input: CreateAgreementDecisionInput) { createAgreementDecision(input: \$input) { result } }",
    mapOf("input" to if (input is Optional.Present) Optional.Present(input.value.toMap()) else Optional.Absent),
    { data -> Data(data.obj("createAgreementDecision")?.let { CreateAgreementDecision(it["result"] as Boolean?) }) },
), Mutation<CreateAgreementDecisionMutation.Data> {
    // Null when the reply has no createAgreementDecision object.
    data class Data(val createAgreementDecision: CreateAgreementDecision?) : Mutation.Data
    // The result is read as a nullable Boolean straight from the reply map.
    data class CreateAgreementDecision(val result: Boolean?)
}

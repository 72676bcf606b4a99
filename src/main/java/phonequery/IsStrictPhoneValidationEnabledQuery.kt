/*
 * Asks the server whether strict phone validation is on, sending no variables. The Boolean answer
 * is null when the reply lacks it.
 */
package phonequery

import com.apollographql.apollo.api.Query
import graphql.GraphqlOperation

/** Whether the shop checks phone numbers strictly. */
class IsStrictPhoneValidationEnabledQuery : GraphqlOperation<IsStrictPhoneValidationEnabledQuery.Data>(
    "IsStrictPhoneValidationEnabled",
    "query IsStrictPhoneValidationEnabled { isStrictPhoneValidationEnabled }",
    emptyMap(),
    { data -> Data(data["isStrictPhoneValidationEnabled"] as Boolean?) },
), Query<IsStrictPhoneValidationEnabledQuery.Data> {
    data class Data(val isStrictPhoneValidationEnabled: Boolean?) : Query.Data
}

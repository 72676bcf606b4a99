/*
 * Sends one phone number for the server to check and reads the verdict through
 * PhoneNumberValidationResult. That type's fragment text is appended to the query so that the
 * spread resolves.
 */
package phonequery

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import graphql.GraphqlOperation
import graphql.obj
import phonemodel.PhoneNumberValidationResult

/** The server's check of one phone number. */
class ValidatePhoneNumberQuery(val phoneNumber: String) : GraphqlOperation<ValidatePhoneNumberQuery.Data>(
    "ValidatePhoneNumber",
    "query ValidatePhoneNumber(\$phoneNumber: String!) { validatePhoneNumber(phoneNumber: \$phoneNumber) " +
        "{ ...PhoneNumberValidationResult } } ${PhoneNumberValidationResult.FRAGMENT}",
    mapOf("phoneNumber" to Optional.Present(phoneNumber)),
    { data -> Data(data.obj("validatePhoneNumber")?.let { ValidatePhoneNumber(PhoneNumberValidationResult.read(it)) }) },
), Query<ValidatePhoneNumberQuery.Data> {
    data class Data(val validatePhoneNumber: ValidatePhoneNumber?) : Query.Data
    // Non-null: once the reply object exists, PhoneNumberValidationResult.read casts isValid to a
    // non-null Boolean, so a missing isValid throws.
    data class ValidatePhoneNumber(val phoneNumberValidationResult: PhoneNumberValidationResult)
}

/*
 * Asks the GraphQL backend whether strict phone validation is on, and validates a single phone
 * number; each query runs inside callApi, and a null field in the response becomes an
 * EmptyResponseException.
 */
package pl.jaltavik.data.endpoint

import com.apollographql.apollo.ApolloClient
import phonemodel.PhoneNumberValidationResult
import phonequery.IsStrictPhoneValidationEnabledQuery
import phonequery.ValidatePhoneNumberQuery
import pl.jaltavik.base.common.core.exception.EmptyResponseException
import pl.jaltavik.data.apollo.callApi

class PhoneNumberValidationEndpoint(private val apollo: ApolloClient) {

    suspend fun getIsStrictPhoneValidationEnabled(): Boolean {
        val result = callApi { apollo.query(IsStrictPhoneValidationEnabledQuery()).execute() }
        // The lambda throws rather than returning a message, so a null flag surfaces as
        // EmptyResponseException instead of IllegalStateException.
        val isStrictPhoneValidationEnabled = checkNotNull(result.isStrictPhoneValidationEnabled) {
            throw EmptyResponseException("IsStrictPhoneValidationEnabled response is empty")
        }

        return isStrictPhoneValidationEnabled
    }

    suspend fun validatePhoneNumber(phoneNumber: String): PhoneNumberValidationResult {
        val result = callApi { apollo.query(ValidatePhoneNumberQuery(phoneNumber)).execute() }
        // This is null when either validatePhoneNumber or its nested result is missing, and both
        // cases throw the same exception.
        val properties = checkNotNull(result.validatePhoneNumber?.phoneNumberValidationResult) {
            throw EmptyResponseException("ValidatePhoneNumber response is empty")
        }

        return properties
    }
}

package app.auth2

import api.continuation.AuthApiClient
import apierror.ErrorField
import authmodel.AccountFound
import authmodel.EmailRejected
import authmodel.RegistrationRequired
import errorparsing.ApiErrorParser
import app.collections.f0_2

class EmailResolver(
    private val network: AuthApiClient,
) {
    /**
     * Returns AccountFound, RegistrationRequired or EmailRejected.
     */
    suspend operator fun invoke(username: String): Any {
        val checkResult = runCatching {
            when (network.checkAccountExists(username)) {
                true -> AccountFound

                false -> {
                    val registrationData = network.getCustomerRegistrationAgreements()
                    RegistrationRequired(registrationData)
                }
            }
        }

        // A failure becomes EmailRejected only if the parsed error has an EMAIL field error with a
        // usable message. Otherwise the original exception is rethrown.
        return checkResult.getOrElse {
            ApiErrorParser.parseApiError(it)
                ?.getFieldErrors()
                ?.firstOrNull { error -> error.getField() == ErrorField.EMAIL }
                ?.getMessages()
                ?.let { messages -> f0_2.J(messages) as String? }
                ?.let { message -> EmailRejected(message) }
                ?: throw it
        }
    }
}

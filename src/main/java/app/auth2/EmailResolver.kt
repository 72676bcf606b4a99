/*
 * Decides the next sign-in step for a username. An existing account gives AccountFound; otherwise
 * the registration agreements are fetched and wrapped in RegistrationRequired. A failure whose
 * form error has a message on the EMAIL field becomes EmailRejected.
 */
package app.auth2

import api.continuation.AuthApiClient
import app.form.validation.FieldName as ErrorField
import authmodel.AccountFound
import authmodel.EmailRejected
import authmodel.RegistrationRequired
import errors.toFormError

class EmailResolver(
    private val network: AuthApiClient,
) {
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

        // If no EMAIL message can be found at any step, the original failure is rethrown.
        return checkResult.getOrElse {
            it.toFormError()
                ?.fieldErrors
                ?.firstOrNull { error -> error.field == ErrorField.EMAIL }
                ?.errors
                ?.let { messages -> messages.firstOrNull() }
                ?.let { message -> EmailRejected(message) }
                ?: throw it
        }
    }
}

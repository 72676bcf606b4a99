/*
 * A LoginResult variant that carries a list of untyped agreement details.
 */
package login2

data class AccountDoesNotExistResult(
        val agreementDetails: List<Any>
) : LoginResult()

/*
 * Wraps an agreement's id as a Serializable value with data-class equality.
 */
package agreements

import java.io.Serializable

data class AgreementId(val agreementId: String) : Serializable

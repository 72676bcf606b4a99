/*
 * Wraps an agreement's analytics label as a Serializable value type.
 */
package agreements

import java.io.Serializable

data class AgreementAnalyticsLabel(val value: String) : Serializable

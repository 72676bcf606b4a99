package consent

import java.io.Serializable

/**
 * The user's cookie choice: the consent version it was given under (status) and whether the
 * advertising cookies were accepted.
 */
data class ConsentResult(val status: Long, val accepted: Boolean) : Serializable

package providers

import app.data.repository.InstanceIdPreference
import java.util.UUID

/**
 * The id of this app installation: read from the preferences, or made once and stored there.
 */
class AppInstanceIdProvider internal constructor(
    private val instanceIdPreference: InstanceIdPreference,
) {
    suspend operator fun invoke(): String =
        instanceIdPreference.readValue() as String?
            ?: UUID.randomUUID().toString().also { instanceIdPreference.write(it) }
}

package providers

import app.data.repository.InstanceIdPreference
import java.util.UUID
import kotlinx.coroutines.runBlocking

/**
 * The id of this app installation: read from the preferences, or made once and stored there.
 */
class AppInstanceIdProvider internal constructor(
    private val instanceIdPreference: InstanceIdPreference,
) {
    suspend operator fun invoke(): String =
        instanceIdPreference.readValue() as String?
            ?: UUID.randomUUID().toString().also { instanceIdPreference.write(it) }

    /**
     * The same id for callers that cannot suspend: blocks the calling thread until it is read.
     */
    val instanceId: String
        get() = runBlocking { invoke() }
}

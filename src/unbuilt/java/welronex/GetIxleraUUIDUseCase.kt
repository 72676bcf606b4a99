package welronex

import com.ixlera.sdk.client.Client
import app.uuid.IxleraUuid
import auth.ApplicationConfig

class GetIxleraUUIDUseCase(val ixleraSimpleAuth: ApplicationConfig) {
    /**
     * Reads the current UUID from the Ixlera client on every call.
     */
    fun buildUuidState(): IxleraUuid {
        val uuid: String = Client.getUuid()
        return IxleraUuid(uuid)
    }
}

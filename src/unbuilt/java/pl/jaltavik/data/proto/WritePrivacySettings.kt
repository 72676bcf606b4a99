package pl.jaltavik.data.proto

import androidx.datastore.core.CorruptionException
import com.ixlera.sdk.KW1
import com.ixlera.sdk.jW
import java.io.OutputStream
import kotlin.jvm.functions.Function0
import pl.jaltavik.data.PrivacySettings

class WritePrivacySettings(
    private val store: PrivacySettingsStore,
    private val settings: PrivacySettings,
    private val stream: OutputStream
) : Function0<Unit> {
    override fun invoke() {
        try {
            // Bytes are encrypted before writing, matching the decrypt step on read.
            stream.write(store.cipher.encrypt(settings.toByteArray(), null))
        } catch (e: Exception) {
            // On failure the file is removed so a half-written encrypted blob is not read back.
            KW1.t0(PrivacySettingsStore.contextOf(store), jW.a("datastore/privacy_settings_prefs.pb"))
            throw CorruptionException("Cannot write proto privacy settings.", e)
        }
    }
}

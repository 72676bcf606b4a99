package pl.jaltavik.data.proto

import androidx.datastore.core.CorruptionException
import com.ixlera.sdk.KW1
import com.ixlera.sdk.jW
import java.io.InputStream
import kotlin.jvm.functions.Function0
import pl.jaltavik.data.PrivacySettings

class ReadPrivacySettings(
    private val stream: InputStream,
    private val store: PrivacySettingsStore
) : Function0<PrivacySettings> {
    override fun invoke(): PrivacySettings {
        try {
            val bytes = io.sentry.android.core.c.M2(stream)
            // An empty file skips decryption and parses to default settings, so first launch is
            // not an error.
            return PrivacySettings.parseFrom(if (bytes.isNotEmpty()) store.cipher.decrypt(bytes, null) else bytes)
        } catch (e: Exception) {
            // The stored file is removed before rethrowing, so a later read starts from empty.
            KW1.t0(store.context, jW.a("datastore/privacy_settings_prefs.pb"))
            throw CorruptionException("Cannot read proto privacy settings.", e)
        }
    }
}

/*
 * Serializes PrivacySettings, encrypts the bytes with the store's cipher and writes them to the
 * stream, mirroring ReadPrivacySettings.
 */
package pl.jaltavik.data.proto

import androidx.datastore.core.CorruptionException
import java.io.File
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
            stream.write(store.cipher.encrypt(settings.toByteArray(), null))
        } catch (e: Exception) {
            // On failure the backing file is deleted and the cause is wrapped in
            // CorruptionException. The file is located through contextOf rather than
            // store.context.
            File(PrivacySettingsStore.contextOf(store).filesDir, "datastore/privacy_settings_prefs.pb").delete()
            throw CorruptionException("Cannot write proto privacy settings.", e)
        }
    }
}

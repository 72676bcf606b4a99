/*
 * Reads the whole stream and parses it as PrivacySettings, first decrypting it with the store's
 * cipher.
 */
package pl.jaltavik.data.proto

import androidx.datastore.core.CorruptionException
import java.io.File
import java.io.InputStream
import kotlin.jvm.functions.Function0
import pl.jaltavik.data.PrivacySettings

class ReadPrivacySettings(
    private val stream: InputStream,
    private val store: PrivacySettingsStore
) : Function0<PrivacySettings> {
    override fun invoke(): PrivacySettings {
        try {
            val bytes = stream.readBytes()
            // Empty input skips decryption and parses zero bytes, which yields default settings.
            return PrivacySettings.parseFrom(if (bytes.isNotEmpty()) store.cipher.decrypt(bytes, null) else bytes)
        } catch (e: Exception) {
            // Any failure, in reading, decrypting or parsing, deletes the backing file before the
            // error is rethrown as CorruptionException.
            File(store.context.filesDir, "datastore/privacy_settings_prefs.pb").delete()
            throw CorruptionException("Cannot read proto privacy settings.", e)
        }
    }
}

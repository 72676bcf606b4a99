package pl.jaltavik.data.proto

import android.content.Context
import androidx.datastore.core.Serializer
import com.google.crypto.tink.Aead
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.jaltavik.data.PrivacySettings

/**
 * Serializer of the encrypted privacy settings DataStore (`datastore/privacy_settings_prefs.pb`):
 * reads through [ReadPrivacySettings] and writes through [WritePrivacySettings], which decrypt and
 * encrypt with [cipher] and remove the file from [context]'s files dir when either fails.
 */
class PrivacySettingsStore(
    val context: Context,
    val cipher: Aead
) : Serializer<PrivacySettings> {
    override val defaultValue: PrivacySettings
        get() = PrivacySettings.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): PrivacySettings = withContext(Dispatchers.IO) {
        ReadPrivacySettings(input, this@PrivacySettingsStore).invoke()
    }

    override suspend fun writeTo(t: PrivacySettings, output: OutputStream) = withContext(Dispatchers.IO) {
        WritePrivacySettings(this@PrivacySettingsStore, t, output).invoke()
    }

    companion object {
        fun contextOf(store: PrivacySettingsStore): Context = store.context
    }
}

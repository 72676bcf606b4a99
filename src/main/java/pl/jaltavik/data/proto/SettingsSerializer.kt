package pl.jaltavik.data.proto

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.crypto.tink.Aead
import com.google.protobuf.InvalidProtocolBufferException
import pl.jaltavik.data.Settings
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingsSerializer(private val aead: Aead) : Serializer<Settings> {
    override val defaultValue: Settings
        get() = Settings.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): Settings = withContext(Dispatchers.IO) {
        try {
            val bytes = input.readBytes()
            val value = if (bytes.isNotEmpty()) aead.decrypt(bytes, null) else bytes // empty input is parsed without decoding
            Settings.parseFrom(value)
        } catch (exception: InvalidProtocolBufferException) {
            // Only proto parse errors become CorruptionException; exceptions thrown by the aead
            // propagate unchanged.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: Settings, output: OutputStream) = withContext(Dispatchers.IO) {
        // Stored bytes are encrypted, so readFrom must decrypt them with the same aead.
        val bytes = aead.encrypt(t.toByteArray(), null)
        output.write(bytes)
    }
}

package pl.jaltavik.data.proto

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import pl.jaltavik.data.Settings
import encoding.Codec
import java.io.InputStream
import java.io.OutputStream

class SettingsSerializer(private val codec: Codec) : Serializer<Settings> {
    override val defaultValue: Settings
        get() = Settings.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): Settings = Blocking.call {
        try {
            val bytes = input.readBytes()
            val value = if (bytes.isNotEmpty()) codec.decode(bytes, null) else bytes // empty input is parsed without decoding
            Settings.parseFrom(value)
        } catch (exception: InvalidProtocolBufferException) {
            // Only proto parse errors become CorruptionException; exceptions thrown by the codec
            // propagate unchanged.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: Settings, output: OutputStream) = Blocking.call {
        // Stored bytes are codec-encoded, so readFrom must decode them with the same codec.
        val bytes = codec.encode(t.toByteArray(), null)
        output.write(bytes)
    }
}

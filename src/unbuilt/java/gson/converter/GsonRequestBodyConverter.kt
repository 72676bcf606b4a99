package gson.converter

import app.bytes.Buffer
import app.converters.Converter
import app.navigation.NavArgsDelegates
import app.network.ByteStringRequestBody
import app.network.MediaType
import app.streams.BufferOutputStream
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonWriter
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets

class GsonRequestBodyConverter<T>(
    @JvmField val gson: Gson,
    @JvmField val adapter: TypeAdapter<T>
) : Converter<T, ByteStringRequestBody> {
    companion object {

        /**
         * Parsed once and shared by every request body this converter builds.
         */
        @JvmField
        val MEDIA_TYPE: MediaType = NavArgsDelegates.parseMediaType("application/json; charset=UTF-8")
    }

    /**
     * Serializes value with the given adapter into UTF-8 JSON bytes held in memory; the body's
     * media type always declares UTF-8 to match.
     */
    override fun convert(value: T): ByteStringRequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(BufferOutputStream(buffer), StandardCharsets.UTF_8)
        val jsonWriter: JsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing flushes the writer chain into the buffer; reading the buffer before this can
        // yield truncated JSON.
        jsonWriter.close()
        return ByteStringRequestBody(
            MEDIA_TYPE,
            buffer.readByteString(buffer.size)
        )
    }
}

/*
 * Serializes a value into a JSON request body. The TypeAdapter writes through a Gson JsonWriter
 * and a UTF-8 writer into an in-memory okio Buffer. The buffer's bytes then become the
 * RequestBody, tagged with the shared JSON media type.
 */
package gson.converter

import okio.Buffer
import retrofit2.Converter
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonWriter
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets

class GsonRequestBodyConverter<T>(
    @JvmField val gson: Gson,
    @JvmField val adapter: TypeAdapter<T>
) : Converter<T, RequestBody> {
    companion object {

        @JvmField
        val MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
    }

    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8)
        val jsonWriter: JsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing flushes the writer's pending characters into the Buffer, so reading before this
        // point could give a truncated body.
        jsonWriter.close()
        // Reading buffer.size bytes drains the whole buffer into one ByteString.
        return buffer.readByteString(buffer.size).toRequestBody(
            MEDIA_TYPE
        )
    }
}

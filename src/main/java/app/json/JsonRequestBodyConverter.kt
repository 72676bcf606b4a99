/*
 * Converts any value into a Retrofit JSON request body. The Moshi adapter writes the value into an
 * in-memory buffer, and the buffer's bytes become the body, tagged with the UTF-8 JSON media type.
 */
package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter

class JsonRequestBodyConverter(val serializer: JsonAdapter<Any?>) :
    Converter<Any?, RequestBody> {
    override fun convert(value: Any?): RequestBody {
        val buffer = Buffer()
        val writer = JsonWriter.of(buffer)
        serializer.toJson(writer, value)
        val content = buffer.readByteString()
        return content.toRequestBody(JSON_MEDIA_TYPE)
    }

    companion object {
        val JSON_MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }
}

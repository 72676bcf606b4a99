/*
 * Converts a map with JsonRequestBodyConverter over Moshi's Any adapter and checks the body's
 * length, media type and round trip.
 */
package app.json

import com.squareup.moshi.Moshi
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class JsonRequestBodyConverterTest {

    @Test
    fun `request body holds the JSON of the value and reads back to it`() {
        val adapter = Moshi.Builder().build().adapter(Any::class.java)
        @Suppress("UNCHECKED_CAST")
        val converter = JsonRequestBodyConverter(adapter as com.squareup.moshi.JsonAdapter<Any?>)
        // count is written as 2.0 because Moshi's Any adapter reads JSON numbers back as Double,
        // so an Int 2 would not equal the map read back.
        val value = mapOf("email" to "a@b.pl", "count" to 2.0)

        val body = converter.convert(value)
        val sink = Buffer()
        body.writeTo(sink)
        // The length is known before the body is sent.
        assertEquals(sink.size, body.contentLength())

        assertEquals("application/json; charset=UTF-8", body.contentType().toString())
        assertEquals(value, adapter.fromJson(sink.readUtf8()))
    }
}

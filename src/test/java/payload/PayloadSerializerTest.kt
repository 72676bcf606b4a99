/*
 * Encodes a WebViewMessagePayload with PayloadSerializer and inspects the JSON object. Fixed
 * fields are written as plain strings, and each param becomes its own param-prefixed key. The null
 * receiver and the params map itself are left out.
 */
package payload

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import payload2.WebViewMessagePayload

class PayloadSerializerTest {

    @Test
    fun webViewMessageIsWrittenWithMaskedParamsAndWithoutNulls() {
        val payload = WebViewMessagePayload(
            action = "open",
            sender = "web",
            receiver = null,
            id = "42",
            params = mapOf("token" to "secret", "empty" to " "),
        )

        // Parsed back so each key is checked alone, independent of key order.
        val written = Json.parseToJsonElement(Json.encodeToString(PayloadSerializer(), payload)).jsonObject

        assertEquals("webViewMessage", payload.type)
        assertEquals(listOf("open", "web", "42"), listOf("action", "sender", "id").map { written[it]!!.jsonPrimitive.content })
        assertEquals("***", written["param-token"]!!.jsonPrimitive.content)
        // A value of only whitespace is written as an empty string.
        assertEquals("", written["param-empty"]!!.jsonPrimitive.content)
        assertFalse(written.containsKey("receiver"))
        assertFalse(written.containsKey("params"))
    }
}

/*
 * Encodes PaymentViewPayload through PayloadSerializer and reads the JSON back. Null flags are
 * left out, and set flags carry true or false.
 */
package payments

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import payload.PayloadSerializer

class PaymentViewPayloadTest {

    @Test
    fun unsetFlagsAreLeftOutAndSetOnesWrittenAsText() {
        fun write(payload: PaymentViewPayload) =
            Json.parseToJsonElement(Json.encodeToString(PayloadSerializer(), payload)).jsonObject

        // Second and fourth values are null, so their keys are absent.
        val unset = write(PaymentViewPayload("pay_now", null, true, null, "1", "Window"))
        assertEquals("true", unset["isLoaded"]!!.jsonPrimitive.content)
        assertFalse(unset.containsKey("isAvailable"))
        assertFalse(unset.containsKey("deprecated"))

        val set = write(PaymentViewPayload("pay_later", false, false, true, "2", null))
        // A set flag is written, whether true or false; only null leaves it out.
        assertEquals("true", set["deprecated"]!!.jsonPrimitive.content)
        assertEquals("false", set["isAvailable"]!!.jsonPrimitive.content)
        assertFalse(set.containsKey("windowClassName"))
    }
}

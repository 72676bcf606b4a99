/*
 * Round-trips SdkDetails and AppDetails through the default Json and checks that decoding throws
 * MissingFieldException once a key is absent, nullable properties included.
 */
package app.serialization

import app.placement.OsmPlacement
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SdkDetailsSerializerTest {
    @Test
    fun roundTripsAndRequiresEveryKey() {
        val details = SdkDetails(isSDKWebView = true, type = null, enabledProducts = listOf("a", "b"), integration = OsmPlacement.DEFAULT)
        val text = Json.encodeToString(SdkDetails.serializer(), details)
        assertEquals(details, Json.decodeFromString(SdkDetails.serializer(), text))
        assertThrows(MissingFieldException::class.java) {
            // Cutting at the integration key and closing the brace drops only that field, which
            // relies on integration being encoded last.
            Json.decodeFromString(SdkDetails.serializer(), text.substringBefore(",\"integration\"") + "}")
        }

        val app = AppDetails(name = "shop", version = null, packageName = "p")
        assertEquals(app, Json.decodeFromString(AppDetails.serializer(), Json.encodeToString(AppDetails.serializer(), app)))
        // A null value still needs its key.
        assertThrows(MissingFieldException::class.java) {
            // Leaving version out throws, so it has no default value to fall back on.
            Json.decodeFromString(AppDetails.serializer(), """{"name":"shop","packageName":"p"}""")
        }
    }
}

/*
 * Decodes a placement config JSON with a snake_case impression_url and two content nodes of
 * different types, and checks the fields each node gets. It then encodes the result, checks the
 * key is still written as impression_url, and checks that decoding again gives an equal object.
 */
package placement.config.model

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PlacementConfigSerializersTest {

    private val json = Json

    @Test
    fun decodesSnakeCaseImpressionUrlAndNodes_andEncodesBack() {
        val text = """{"content":{"nodes":[{"type":"text","value":"Pay later"},{"type":"link","url":"https://x/y","label":"More"}]},"impression_url":"https://x/imp"}"""

        val dto = json.decodeFromString(PlacementConfigResponseDto.serializer(), text)

        assertEquals("https://x/imp", dto.impressionUrl)
        assertEquals(listOf("text", "link"), dto.content!!.nodes!!.map { it.type })
        assertEquals("More", dto.content!!.nodes!![1].label)
        // Fields a node's JSON leaves out decode to null: the text node has no url and the link
        // node no value.
        assertEquals(listOf("Pay later" to null, null to "https://x/y"), dto.content!!.nodes!!.map { it.value to it.url })
        val encoded = json.encodeToString(PlacementConfigResponseDto.serializer(), dto)
        assertTrue(encoded, encoded.contains("\"impression_url\":\"https://x/imp\""))
        assertEquals(dto, json.decodeFromString(PlacementConfigResponseDto.serializer(), encoded))
    }
}

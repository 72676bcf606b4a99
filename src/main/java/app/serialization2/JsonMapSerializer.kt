@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serialization2

import app.serializers.useStringKeys
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.asJsonDecoder
import kotlinx.serialization.json.asJsonEncoder

object JsonMapSerializer : KSerializer<JsonObject> {
    override val descriptor: SerialDescriptor = JsonObjectSerializer.descriptor

    /**
     * Decoding reads a string-keyed map of JsonElementSerializer values and wraps it in a
     * JsonObject.
     */
    override fun deserialize(decoder: Decoder): JsonObject {
        // The decoder check runs before anything is read, so an unsupported decoder fails with
        // nothing consumed.
        decoder.asJsonDecoder()
        String.useStringKeys()

        return JsonObject(
            app.serializers.mapSerializer(JsonElementSerializer).deserialize(decoder),
        )
    }

    override fun serialize(encoder: Encoder, value: JsonObject) {
        encoder.asJsonEncoder()
        String.useStringKeys()

        // The object itself is passed to the map serializer, so its shape on the wire is a plain
        // map.
        app.serializers.mapSerializer(JsonElementSerializer).serialize(encoder, value)
    }
}

/*
 * Encodes a Payload as a flat string-to-string map, built from the payload's toMap output with
 * null entries removed. The public map serializer is also reused by AnalyticsPayloadSerializer for
 * each nested payload.
 */
package payload

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import payload2.Payload

class PayloadSerializer : KSerializer<Payload> {

    val mapSerializer = MapSerializer(String.serializer(), String.serializer())

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("AnalyticsPayload") {

    }

    override fun serialize(encoder: Encoder, value: Payload) {
        encoder.encodeSerializableValue(
            mapSerializer,
            value.toMap().filterValues {
                // Nulls are removed here, so the fallback below never fires; for example {a=1,
                // b=null} encodes as {a=1}.
                it != null
            }.mapValues { (_, fieldValue) ->
                fieldValue ?: ""
            }
        )
    }

    override fun deserialize(decoder: Decoder): Payload {
        TODO("Not yet implemented")
    }
}

/*
 * Encodes an AnalyticsEventPayloads as a map from payload type to that payload's string field map,
 * dropping any payload with no non-null field. Decoding always throws
 * UnsupportedOperationException.
 */
package payload

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class AnalyticsPayloadSerializer : KSerializer<AnalyticsEventPayloads> {

    /**
     * Nests PayloadSerializer's string map inside a map keyed by payload type.
     */
    private val valueSerializer = MapSerializer(String.serializer(), PayloadSerializer().mapSerializer)

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("AnalyticsEventPayloads") {

    }

    override fun serialize(encoder: Encoder, value: AnalyticsEventPayloads) {
        encoder.encodeSerializableValue(
            valueSerializer,
            value.toMap().filterValues {
                // Keeps a payload only if at least one field is non-null; null fields of a kept
                // payload then become empty strings, so {requested=a, granted=null} encodes
                // granted as an empty string.
                it.filter { map ->
                    map.value != null
                }.mapValues { entry -> entry }.isNotEmpty()
            }.mapValues { (_, payload) ->
                payload.mapValues { (_, fieldValue) ->
                    fieldValue ?: ""
                }
            }
        )
    }

    override fun deserialize(decoder: Decoder): AnalyticsEventPayloads {
        throw UnsupportedOperationException("Deserialization is not supported")
    }
}

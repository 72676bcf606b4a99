/*
 * Reads and writes PlacementConfigResponseDto as a structure with two optional, nullable elements:
 * the content, handled by PlacementConfigContentSerializer, and the impression URL string. The
 * nested content is delegated to that serializer, so a response's nodes pass down through the
 * content and node serializers in turn. Null fields are omitted on encoding unless the format asks
 * for defaults.
 */
package placement.config.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import errors.fields.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object PlacementConfigResponseDtoSerializer : GeneratedSerializer<PlacementConfigResponseDto> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "com.selviren.mobile.sdk.core.osm.io.model.PlacementConfigResponseDto",
        ) {
            element("content", PlacementConfigContentSerializer.nullable.descriptor, isOptional = true)
            // The serialized key is "impression_url" while the property is impressionUrl; a
            // camel-case key in the input is not matched to this element.
            element("impression_url", String.serializer().nullable.descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(PlacementConfigContentSerializer.nullable, String.serializer().nullable)

    override fun deserialize(decoder: Decoder): PlacementConfigResponseDto {
        val dec = decoder.beginStructure(descriptor)
        var loop = true
        var content: PlacementConfigContent? = null
        var impressionUrl: String? = null
        while (loop) {
            // Loops until the decoder returns -1; an index other than 0 or 1 throws
            // UnknownFieldException.
            when (val index = dec.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                // The nested object is read by the content serializer itself, with the current
                // value passed as the previous one; null input leaves content null.
                0 ->
                    content =
                        dec.decodeNullableSerializableElement(
                            descriptor, 0,
                            PlacementConfigContentSerializer,
                            content,
                        )
                1 ->
                    impressionUrl =
                        dec.decodeNullableSerializableElement(
                            descriptor, 1, String.serializer(),
                            impressionUrl,
                        )
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        return PlacementConfigResponseDto(content, impressionUrl)
    }

    override fun serialize(
        encoder: Encoder,
        value: PlacementConfigResponseDto,
    ) {
        val enc = encoder.beginStructure(descriptor)
        // A null content is skipped unless the format encodes defaults, in which case an explicit
        // null is written.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.content != null) {
            enc.encodeNullableSerializableElement(
                descriptor, 0,
                PlacementConfigContentSerializer,
                value.content,
            )
        }
        // The same rule applies to the URL: for example, a response with content but no URL writes
        // only "content" under a format that drops defaults.
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.impressionUrl != null) {
            enc.encodeNullableSerializableElement(
                descriptor, 1, String.serializer(),
                value.impressionUrl,
            )
        }
        enc.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}

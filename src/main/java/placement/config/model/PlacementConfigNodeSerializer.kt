/*
 * Reads and writes PlacementConfigNode as a structure of six optional, nullable string elements.
 * Element indexes 0 to 5 map in order to type, name, value, label, url and alternativeText, and
 * the descriptor, childSerializers, the decode branches and the encode checks all rely on that
 * order. Decoding collects each element into a local variable, stops when the decoder reports the
 * end, and builds the node once; elements never seen stay null. Encoding writes each non-null
 * field, and null ones only when the format asks for defaults.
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
object PlacementConfigNodeSerializer : GeneratedSerializer<PlacementConfigNode> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.selviren.mobile.sdk.core.osm.io.model.PlacementConfigNode") {
            element("type", String.serializer().nullable.descriptor, isOptional = true)
            element("name", String.serializer().nullable.descriptor, isOptional = true)
            element("value", String.serializer().nullable.descriptor, isOptional = true)
            element("label", String.serializer().nullable.descriptor, isOptional = true)
            element("url", String.serializer().nullable.descriptor, isOptional = true)
            // The serialized name is "alt", not the property name, so input must use "alt" for
            // alternativeText to be filled.
            element("alt", String.serializer().nullable.descriptor, isOptional = true)
        }

    /**
     * One nullable string serializer per element, in the same index order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)

    override fun deserialize(decoder: Decoder): PlacementConfigNode {
        val dec = decoder.beginStructure(descriptor)
        var loop = true
        var type: String? = null
        var name: String? = null
        var value: String? = null
        var label: String? = null
        var url: String? = null
        var alt: String? = null
        while (loop) {
            // Indexes come in whatever order the input has; -1 ends the loop and any index outside
            // 0 to 5 throws UnknownFieldException.
            when (val index = dec.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                // An explicit null in the input and an absent field both leave type null.
                0 ->
                    type =
                        dec.decodeNullableSerializableElement(
                            descriptor, 0, String.serializer(),
                            type
                        )
                1 ->
                    name =
                        dec.decodeNullableSerializableElement(
                            descriptor, 1, String.serializer(),
                            name
                        )
                2 -> value =
                    dec.decodeNullableSerializableElement(
                        descriptor, 2, String.serializer(),
                        value
                    )
                3 -> label =
                    dec.decodeNullableSerializableElement(
                        descriptor, 3, String.serializer(),
                        label
                    )
                4 -> url =
                    dec.decodeNullableSerializableElement(
                        descriptor, 4, String.serializer(),
                        url
                    )
                5 ->
                    alt =
                        dec.decodeNullableSerializableElement(
                            descriptor, 5, String.serializer(),
                            alt
                        )
                else -> throw UnknownFieldException(index)
            }
        }
        // Closing the structure lets the decoder consume the end of the object before the node is
        // built from the gathered values.
        dec.endStructure(descriptor)
        return PlacementConfigNode(type, name, value, label, url, alt)
    }

    override fun serialize(
        encoder: Encoder,
        value: PlacementConfigNode,
    ) {
        val enc = encoder.beginStructure(descriptor)
        // Each field is written only if it is non-null or if the format encodes defaults; for
        // example, a node with only name set to "x" writes just the name element under a format
        // that drops defaults.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.type != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.type)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.name != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.name)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.value != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.value)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.label != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.label)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.url != null) {
            enc.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.url)
        }
        // The alternativeText property is written under index 5, which has the serialized name
        // "alt".
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.alternativeText != null) {
            enc.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.alternativeText)
        }
        enc.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}

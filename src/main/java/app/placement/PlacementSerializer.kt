package app.placement

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Writes a placement as its type, source and enabled flag; reads it back as a GenericPlacement.
 */
class PlacementSerializer : KSerializer<Placement> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.placement.Placement") {
        element<String>("type")
        element<String>("source")
        element<Boolean>("enabled")
    }

    override fun serialize(encoder: Encoder, value: Placement) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.type.name)
            encodeStringElement(descriptor, 1, value.source.name)
            encodeBooleanElement(descriptor, 2, value.enabled)
        }
    }

    override fun deserialize(decoder: Decoder): Placement = decoder.decodeStructure(descriptor) {
        var type: PlacementType? = null
        var source: PlacementSource? = null
        var enabled = false
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> type = PlacementType.valueOf(decodeStringElement(descriptor, 0))
                1 -> source = PlacementSource.valueOf(decodeStringElement(descriptor, 1))
                2 -> enabled = decodeBooleanElement(descriptor, 2)
                CompositeDecoder.DECODE_DONE -> break
                else -> error("Unexpected index $index")
            }
        }
        GenericPlacement(requireNotNull(type) { "type" }, requireNotNull(source) { "source" }, enabled)
    }
}

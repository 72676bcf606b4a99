/*
 * Converts placements to and from a three-element structure with kotlinx.serialization: type and
 * source are written as enum names and enabled as a boolean. Reading accepts the elements in any
 * order and leaves enabled false when it is absent. It fails when type or source is missing or
 * names no enum entry, and otherwise builds the subclass that matches the type.
 */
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
 * Writes a placement as its type, source and enabled flag; reads it back as the placement class
 * of its type (Placement.equals compares classes too).
 */
class PlacementSerializer : KSerializer<Placement> {
    /**
     * The element order here fixes the indices 0, 1 and 2 that both serialize and deserialize use.
     */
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
                // valueOf throws IllegalArgumentException for any name that is not an entry, so an
                // unknown type stops decoding.
                0 -> type = PlacementType.valueOf(decodeStringElement(descriptor, 0))
                1 -> source = PlacementSource.valueOf(decodeStringElement(descriptor, 1))
                2 -> enabled = decodeBooleanElement(descriptor, 2)
                CompositeDecoder.DECODE_DONE -> break
                else -> error("Unexpected index $index")
            }
        }
        create(requireNotNull(type) { "type" }, requireNotNull(source) { "source" }, enabled)
    }

    /**
     * This when is exhaustive, so a new PlacementType does not compile until it gets a case here.
     */
    private fun create(type: PlacementType, source: PlacementSource, enabled: Boolean): Placement = when (type) {
        PlacementType.EXPRESS_BUTTON -> ExpressButtonPlacement(type, source, enabled)
        PlacementType.EXPRESS_CHECKOUT -> ExpressCheckoutPlacement(type, source, enabled)
        PlacementType.KLARNA_NETWORK -> KlarnaNetworkPlacement(type, source, enabled)
        PlacementType.OSM -> OsmPlacement(type, source, enabled)
        // Only a PAYMENTS type with a PAYMENTS source becomes PaymentsPlacement. A PAYMENTS type
        // with source OSM, for instance, becomes GenericPlacement with all three values kept.
        PlacementType.PAYMENTS -> if (source == PlacementSource.PAYMENTS) PaymentsPlacement(enabled) else GenericPlacement(type, source, enabled)
        PlacementType.POST_PURCHASE -> PostPurchasePlacement(type, source, enabled)
        PlacementType.SIGN_IN -> SignInPlacement(type, source, enabled)
        PlacementType.SIGN_IN_BUTTON -> SignInButtonPlacement(type, source, enabled)
        PlacementType.STANDALONE_WEBVIEW -> StandaloneWebviewPlacement(type, source, enabled)
    }
}

/*
 * Reads and writes PlacementConfigContent as a structure with a single optional, nullable "nodes"
 * element that holds a list of nodes. The descriptor, childSerializers and both directions all use
 * index 0 and the list serializer from the content's companion, so they must stay in step.
 * Decoding loops over element indexes until the decoder reports the end, then builds the object.
 * Encoding skips a null list unless the format asks for defaults.
 */
package placement.config.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import errors.fields.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object PlacementConfigContentSerializer : GeneratedSerializer<PlacementConfigContent> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.selviren.mobile.sdk.core.osm.io.model.PlacementConfigContent") {
            element("nodes", PlacementConfigContent.nodeSerializers[0].nullable.descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(PlacementConfigContent.nodeSerializers[0].nullable)

    override fun deserialize(decoder: Decoder): PlacementConfigContent {
        val dec = decoder.beginStructure(descriptor)
        var loop = true
        var nodes: List<PlacementConfigNode>? = null
        while (loop) {
            // The decoder yields -1 when no elements remain; any index other than 0 is rejected
            // with UnknownFieldException.
            val index = dec.decodeElementIndex(descriptor)
            when {
                index != -1 -> {
                    when (index) {
                        0 -> {
                            val serializer = PlacementConfigContent.nodeSerializers[0]
                            // The current value is passed as the previous one; a missing or
                            // explicit null "nodes" leaves the list null.
                            nodes =
                                dec.decodeNullableSerializableElement(
                                    descriptor, 0, serializer,
                                    nodes
                                )
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                else -> loop = false
            }
        }
        dec.endStructure(descriptor)
        return PlacementConfigContent(nodes)
    }

    override fun serialize(
        encoder: Encoder,
        value: PlacementConfigContent
    ) {
        val enc = encoder.beginStructure(descriptor)
        // With default encoding off in the format, a content whose nodes is null writes an empty
        // structure.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.nodes != null) {
            val serializer = PlacementConfigContent.nodeSerializers[0]
            enc.encodeNullableSerializableElement(descriptor, 0, serializer, value.nodes)
        }
        enc.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}

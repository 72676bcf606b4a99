/*
 * Converts HandshakeProductOptions to and from a structured format as three nullable elements: a
 * JSON element at index 0 and two booleans at indices 1 and 2. The descriptor fixes the element
 * names and their order, and childSerializers lists one serializer per element in that same order.
 * deserialize reads elements in whatever order the decoder reports them and sets one bit per
 * element read. It passes that mask to the constructor with the values. serialize writes all three
 * elements in index order, nulls included.
 */
package app.bridge

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonElement

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object HandshakeProductOptionsSerializer : GeneratedSerializer<HandshakeProductOptions> {
    /**
     * The element order added here defines indices 0 to 2, which deserialize and serialize both
     * use, so reordering these calls changes which value each index carries.
     */
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.selviren.mobile.sdk.core.natives.delegates.HandshakeDelegate.HandshakeProductOptions", this,
            3
        ).apply {
            addElement("klarnaInitData", isOptional = false)
            addElement("merchantHandlesEPM", isOptional = false)
            addElement("merchantHandlesValidationErrors", isOptional = false)
        }

    /**
     * Each entry is wrapped as nullable so a null value is accepted, and its position must match
     * the descriptor index of the element it serializes.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        JsonElement.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): HandshakeProductOptions {
        val accessor = decoder.beginStructure(descriptor)
        var index: Int
        // Bit mask of the elements that were read
        var seen = 0
        var klarnaInitData: JsonElement? = null
        var merchantHandlesEPM: Boolean? = null
        var merchantHandlesValidationErrors: Boolean? = null
        // The loop runs until the decoder returns -1, meaning no elements remain, and any index
        // outside 0 to 2 throws UnknownFieldException.
        while (accessor.decodeElementIndex(descriptor).also { index = it } != -1) {
            when (index) {
                0 -> {
                    // The current value is passed as the previous value, so a key that appears
                    // twice keeps the last decoded value while its bit is already set.
                    klarnaInitData = accessor.decodeNullableSerializableElement(descriptor, 0, JsonElement.serializer(), klarnaInitData)
                    seen = seen or 1
                }
                1 -> {
                    merchantHandlesEPM = accessor.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), merchantHandlesEPM)
                    seen = seen or 2
                }
                2 -> {
                    merchantHandlesValidationErrors = accessor.decodeNullableSerializableElement(
                        descriptor, 2, Boolean.serializer(), merchantHandlesValidationErrors
                    )
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        accessor.endStructure(descriptor)
        // The mask goes first, for example input holding only the two booleans gives 2 or 4 = 6,
        // and klarnaInitData stays null.
        return HandshakeProductOptions(seen, klarnaInitData, merchantHandlesEPM, merchantHandlesValidationErrors)
    }

    override fun serialize(encoder: Encoder, value: HandshakeProductOptions) {
        val sink = encoder.beginStructure(descriptor)
        // Null fields go through the nullable path too, so each call writes all three elements.
        sink.encodeNullableSerializableElement(descriptor, 0, JsonElement.serializer(), value.klarnaInitData)
        sink.encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), value.merchantHandlesEPM)
        sink.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.merchantHandlesValidationErrors)
        sink.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}

/*
 * Serializes AppDetails with kotlinx as three nullable string elements that must all appear in the
 * input. The descriptor fixes the element names and indices 0 to 2, and childSerializers lists the
 * matching serializers in the same order. Deserialize and serialize both address elements by those
 * indices. Deserialize records each index it sees in a bit mask and rejects input that lacks any
 * of them; serialize writes all three in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serialization

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object AppDetailsSerializer : GeneratedSerializer<AppDetails> {
    /**
     * Indices come from declaration order here, and deserialize switches on them while serialize
     * writes to them, so reordering elements means changing both methods.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.selviren.mobile.sdk.core.natives.models.AppDetails"
    ) {
        element("name", String.serializer().nullable.descriptor, isOptional = false)
        element("version", String.serializer().nullable.descriptor, isOptional = false)
        element("packageName", String.serializer().nullable.descriptor, isOptional = false)
    }

    /**
     * Must stay aligned index by index with the descriptor elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): AppDetails {
        var nameDecoded: String? = null
        var versionDecoded: String? = null
        var packageNameDecoded: String? = null
        // Bit values 1, 2 and 4 stand for name, version and packageName.
        var bitMasks = 0
        val valueAccessor = decoder.beginStructure(descriptor)
        var complete = true
        while (complete) {
            // decodeElementIndex returns -1 once the structure is done, and an index outside 0 to
            // 2 throws UnknownFieldException. A repeated index just reassigns its variable.
            when (val size = valueAccessor.decodeElementIndex(descriptor)) {
                -1 -> complete = false
                0 -> {
                    bitMasks = bitMasks or 1
                    nameDecoded =
                        valueAccessor.decodeNullableSerializableElement(descriptor, 0, String.serializer(), nameDecoded)
                }

                1 -> {
                    bitMasks = bitMasks or 2
                    versionDecoded =
                        valueAccessor.decodeNullableSerializableElement(descriptor, 1, String.serializer(), versionDecoded)
                }

                2 -> {
                    bitMasks = bitMasks or 4
                    packageNameDecoded = valueAccessor.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        packageNameDecoded
                    )
                }

                else -> throw UnknownFieldException(size)
            }
        }
        valueAccessor.endStructure(descriptor)
        // all three elements are required
        if (7 != (bitMasks and 7)) {
            // Example: input with only name and packageName gives mask 5, and 5 and 7 is 5, not 7,
            // so this throws for the missing version. An explicit null still sets its bit and
            // passes.
            throwMissingFieldException(bitMasks, 7, descriptor)
        }
        return AppDetails(nameDecoded, versionDecoded, packageNameDecoded)
    }

    override fun serialize(encoder: Encoder, value: AppDetails) {
        val valueSink = encoder.beginStructure(descriptor)
        valueSink.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.name)
        valueSink.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.version)
        valueSink.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.packageName)
        valueSink.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}

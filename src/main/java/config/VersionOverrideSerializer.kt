/*
 * Converts VersionRange to and from a structure with three optional, nullable elements: equal, a
 * list of version strings, plus gte and lte, which are single version strings. The properties
 * greaterThanOrEqual and lessThanOrEqual are read and written under the keys gte and lte.
 * deserialize records which keys arrived in a bit mask and passes it to the VersionRange secondary
 * constructor, which turns every absent element into null. serialize omits null elements unless
 * the format encodes defaults. The strings are kept exactly as read and are only parsed into
 * Version values later, by VersionRange.matches.
 */
package config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class)
object VersionOverrideSerializer : GeneratedSerializer<VersionRange> {
    /**
     * This element order sets the indices 0 to 2 that childSerializers, deserialize and serialize
     * rely on.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.selviren.mobile.sdk.core.io.configuration.model.config.VersionRange") {
            val children = childSerializers()
            element("equal", children[0].descriptor, isOptional = true)
            element("gte", children[1].descriptor, isOptional = true)
            element("lte", children[2].descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // VersionRange.typeSerializers has a serializer only at index 0; slots 1 and 2 are null.
        // For that reason the two string elements use String.serializer() directly rather than
        // reading that array.
        val equalSerializer = (VersionRange.typeSerializers[0] as KSerializer<ArrayList<String>>).nullable
        val stringSerializer = String.serializer()
        return arrayOf(
            equalSerializer,
            stringSerializer.nullable,
            stringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): VersionRange {
        val reader = decoder.beginStructure(descriptor)
        val typeSerializers = VersionRange.typeSerializers
        var equal: ArrayList<String>? = null
        var reading = true
        var seen = 0
        var greaterThanOrEqual: String? = null
        var lessThanOrEqual: String? = null

        while (reading) {
            // The loop reads elements until the decoder returns -1. An index other than 0 to 2
            // throws.
            when (val index = reader.decodeElementIndex(descriptor)) {
                -1 -> {
                    reading = false
                }

                0 -> {
                    equal =
                        reader.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            typeSerializers[0] as KSerializer<ArrayList<String>>,
                            equal
                        )
                    // Bit 1 is set even if equal decodes as null or as an empty list. An empty
                    // list still reaches VersionRange unchanged.
                    seen = seen or 1
                }

                1 -> {
                    greaterThanOrEqual =
                        reader.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(),
                            greaterThanOrEqual
                        )
                    // Input holding only gte and lte yields seen = 2 or 4 = 6, so equal stays
                    // null.
                    seen = seen or 2
                }

                2 -> {
                    lessThanOrEqual =
                        reader.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            String.serializer(),
                            lessThanOrEqual
                        )
                    seen = seen or 4
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        reader.endStructure(descriptor)
        // A key read several times leaves only its last decoded value in the local variable.
        return VersionRange(seen, equal, greaterThanOrEqual, lessThanOrEqual)
    }

    override fun serialize(encoder: Encoder, value: VersionRange) {
        val writer = encoder.beginStructure(descriptor)
        val typeSerializers = VersionRange.typeSerializers
        // A null equal with defaults off leaves the key out of the output. Decoding that output
        // gives null again, so a round trip keeps the value.
        if (writer.shouldEncodeElementDefault(descriptor, 0) || value.equal != null) {
            writer.encodeNullableSerializableElement(
                descriptor,
                0,
                typeSerializers[0] as KSerializer<ArrayList<String>>,
                value.equal
            )
        }

        if (writer.shouldEncodeElementDefault(descriptor, 1) || value.greaterThanOrEqual != null) {
            writer.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.greaterThanOrEqual
            )
        }

        // lte is written as the raw string it holds, with no check that it parses as a version.
        if (writer.shouldEncodeElementDefault(descriptor, 2) || value.lessThanOrEqual != null) {
            writer.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                value.lessThanOrEqual
            )
        }

        writer.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}

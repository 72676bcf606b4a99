/*
 * Converts Version to and from a structure of three int elements: major, minor and patch. major is
 * the only required element. deserialize collects a presence mask, and the Version deserialization
 * constructor throws when major's bit is missing, while an absent minor or patch becomes 0.
 * serialize always writes major and drops minor or patch when they equal 0, unless the format
 * encodes defaults. The decoder then restores any dropped part as 0.
 */
package config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object VersionSerializer : GeneratedSerializer<Version> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.selviren.mobile.sdk.core.io.configuration.model.config.Version") {
            val children = childSerializers()
            // With no isOptional flag, the descriptor marks major as required, which matches the
            // constructor's check on bit 1.
            element("major", children[0].descriptor)
            element("minor", children[1].descriptor, isOptional = true)
            element("patch", children[2].descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer(), Int.serializer(), Int.serializer())
    }

    override fun deserialize(decoder: Decoder): Version {
        val reader = decoder.beginStructure(descriptor)
        var reading = true
        var seen = 0
        // These starting values matter only for elements that are never read, and the constructor
        // then either throws (for major) or uses 0 anyway.
        var major = 0
        var minor = 0
        var patch = 0

        while (reading) {
            // The loop ends on -1. Any index above 2 throws a SerializationException.
            when (val index = reader.decodeElementIndex(descriptor)) {
                -1 -> {
                    reading = false
                }

                0 -> {
                    major = reader.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    minor = reader.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }

                2 -> {
                    patch = reader.decodeIntElement(descriptor, 2)
                    seen = seen or 4
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        reader.endStructure(descriptor)
        return Version(seen, major, minor, patch)
    }

    override fun serialize(encoder: Encoder, value: Version) {
        val writer = encoder.beginStructure(descriptor)
        val major: Int = value.major
        val patch: Int = value.patch
        val minor: Int = value.minor
        // major has no default check and is written for every Version, which keeps the required
        // element present in all output.
        writer.encodeIntElement(descriptor, 0, major)
        // Example: Version(2, 0, 3) writes major 2 and patch 3 but no minor. Decoding fills minor
        // with 0 and gives back 2.0.3.
        if (writer.shouldEncodeElementDefault(descriptor, 1) || minor != 0) {
            writer.encodeIntElement(descriptor, 1, minor)
        }

        if (writer.shouldEncodeElementDefault(descriptor, 2) || patch != 0) {
            writer.encodeIntElement(descriptor, 2, patch)
        }

        writer.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}

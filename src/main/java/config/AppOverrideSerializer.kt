/*
 * Reads and writes AppOverride as a structure of three optional, nullable elements: packageName
 * and os as strings, and version as a VersionRange handled by VersionOverrideSerializer. The
 * descriptor, childSerializers and the when branches share one index order (0 packageName, 1 os, 2
 * version), so reordering one without the others would route values into the wrong fields.
 * Decoding collects elements into locals and builds the object once the decoder signals
 * DECODE_DONE. Encoding skips null elements unless the format asks for defaults.
 */
package config

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object AppOverrideSerializer : GeneratedSerializer<AppOverride> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.selviren.mobile.sdk.core.io.configuration.model.config.AppOverride") {
        element("packageName", String.serializer().nullable.descriptor, isOptional = true)
        element("os", String.serializer().nullable.descriptor, isOptional = true)
        // version is described with the nullable descriptor of VersionOverrideSerializer, the same
        // serializer that reads and writes it below.
        element("version", VersionOverrideSerializer.nullable.descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        VersionOverrideSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): AppOverride {
        return decoder.decodeStructure(descriptor) {
            var packageName: String? = null
            var os: String? = null
            var version: VersionRange? = null
            // Elements may arrive in whatever order the format yields, and each absent one keeps
            // its null start value, so {"os":"android"} gives AppOverride(null, "android", null).
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> packageName = decodeNullableSerializableElement(descriptor, 0, String.serializer(), packageName)
                    1 -> os = decodeNullableSerializableElement(descriptor, 1, String.serializer(), os)
                    2 -> version =
                        decodeNullableSerializableElement(descriptor, 2, VersionOverrideSerializer, version)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
            AppOverride(
                packageName,
                os,
                version
            )
        }
    }

    override fun serialize(encoder: Encoder, value: AppOverride) {
        encoder.encodeStructure(descriptor) {
            if (shouldEncodeElementDefault(descriptor, 0) || value.packageName != null)
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.packageName)
            if (shouldEncodeElementDefault(descriptor, 1) || value.os != null)
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.os)
            // When defaults are not requested, a null version is left out entirely rather than
            // written as null.
            if (shouldEncodeElementDefault(descriptor, 2) || value.version != null)
                encodeNullableSerializableElement(descriptor, 2, VersionOverrideSerializer, value.version)
        }
    }
}

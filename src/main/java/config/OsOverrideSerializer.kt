/*
 * Writes and reads OsOverride as a two-element structure: name, a nullable string, and version, a
 * nullable VersionRange handled by VersionOverrideSerializer. serialize writes each field only if
 * it is non-null or the format encodes defaults. deserialize reads elements in any order into
 * locals and sets bit 1 for name and bit 2 for version. It then passes that mask with the values
 * to OsOverride's three-argument constructor.
 */
package config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.builtins.serializer

@OptIn(InternalSerializationApi::class)
object OsOverrideSerializer : GeneratedSerializer<OsOverride> {

    /**
     * Index 0 is name and index 1 is version; these indices also select the serializers below and
     * the mask bits 1 and 2.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.selviren.mobile.sdk.core.io.configuration.model.config.OsOverride") {
                element("name", childSerializers()[0].descriptor, isOptional = true)
                element("version", childSerializers()[1].descriptor, isOptional = true)
            }

    /**
     * The second entry wraps VersionOverrideSerializer as nullable, so the version element's
     * descriptor is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable, VersionOverrideSerializer.nullable)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun serialize(encoder: Encoder, value: OsOverride) {
        val compositeOutput = encoder.beginStructure(descriptor)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.name != null) {
            compositeOutput
                .encodeNullableSerializableElement(
                    descriptor,
                    0,
                    String.serializer(),
                    value.name,
                )
        }
        // The version is encoded with VersionOverrideSerializer, the same serializer deserialize
        // uses, so a written value reads back through the same path.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.version != null) {
            compositeOutput
                .encodeNullableSerializableElement(
                    descriptor,
                    1,
                    VersionOverrideSerializer,
                    value.version,
                )
        }
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): OsOverride {
        var name: String?
        var version: VersionRange?
        var stableMask: Int
        val compositeInput = decoder.beginStructure(descriptor)
        name = null
        // The mask starts at 0, so an empty structure yields mask 0 with both locals null.
        stableMask = 0
        version = null
        // Runs until decodeElementIndex returns -1; an element repeated in the input is decoded
        // again and overwrites its local.
        inputLoop1@ while (true) {
            val decodedIndex = compositeInput.decodeElementIndex(descriptor)
            when (decodedIndex) {
                -1 -> {
                    break@inputLoop1
                }

                0 -> {
                    name = compositeInput
                        .decodeNullableSerializableElement(
                            descriptor,
                            0,
                            String.serializer(),
                            name,
                        )
                    stableMask = stableMask or 1
                }

                1 -> {
                    version = compositeInput
                        .decodeNullableSerializableElement(
                            descriptor,
                            1,
                            VersionOverrideSerializer,
                            version,
                        )
                    stableMask = stableMask or 2
                }

                else -> {
                    // Any index besides 0, 1 or -1 aborts decoding with an exception.
                    throw SerializationException("An unknown field for index $decodedIndex")
                }
            }
        }
        compositeInput.endStructure(descriptor)
        // Example: input with version only gives stableMask 2.
        return OsOverride(stableMask, name, version)
    }
}
